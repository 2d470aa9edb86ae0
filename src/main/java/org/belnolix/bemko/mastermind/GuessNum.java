package org.belnolix.bemko.mastermind;

/**
 * Enumeracja ilości możliwych prób w grze, oznaczanych także jako ID próby oraz
 * dodatkowej wartości {@link #SOLUTION} identyfikującej rozwiązanie.
 * 
 * @see Model
 */
public enum GuessNum {
	G1, 
	G2,
	G3, 
	G4, 
	G5, 
	G6, 
	G7, 
	G8, 
	G9, 
	G10, 
	SOLUTION;
	
	/**
	 * Lista poprawnych ID prób bez identyfiaktora rozwiązania {@link #SOLUTION}.
	 */
	private final static GuessNum[] validNums;
	
	/*
	 * Dodatkowy statyczny blok inicjalizujący listę poprawnych ID prób bez
	 * identyfikatora rozwiązania {@link #SOLUTION}.
	 */
	static {
		// Sized one below values() to leave out SOLUTION. Declaration order is kept, so G1 to G10
		// give ten tries.
		validNums = new GuessNum[values().length-1];
		int i = 0;
		for( GuessNum guessNum : values() ) {
			if( guessNum != SOLUTION )
				validNums[i++] = guessNum;
		}
	}
	
	/**
	 * Funkcja zwraca kopię tablicy poprawnych ID prób bez uwzględnienia {@link #SOLUTION}.
	 * 
	 * @return Lista poprawnych ID prób bez uwzględnienia {@link #SOLUTION}.
	 */
	public static GuessNum[] validValues() {	
		// Returns a clone so callers cannot change the shared array.
		return validNums.clone();
	}
}
