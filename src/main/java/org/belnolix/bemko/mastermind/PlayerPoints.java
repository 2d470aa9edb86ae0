package org.belnolix.bemko.mastermind;

import java.io.Serializable;

/**
 * Liczba punktów gracza w rankingu. Porządek naturalny stawia
 * na początku gracza z największą liczbą punktów.
 */
public class PlayerPoints implements Comparable<PlayerPoints>, Serializable {
	private static final long serialVersionUID = 1L;
	private final Nickname nickname;
	private final int points;

	/**
	 * @param nickname Nick gracza.
	 * @param points Liczba punktów gracza.
	 */
	public PlayerPoints( Nickname nickname, int points ) {
		this.nickname = nickname;
		this.points = points;
	}

	@Override
	public int compareTo(PlayerPoints o) {
		// Malejąco według punktów.
		return Integer.compare(o.points, points);
	}

	public Nickname getNickname() { return nickname; }

	public int getPoints() { return points; }
}
