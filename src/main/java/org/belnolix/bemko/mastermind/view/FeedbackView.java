package org.belnolix.bemko.mastermind.view;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.EnumMap;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.belnolix.bemko.mastermind.Feedback;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.Key;

class FeedbackView extends JPanel {

	private static final long serialVersionUID = 1L;
	private final EnumMap<Field, JLabel> keys;
	
	/** 
	 * Displays one feedback key per Field; when the row is active the background is white.
	 * 
	 * @see Feedback
	 * @see Key
	 */
	FeedbackView() {
		// One label per Field, in enum order from left to right.
		setLayout(new GridLayout(1, Field.values().length));
		setBackground(View.getBackgroudColor());
		
		keys = new EnumMap<Field, JLabel>(Field.class);
		for (Field field : Field.values()) {
			keys.put(field, new JLabel());
			add(keys.get(field));
		}
	}
	
	/**
	 * White marks the row being played. Every other row uses the shared background colour.
	 */
	void setActive(boolean active) {
		if (active) {
			setBackground(new Color(255, 255, 255));
		}
		else {
			setBackground(View.getBackgroudColor());
		}
	}
	
	/**
	 * Every label is set on each call, so the whole row always reflects the given feedback.
	 */
	void setFeedbackKeys(Feedback feedback) {
		for (Field field : Field.values()) {
			keys.get(field).setIcon(View.getKeyIcon(feedback.getKeys().get(field)));
		}
	}
	
}
