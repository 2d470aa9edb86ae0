package org.belnolix.bemko.mastermind.controller;

import java.io.Serializable;

/**
 * Wiadomosc czatu wysylana przez gracza do serwera.
 *
 */
public class ChatOutputMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Tresc wiadomosci.
	 */
	private final String message;

	/**
	 * Tworzy wiadomosc do wyslania.
	 * @param message tresc wiadomosci
	 */
	public ChatOutputMessage(String message) {
		this.message = message;
	}

	/**
	 * Zwraca tresc wiadomosci
	 * @return tresc wiadomosci
	 */
	public String getMessage() {
		return message;
	}
}
