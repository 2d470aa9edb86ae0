package org.belnolix.bemko.mastermind.events;

/**
 * GamePlay Event. Event of player request of submit his current guess.
 */
public class SubmitGuessEvent extends GameEvent {
    /**
     * Carries no data; what gets submitted is whatever the player's active guess holds.
     */
    private static final long serialVersionUID = 1L;

}
