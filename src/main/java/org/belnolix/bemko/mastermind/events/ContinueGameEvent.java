package org.belnolix.bemko.mastermind.events;

import java.io.Serializable;

/**
 * GamePlay Event.
 * Ends of viewing guesses (after finished match) and go to the next game.
 */
public class ContinueGameEvent extends GameEvent implements Serializable {
    /**
     * Keep this fixed unless the serialized form changes incompatibly.
     */
    private static final long serialVersionUID = 1L;

}
