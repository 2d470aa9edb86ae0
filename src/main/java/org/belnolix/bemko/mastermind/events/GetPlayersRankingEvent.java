package org.belnolix.bemko.mastermind.events;

/**
 * GamePlay Event.
 * For showing players ranking and display winners at the end of match.
 */
public class GetPlayersRankingEvent extends GameEvent {
    /**
     * Carries no data; the event type alone selects the ranking request.
     */
    private static final long serialVersionUID = 1L;
}
