package org.belnolix.bemko.mastermind.view;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

/**
 * Menu shown when single player game is running.
 *
 */
class MenuPanelSinglePlayer extends MenuPanel {

	private static final long serialVersionUID = 1L;
	private final ViewNetworkModule networkModule;
	private JButton newGameButton;
	
	/**
	 * Panel with buttons.
	 * 
	 * @param x upper-left corner <i>x</i> position
	 * @param y upper-left corner <i>y</i> position
	 * @param width of the panel
	 * @param height of the panel
	 * 
	 * @see View#getMenuPanelHeight()
	 */
	MenuPanelSinglePlayer(int x, int y, int width, int height, ViewNetworkModule viewNetworkModule) {
		// The bounds are fixed by the caller. FlowLayout centres the button within that strip.
		setLayout(new FlowLayout(FlowLayout.CENTER));
		setBackground(new Color(150, 150, 250));
		setBounds(x, y, width, height);
		this.networkModule = viewNetworkModule;
		
		/** add the new game button */
		newGameButton = new JButton(Messages.getString("MenuPanelSinglePlayer.0")); //$NON-NLS-1$
		newGameButton.addActionListener(new newGameButtonListener());
		add(newGameButton);
	}

	private class newGameButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// OK_OPTION has the same value as YES_OPTION, so choosing Yes starts a new game. No,
			// Cancel or closing the dialog does nothing.
			int decision = JOptionPane.showConfirmDialog(newGameButton, 
					Messages.getString("MenuPanelSinglePlayer.1"));  //$NON-NLS-1$
			if (decision == JOptionPane.OK_OPTION) {
				networkModule.sendNewGame();
			}
		}
	}
	
}
