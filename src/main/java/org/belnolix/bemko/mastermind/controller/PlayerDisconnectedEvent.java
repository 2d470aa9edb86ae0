package org.belnolix.bemko.mastermind.controller;

import org.belnolix.bemko.mastermind.PlayerID;
import org.belnolix.bemko.mastermind.events.GameEvent;

/**
 * Klasa reprezentujaca zdarzenie wygenerowane przy zamknieciu polaczenia z klientem.
 *
 */
class PlayerDisconnectedEvent extends GameEvent {
	private static final long serialVersionUID = 1L;
	
	/* Id uzytkownka, ktory zostal odlaczony */
	private final PlayerID playerID;
	
	/**
	 * Tworzy zdarzenie
	 * @param playerID Id gracza ktory zostal odlaczony od serwera
	 */
	public PlayerDisconnectedEvent(PlayerID playerID) {
		this.playerID = playerID;
	}
	
	public PlayerID getPlayerID() {
		return playerID;
	}
}
