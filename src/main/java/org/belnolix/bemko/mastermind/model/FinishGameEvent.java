package org.belnolix.bemko.mastermind.model;

import org.belnolix.bemko.mastermind.events.GameEvent;

/**
 * Model Event.
 * Time counter timed out and game should be finished.
 * This event is valid only in {@code GameType.MULTIPLAYER}.
 */
public class FinishGameEvent extends GameEvent {
    /**
     * Carries no data; the event type alone signals the timeout.
     */
    private static final long serialVersionUID = 1L;
}
