package org.belnolix.bemko.mastermind.events;

/**
 * GamePlay Event.
 * Request for a new game to be created. It is an event before first game in each game.
 */
public class NewGameReqestEvent extends GameEvent {
    /**
     * Carries no data; the event type alone requests the new game.
     */
    private static final long serialVersionUID = 1L;
}
