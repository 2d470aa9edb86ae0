package org.belnolix.bemko.mastermind;

import java.io.Serializable;

/**
 * Statyczny identyfikator użytkownika w grze, używany do przechowywania
 * obiektów graczy {@code Players.Player} w obiekcie klasy {@link org.belnolix.bemko.mastermind.model.Model}.
 * Obiekty przechowują ID generowane statycznie, które przypisywane są
 * w klasie od jedynki w przedziale {1, +inf}. Nie przewiduje się więcej niż
 * Integer.MAX_VALUE połączeń z serwerem w czasie jego działania.
 * 
 * @see org.belnolix.bemko.mastermind.model.Model
 */
public class PlayerID implements Comparable<PlayerID>, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Shared by all instances and changed only in the private constructor. That constructor is
	 * reached only through synchronized static newPlayerID, so increments are serialised on the
	 * class and numbers are unique from 1.
	 */
	private static Integer nextPlayerID = 1;
	private final Integer playerID;

	/**
	 * Funkcja inicjalizująca nowy obiekt przy użyciu metody statycznej.
	 * Wykorzystywana dla bezpieczeństwa wątkowego zapewniając unikalnośc
	 * ID statycznego.
	 * 
	 * @return Nowy obiekt klasy.
	 */
	public synchronized static PlayerID newPlayerID() { return new PlayerID(); }
	
	/**
	 * Tworzy nowy obiekt klasy z rosnąco przypisywanym
	 * statycznie ID.
	 */
	private PlayerID() {
		playerID = nextPlayerID++;
	}

	@Override
	public int compareTo(PlayerID o) {
		// Orders by number, consistent with equals.
		return playerID.compareTo(o.playerID);
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (this.getClass() != obj.getClass())
			return false;
		PlayerID other = (PlayerID) obj;
		if (playerID == null) {
			if (other.playerID != null)
				return false;
		} else if (!playerID.equals(other.playerID))
			return false;
		return true;
	}

	/**
	 * Zwraca numer gracza w obiekcie.
	 * 
	 * @return Numer gracza.
	 */
	public int getPlayerNumber() {
		return playerID;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For ID 2 this gives 31*1+2=33; equal IDs always give equal hashes.
		result = prime * result + ((playerID == null) ? 0 : playerID.hashCode());
		return result;
	}
}
