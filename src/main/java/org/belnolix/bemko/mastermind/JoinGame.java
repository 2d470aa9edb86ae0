package org.belnolix.bemko.mastermind;

import java.io.IOException;

import javax.swing.JOptionPane;

import org.belnolix.bemko.mastermind.view.View;
import org.belnolix.bemko.mastermind.view.ViewInterface;

/**
 * Wątek rozpoczynający grę w trybie dołączania multiplayer.
 */
class JoinGame extends Thread {
	private String hostname;
	
	/**
	 * Konstruktor, tworzący wątek.
	 */
	public JoinGame() { super("JoinGameTread"); }

	@Override
	public void run() {
		final ViewInterface view = new View(GameType.MULTIPLAYER);
		hostname = JOptionPane.showInputDialog(
				Messages.getString("Game.9"), //$NON-NLS-1$
				Messages.getString("Game.defaultConnectAddress") ); //$NON-NLS-1$
		try {
			if (!view.connectToServer(hostname, Game.TCPPortNumer))
				throw new IOException(hostname);
		} catch (Exception e) {
			// Any failure while connecting shows a message and ends the whole program with
			// status 0, not just this thread.
			JOptionPane.showMessageDialog( null, 
					Messages.getString("Game.11") ); //$NON-NLS-1$
			System.exit(0);
		}
	}
}
