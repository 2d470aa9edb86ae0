package org.belnolix.bemko.mastermind;

import java.io.Serializable;

/**
 * Wrapper wiadomości informujęcej o stanie gry.
 * Przechowuje wiadomość wysyłaną przez serwer
 * poprzez obiekt klasy {@link org.belnolix.bemko.mastermind.controller.Controller}, która
 * może zostać wyświetlona w interfejsie graficznym
 * gracza.
 */
public class GameInfoMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String gameInfoMessage;
	
	/**
	 * Stores the text as given, null included; toString returns the same string for direct
	 * display.
	 */
	public GameInfoMessage( String gameInfoMessage ) {
		this.gameInfoMessage = gameInfoMessage;
	}
	
	public String getGameInfoMessage() { return gameInfoMessage; }
	
	@Override
	public String toString() { return gameInfoMessage; }
}
