/*
 * Lays out one GuessView row for every GuessNum value, including the solution row. Clicks on a
 * slot go to the network module with that slot's row and field. updateGuessPanel redraws every row
 * from a game state.
 */
package org.belnolix.bemko.mastermind.view;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumMap;

import javax.swing.JPanel;

import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.Guess;
import org.belnolix.bemko.mastermind.GuessNum;

class GuessPanel extends JPanel {

	private static final long serialVersionUID = 1L; 
	private final GuessViewListener guessViewListener;
	private final EnumMap<GuessNum, GuessView> guessViews;
	private final ViewNetworkModule networkModule; 
	
	/**
	 * A panel with {@link GuessView}s.
	 * 
	 * @param x the upper-left corner <i>x</i> position
	 * @param y the upper-left corner <i>y</i> position
	 * 
	 * @see View#getGuessButtonSize()
	 */
	GuessPanel(int x, int y, ViewNetworkModule networkModule) {
		setLayout(new GridLayout(GuessNum.values().length, 1));
		setBackground(View.getBackgroudColor());
		setLocation(x, y);
		// Width is one guess button per Field and height one per GuessNum, matching the grid of
		// rows and each row's columns.
		setSize(View.getGuessButtonSize().width * Field.values().length,
				View.getGuessButtonSize().height * GuessNum.values().length);
		this.networkModule = networkModule;
		
		// One listener is shared by the buttons of all rows; it reads the row and field from
		// whichever button was clicked.
		guessViewListener = new GuessViewListener();
		guessViews = new EnumMap<GuessNum, GuessView>(GuessNum.class);
		for (GuessNum guessNum : GuessNum.values()) {
			GuessView guessView = new GuessView(guessNum, guessViewListener);
			guessViews.put(guessNum, guessView);
			add(guessView);
		}
	}

	/**
	 * Updates presented GuessViews.
	 * 
	 * @param gameStateFake
	 */
	void updateGuessPanel(GameStateFake gameStateFake) {
		for (GuessNum guessNum : GuessNum.values()) {
			if (gameStateFake.getGuesses().containsKey(guessNum)) {
				guessViews.get(guessNum).setGuessColours(gameStateFake.getGuess(guessNum));
			}
			else{
				// A row missing from the state gets a new Guess, so colours from an earlier state
				// do not stay on screen.
				guessViews.get(guessNum).setGuessColours(new Guess());
			}
		}
	}
	
	class GuessViewListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// GuessView's constructor gives this listener only to GuessButtons, so the cast
			// matches.
			GuessView.GuessButton button = (GuessView.GuessButton) e.getSource();
			networkModule.sendGuessClick(button.getGuessNum(), button.getField());
		}
	}
	
}
