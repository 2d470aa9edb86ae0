package org.belnolix.bemko.mastermind.events;

import org.belnolix.bemko.mastermind.Nickname;

/**
 * GamePlay Event. Event of changing player's nickname.
 * WARNING! This event is valid only in {@code GameType.MULTIPLAYER}.
 */
public class ChangeNickEvent extends GameEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Final, so the event keeps the nickname it was built with; no null check is made here.
     */
    private final Nickname nickname;

    /**
     * Construct a ChangeNickEvent.
     *
     * @param nickname The nickname to be player's new nickname.
     */
    public ChangeNickEvent(Nickname nickname) {
        this.nickname = nickname;
    }

    /**
     * Get player's new nickname.
     *
     * @return Player's new nickname.
     */
    public Nickname getNick() {
        return nickname;
    }
}
