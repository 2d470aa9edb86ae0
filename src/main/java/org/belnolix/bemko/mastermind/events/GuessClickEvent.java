package org.belnolix.bemko.mastermind.events;

import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GuessNum;

/**
 * GamePlay Event. Event of choosing guess by player.
 */
public class GuessClickEvent extends GameEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Both values are stored unchecked; the model ignores the click unless guessNum is the
     * player's active guess and the player has not finished.
     */
    private final GuessNum guessNum;

    private final Field field;

    /**
     * Construct a GuessClickEvent.
     *
     * @param guessNum Number of chosen guess.
     * @param field    Chosen field.
     */
    public GuessClickEvent(GuessNum guessNum, Field field) {
        this.guessNum = guessNum;
        this.field = field;
    }

    /**
     * Get chosen field.
     *
     * @return Chosen field.
     */
    public Field getField() {
        return field;
    }

    /**
     * Get number of chosen guess.
     *
     * @return Chosen guess number.
     */
    public GuessNum getGuessNum() {
        return guessNum;
    }
}
