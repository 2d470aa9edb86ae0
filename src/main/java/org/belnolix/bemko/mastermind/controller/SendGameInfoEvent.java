package org.belnolix.bemko.mastermind.controller;

import org.belnolix.bemko.mastermind.GameInfoMessage;
import org.belnolix.bemko.mastermind.events.GameEvent;

/**
 * Wysyła do innych użytkowników informację o grze.
 *
 */
public class SendGameInfoEvent extends GameEvent {
	private static final long serialVersionUID = 1L;
	
	/** Wiadomość z informacją o grze do wysłania */
	private final GameInfoMessage gameInfoMessage;
	
	/**
	 * Tworzy zdarzenie z podaną informacją.
	 * @param gameInfoMessage Informacja o grze, która ma zostać rozesłana do innych uzytkowników.
	 */
	public SendGameInfoEvent(GameInfoMessage gameInfoMessage) {
		this.gameInfoMessage = gameInfoMessage;
	}
	
	/**
	 * Zwraca informację o grze.	
	 * @return Informację o grze.
	 */
	public GameInfoMessage getGameInfoMessage() {
		return gameInfoMessage;
	}
}
