package org.belnolix.bemko.mastermind.model;

import org.belnolix.bemko.mastermind.Nickname;

/**
 * Thrown when a nickname cannot be set since it would cause a nickname conflict (there is already
 * a player with desired nickname).
 */
public class PlayerNicknameExistsException extends Throwable {
    private static final long serialVersionUID = 1L;

    /**
     * Public and final so handlers can read which nickname was rejected.
     */
    public final Nickname invalidNickname;

    public PlayerNicknameExistsException(Nickname invalidNickname) {
        this.invalidNickname = invalidNickname;
    }
}
