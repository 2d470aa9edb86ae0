package org.belnolix.bemko.mastermind.events;

import java.io.Serializable;

/**
 * Player interaction event with model. This class is a base class for all subclasses send as messages to model threads.
 */
public abstract class GameEvent implements Serializable {
    /**
     * Subclasses inherit Serializable, so every field they add must be serializable too.
     */
    private static final long serialVersionUID = 1L;
}
