/*
 * Checks that the game-mode window offers exactly four buttons, with the expected labels in the
 * expected order.
 */
package org.belnolix.bemko.mastermind;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/**
 * Start: runs only where a display exists (CI has none).
 */
class GameTypeSelectWindowTest {
	@Test
	void modeWindowOffersFourModes() {
		// Without a display, Swing cannot create the window, so the test is skipped instead of
		// failing.
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display"); //$NON-NLS-1$
		GameTypeSelectWindow window = new GameTypeSelectWindow();
		List<String> labels = new ArrayList<>();
		// Walks two levels down: each content-pane child is cast to Container and its buttons are
		// collected in layout order, so a button placed directly on the content pane would make
		// the cast fail.
		for (Component panel : window.getContentPane().getComponents())
			for (Component component : ((Container) panel).getComponents())
				if (component instanceof JButton)
					labels.add(((JButton) component).getText());
		window.dispose();

		// The list is compared in order, so reordering the buttons fails the test as surely as
		// renaming one.
		assertEquals(List.of("Jeden gracz", "Utwórz grę", "Dołącz do gry", "Wyjście"), labels); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}
}
