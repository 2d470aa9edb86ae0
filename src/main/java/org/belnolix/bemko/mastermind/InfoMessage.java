package org.belnolix.bemko.mastermind;

import java.io.Serializable;

/**
 * Wiadomość informacyjna wysyłana przez serwer i wyświetlana
 * graczowi w oknie dialogowym.
 */
public class InfoMessage implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String title;
	private final String message;

	/**
	 * @param title Tytuł okna z informacją.
	 * @param message Treść informacji.
	 */
	public InfoMessage( String title, String message ) {
		this.title = title;
		this.message = message;
	}

	public String getTitle() { return title; }

	public String getMessage() { return message; }
}
