package org.belnolix.bemko.mastermind.controller;

import org.belnolix.bemko.mastermind.PlayerID;
import org.belnolix.bemko.mastermind.events.GameEvent;

/**
 * Klasa przenosząca informacje o zdarzeniu, ktore sie wydarzylo wraz z Id uzytkownika,
 * od ktorego zdarzenie pochodzi. Jesli wartość pola playerID jest null,
 * zdarzenie zostalo wygenerowane lokalnie w programie.
 *
 */
public class PlayerGameEvent {
	private final GameEvent gameEvent;
	private final PlayerID playerID;
	
	/** Tworzy obiekt PlayerGameEvent z danym zdarzeniem do wyonania.
	 * @param gameEvent zdarzenie do wyonania;
	 * @param playerID Id uzytkownika, ktory wygenerowal dane zdarzenie.
	 */
	public PlayerGameEvent(GameEvent gameEvent, PlayerID playerID) {
		this.gameEvent = gameEvent;
		this.playerID = playerID;
	}
	
	/**
	 * pobierz klase zdarzenia, na podstawie ktorej wybierany jest obiekt Action
	 * @return klasa zdarzenia
	 */
	public Class<? extends GameEvent> getEventClass() {
		return gameEvent.getClass();
	}
	
	/** Zwraca zdarzenie, ktore wygenerowal uzytkownik, opisane w gameEvent.
	 * @return zdarzenie z gry, ktore chce wykonac uzytkownik.
	 */
	public GameEvent getGameEvent() {
		return gameEvent;
	}
	
	/** Zwraca Id uzytkownika, od ktorego pochodzi zdarzenie.
	 * @return Id uzytkownika, ktory wygenerowal zdarzenie. Jesli jest rowne null,
	 * zdarzenie zostalo wygenerowane lokalnie w programie.
	 */
	public PlayerID getPlayerID() {
		return playerID;
	}
}
