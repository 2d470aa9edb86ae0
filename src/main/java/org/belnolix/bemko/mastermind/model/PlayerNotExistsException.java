package org.belnolix.bemko.mastermind.model;

import org.belnolix.bemko.mastermind.PlayerID;

/**
 * Thrown when player, referred to with {@code invalidPlayerID}, does not exists.
 */
public class PlayerNotExistsException extends Throwable {
    private static final long serialVersionUID = 1L;

    /**
     * Public and final so handlers can report which ID was not found.
     */
    public final PlayerID invalidPlayerID;

    public PlayerNotExistsException(PlayerID invalidPlayerID) {
        this.invalidPlayerID = invalidPlayerID;
    }
}
