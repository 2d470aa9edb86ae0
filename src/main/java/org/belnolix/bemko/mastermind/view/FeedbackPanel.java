package org.belnolix.bemko.mastermind.view;

import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.belnolix.bemko.mastermind.Feedback;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.GuessNum;

class FeedbackPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private final Map<GuessNum, FeedbackView> feedbackViews;

	private final JButton submitButton;

	/**
	 * A panel containing {@link FeedbackView}s in rows 
	 * and a submit button in the last row.
	 * 
	 * @param x the upper-left corner <i>x</i> position
	 * @param y the upper-left corner <i>y</i> position
	 * 
	 * @see View#getKeyLabelSize() 
	 * @see View#getGuessButtonSize()
	 * @see #getSubmitButton()
	 */
	FeedbackPanel(int x, int y) {
		// The grid and height count every GuessNum, but feedback rows are added only for
		// validValues. The submit button is added after them, so it takes the last row.
		setLayout(new GridLayout(GuessNum.values().length, 1));
		setBackground(View.getBackgroudColor());
		setLocation(x, y);
		// One key label width per Field, matching the labels of each FeedbackView.
		setSize(View.getKeyLabelSize().width*Field.values().length,
				View.getGuessButtonSize().height*GuessNum.values().length);
		
		feedbackViews = new HashMap<GuessNum, FeedbackView>();
		for (GuessNum guessNum : GuessNum.validValues()) {
			FeedbackView feedbackView = new FeedbackView();
			add(feedbackView);
			feedbackViews.put(guessNum, feedbackView);
		}
		
		submitButton = new JButton(Messages.getString("FeedbackPanel.0")); //$NON-NLS-1$
		add(submitButton);
	}

	JButton getSubmitButton() {
		return submitButton;
	}

	/** 
	 * Updates presented {@link FeedbackView}s and tells which one is active.
	 * 
	 * @param gameStateFake used game state
	 */
	void updateFeedbackPanel(GameStateFake gameStateFake) {
		// Only the active guess row is highlighted. Rows with no feedback in the state get an
		// empty Feedback, so keys left from an earlier game are cleared.
		for (GuessNum guessNum : GuessNum.validValues()) {
			feedbackViews.get(guessNum).setActive((guessNum==gameStateFake.getActiveGuess()));
			if (gameStateFake.getFeedbacks().containsKey(guessNum)) {
				feedbackViews.get(guessNum).setFeedbackKeys(gameStateFake.getFeedback(guessNum));
			}
			else {
				feedbackViews.get(guessNum).setFeedbackKeys(new Feedback());
			}
		}
	}
	
}
