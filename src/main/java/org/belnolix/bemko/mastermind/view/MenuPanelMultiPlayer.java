package org.belnolix.bemko.mastermind.view;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.belnolix.bemko.mastermind.Nickname;

/**
 * Menu shown when multiplayer game is running.
 *
 */
class MenuPanelMultiPlayer extends MenuPanel {

	private static final long serialVersionUID = 1L;
	private final ViewNetworkModule networkModule;
	private final JButton nickChangeButton;
	private final JButton showRankingButton;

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
	MenuPanelMultiPlayer(int x, int y, int width, int height, ViewNetworkModule networkModule) {
		// The bounds are fixed by the caller. FlowLayout centres the buttons within that strip.
		setLayout(new FlowLayout(FlowLayout.CENTER));
		setBackground(new Color(150, 150, 250));
		setBounds(x, y, width, height);
		this.networkModule = networkModule;
		
		/** add the change nick button */
		nickChangeButton = new JButton(Messages.getString("MenuPanelMultiPlayer.0")); //$NON-NLS-1$
		nickChangeButton.addActionListener(new ChangeNickButtonListener());
		add(nickChangeButton);
		
		/** add the show ranking button */
		showRankingButton = new JButton("Ranking graczy");
		showRankingButton.addActionListener(new ShowRankingButtonListener());
		add(showRankingButton);
	}
	
	private class ChangeNickButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// A nick is sent only if its text is one or more ASCII letters or digits. Cancelling
			// the dialog, an empty entry or any other character sends nothing. The null test comes
			// first so matches is never called on null.
			Nickname nickname = new Nickname(JOptionPane.showInputDialog
					(nickChangeButton, Messages.getString("MenuPanelMultiPlayer.1"))); //$NON-NLS-1$
			if ((nickname.toString() == null)||!nickname.toString().matches("[a-zA-Z0-9]+")) { //$NON-NLS-1$
				// do nothing
			}
			else {
				networkModule.sendChangeNick(nickname);
			}
		}
	}
	private class ShowRankingButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Only sends the request; this panel displays nothing in response.
			networkModule.sendGetPlayersRankingEvent();
		}
	}
}
