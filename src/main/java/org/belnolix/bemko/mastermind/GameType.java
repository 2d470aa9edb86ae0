package org.belnolix.bemko.mastermind;

/**
 * Enumeracja przechowująca poprawne typy gry.
 */
public enum GameType {
	/** Tryb gry singleplayer */
	SINGLEPLAYER,
	/** Tryb gry multiplayer */
	MULTIPLAYER;
	
	/**
	 * Funkcja porównująca, czy obiekt {@link GameType} jest przypisany do gry
	 * w trybie mnogoosobowym.
	 * @return Wartość prawda, jeśli obiekt jest przypisany do trybu mnogoosobowego.
	 */
	public boolean isMultiplayer() {
		// The two modes are exclusive, so exactly one of isMultiplayer and isSingleplayer returns
		// true.
		if( this == MULTIPLAYER )
			return true;
		else
			return false;
	}

	/**
	 * Funkcja porównująca, czy obiekt {@link GameType} jest przypisany do gry
	 * w trybie jednoosobowym.
	 * @return Wartość prawda, jeśli obiekt jest przypisany do trybu jednoosobowego.
	 */
	public boolean isSingleplayer() {
		if( this == SINGLEPLAYER )
			return true;
		else
			return false;
	}
}
