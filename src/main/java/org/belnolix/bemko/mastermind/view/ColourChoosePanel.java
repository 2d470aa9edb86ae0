/*
 * Builds one column with a button for each valid colour, and sends each click to the network
 * module as a colour-choose click carrying that button's colour. setSelectedColour shows which
 * colour is active through the buttons' selected icons.
 */
package org.belnolix.bemko.mastermind.view;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EnumMap;

import javax.swing.JPanel;

import org.belnolix.bemko.mastermind.Colour;

class ColourChoosePanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private final EnumMap<Colour, ColourChooseButton> colourChooseButtons;
	private final ColourChooseListener colourChooseListener;
	private final ViewNetworkModule networkModule;

	/**
	 * A panel with buttons for choosing guess colour.
	 * 
	 * @param x the panel's upper-left corner <i>x</i> position
	 * @param y the panel's upper-left corner <i>y</i> position
	 * @param viewNetworkModule 
	 * 
	 * @see View#getGuessButtonSize()
	 */
	ColourChoosePanel(int x, int y, ViewNetworkModule viewNetworkModule) {
		// One grid row per valid colour; the height set below is one guess button height times
		// that same count, so each button gets one cell.
		setLayout(new GridLayout(Colour.validValues().length, 1));
		setBackground(View.getBackgroudColor());
		setLocation(x, y);
		setSize(View.getGuessButtonSize().width,
				View.getGuessButtonSize().height*Colour.validValues().length);
		this.networkModule = viewNetworkModule;
		
		colourChooseListener = new ColourChooseListener();
		colourChooseButtons = new EnumMap<Colour, ColourChooseButton>(Colour.class);
		for (Colour colour : Colour.validValues()) {
			ColourChooseButton colourChooseButton = new ColourChooseButton(colour, colourChooseListener);
			add(colourChooseButton);
			colourChooseButtons.put(colour, colourChooseButton);
		}
	}

	void setSelectedColour(Colour activeColour) {
		for (Colour colour : Colour.validValues()) {
			// Buttons exist only for validValues, so these lookups never return null; a colour
			// outside validValues leaves every button unselected.
			colourChooseButtons.get(colour).setSelected((colour==activeColour));
		}
	}
	
	class ColourChooseListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The cast matches because the constructor attaches this listener only to
			// ColourChooseButtons.
			ColourChooseButton button = (ColourChooseButton) e.getSource();
			networkModule.sendColourChooseClick(button.getColour());
		}
	}
	
}
