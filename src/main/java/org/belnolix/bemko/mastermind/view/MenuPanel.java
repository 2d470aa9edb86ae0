package org.belnolix.bemko.mastermind.view;

import javax.swing.JPanel;

/**
 * Panel shown above the gaming area with buttons.
 *
 */
abstract class MenuPanel extends JPanel {

	/**
	 * Adds no members. It only gives the single- and multiplayer menus a common type.
	 */
	private static final long serialVersionUID = 1L;
	
}
