/*
 * A button that keeps one colour and shows that colour's guess icon, switching to the selected
 * icon while selected; clicks go to the listener passed in.
 */
package org.belnolix.bemko.mastermind.view;

import java.awt.event.ActionListener;

import javax.swing.JButton;

import org.belnolix.bemko.mastermind.Colour;

/**
 * A button for choosing a colour to put in guesses.
 *
 */
class ColourChooseButton extends JButton {
	
	private static final long serialVersionUID = 1L;
	private final Colour colour;
	
	ColourChooseButton(Colour colour, ActionListener actionListener) {
		this.colour = colour;
		setIcon(View.getGuessIcon(colour));
		setSelectedIcon(View.getSelectedGuessIcon(colour));
		addActionListener(actionListener);
	}

	Colour getColour() {
		return colour;
	}

}
