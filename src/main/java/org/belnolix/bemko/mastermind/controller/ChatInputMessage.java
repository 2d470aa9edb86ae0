package org.belnolix.bemko.mastermind.controller;

import java.io.Serializable;

import org.belnolix.bemko.mastermind.Nickname;

/**
 * Wiadomosc, ktora zostanie wyslana do innych graczy.
 * W skladzie: wiadomosc, jak tez adresatowi wiadomosc musi przyjsc z ksywa uzytkownika .
 *
 */
public class ChatInputMessage implements Serializable {
	
	private static final long serialVersionUID = 1L;	
	
	/**
	 * Wiadomosc, ktora zostanie wysyslana.
	 */
	private final String message;
	
	/**
	 * Ksywa uzytkownika, ktory wysyla wiadomosc.
	 */
	private final Nickname nickname;
	
	/**
	 * Konstruktor tworzy wiadomosci, ktora moze byc wysiana do innych graczy.
	 * @param chatOutputMessage wiadomosc, ktora zostanie wyslana
	 * @param nickname ksywa uzytkownika
	 */
	ChatInputMessage(ChatOutputMessage chatOutputMessage, Nickname nickname) {
		this.message = chatOutputMessage.getMessage();
		this.nickname = nickname;
	}
	
	/**
	 * Zwraca wiadomosc
	 * @return wiadomosc
	 */
	public String getMessage() {
		return message;
	}
	
	/**
	 * Zwraca ksywe uzytkownika, ktory wyslal wiadomosc.
	 * @return ksywa uzytkownika
	 */
	public Nickname getNickname() {
		return nickname;
	}
	
	@Override
	public String toString() {
		return nickname.toString() + ": " + message;
	}
}
