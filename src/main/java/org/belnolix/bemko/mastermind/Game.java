package org.belnolix.bemko.mastermind;

import javax.swing.SwingUtilities;

/**
 * Klasa startowa aplikacji. Otwiera okno wyboru trybu gry
 * {@link GameTypeSelectWindow}.
 */
public class Game {
	/**
	 * Port TCP, na którym serwer gry przyjmuje połączenia.
	 */
	static final int TCPPortNumer = 4477;

	/**
	 * Uruchamia grę, pokazując okno wyboru trybu gry w wątku Swinga.
	 * 
	 * @param args Argumenty wywołania (nieużywane).
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				new GameTypeSelectWindow().setVisible(true);
			}
		});
	}
}
