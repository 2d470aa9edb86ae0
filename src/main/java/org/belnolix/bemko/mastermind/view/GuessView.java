/*
 * Shows one row of buttons, one per Field, for a single GuessNum. Each inner GuessButton reads the
 * row from its enclosing view, so a click tells the shared listener both row and field.
 * setGuessColours repaints every button from a Guess and uses the selected icon only in the
 * solution row.
 */
package org.belnolix.bemko.mastermind.view;

import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.Guess;
import org.belnolix.bemko.mastermind.GuessNum;

class GuessView extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private final GuessNum guessNum;
	/**
	 * Filled for every Field value in the constructor, so the lookups in setGuessColours never
	 * return null.
	 */
	private final Map<Field,GuessButton> guessButtons;

	/**
	 * A view with a {@link Guess} and/or the solution in a one row.
	 * 
	 * @param guessNum the {@link GuessNum} of the row of this view
	 */
	GuessView(GuessNum guessNum, GuessPanel.GuessViewListener guessViewListener){
		setLayout(new GridLayout(1, Field.values().length));
		setBackground(View.getBackgroudColor());
		
		this.guessNum = guessNum;
		guessButtons = new HashMap<Field,GuessButton>();
		for (Field field : Field.values()) {
			GuessButton guessButton = new GuessButton(field, guessViewListener);
			guessButtons.put(field, guessButton);
			add(guessButton);
		}
	}

	void setGuessColours(Guess guess) {
		for (Field field : Field.values()) {
			guessButtons.get(field).setColour(guess.getColour(field));
		}
	}

	/**
	 * A button for picking a colour.
	 *
	 */
	class GuessButton extends JButton {

		private static final long serialVersionUID = 1L;
		private final Field field;

		GuessButton(Field field, ActionListener listener) {
			this.field = field;
			// Shows the Colour.NULL icon until setGuessColours is first called.
			setIcon(View.getGuessIcon(Colour.NULL));
			addActionListener(listener);
		}

		Field getField() {
			return field;
		}
		/**
		 * An inner class, so the row comes from the enclosing GuessView's guessNum rather than
		 * from a field of the button.
		 */
		GuessNum getGuessNum() {
			return guessNum;
		}
		void setColour(Colour colour) {
			if (guessNum == GuessNum.SOLUTION) {
				setIcon(View.getSelectedGuessIcon(colour));
			}
			else {
				setIcon(View.getGuessIcon(colour));
			}
		}

	}
	
}
