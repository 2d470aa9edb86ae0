/*
 * Thread that starts a single-player game. It runs the same steps as hosting, with SINGLEPLAYER as
 * the game type: it builds a Model, starts a Controller on Game.TCPPortNumer, connects a View to
 * the default address, and then begins the game.
 */
package org.belnolix.bemko.mastermind;

import java.io.IOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.swing.JOptionPane;

import org.belnolix.bemko.mastermind.controller.Controller;
import org.belnolix.bemko.mastermind.model.Model;
import org.belnolix.bemko.mastermind.model.ModelInterface;
import org.belnolix.bemko.mastermind.view.View;
import org.belnolix.bemko.mastermind.view.ViewInterface;

/**
 * Wątek rozpoczynający grę w trybie singleplayer.
 */
class SinglePlayerGame extends Thread {
	/**
	 * Konstruktor klasy, tworzący wątek.
	 */
	public SinglePlayerGame() { super("SinglePlayerGameThread"); }		

	@Override
	public void run() {
		ModelInterface model = new Model(GameType.SINGLEPLAYER);
		Controller controller = null;
		// The controller is created first, so the local view has something to connect to on the
		// port.
		try { controller = new Controller( model, Game.TCPPortNumer, GameType.SINGLEPLAYER ); }
		catch (IOException e) {
			// Bez serwera (np. gdy port jest zajęty) gra się nie zaczyna.
			JOptionPane.showMessageDialog( null, Messages.getString("Game.12") ); //$NON-NLS-1$
			// If the controller cannot be created, the whole program ends, so the code below
			// always has a controller.
			System.exit(0);
		}
		ViewInterface view = new View(GameType.SINGLEPLAYER);
		try {
			view.connectToServer(
				Messages.getString("Game.defaultConnectAddress"), //$NON-NLS-1$
				Game.TCPPortNumer );
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (ConnectException e) {
			e.printStackTrace();
		}
		
		controller.begin();
	}
}
