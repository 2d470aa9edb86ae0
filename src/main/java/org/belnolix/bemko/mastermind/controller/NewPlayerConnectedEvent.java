package org.belnolix.bemko.mastermind.controller;

import org.belnolix.bemko.mastermind.PlayerID;
import org.belnolix.bemko.mastermind.events.GameEvent;

/**
 * Klasa reprezentujaca zdarzenie wygenerowane przy nawiazaniu polaczenia z nowym klientem.
 *
 */
class NewPlayerConnectedEvent extends GameEvent {
	private static final long serialVersionUID = 1L;
	
	/* Id nowo dolonczonego uzytkownika */
	private final PlayerID playerID;
	
	/**
	 * Tworzy zdarzenie
	 * @param playerID Id gracza ktory dolaczyl do serwera
	 */
	public NewPlayerConnectedEvent(PlayerID playerID) {
		this.playerID = playerID;
	}
	
	public PlayerID getPlayerID() {
		return playerID;
	}
}
