package org.belnolix.bemko.mastermind.events;

import org.belnolix.bemko.mastermind.Colour;

/**
 * GamePlay Event. Event of player choosing a colour.
 */
public class ColourChooseEvent extends GameEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Final and set once; the colour is stored unchecked, so it may be any Colour value or null.
     */
    private final Colour colour;

    /**
     * Construct a ColourChooseEvent.
     *
     * @param c Chosen colour.
     */
    public ColourChooseEvent(Colour c) {
        colour = c;
    }

    /**
     * Get chosen colour.
     *
     * @return Chosen colour.
     */
    public Colour getColour() {
        return colour;
    }
}
