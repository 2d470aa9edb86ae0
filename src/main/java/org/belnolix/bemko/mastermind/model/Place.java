package org.belnolix.bemko.mastermind.model;

/**
 * Enum class represents one of the four possible places in the ranking.
 */
enum Place {
    FIRST, SECOND, THIRD, NONE;

    /**
     * Function for getting the place that corresponds to the number of player who guessed the secret code.
     *
     * @param winnersNumber Number of player who guessed the secret code last.
     * @return One of the places (three upper) and {@code NONE} if {@code winnersNumber} is greater than three.
     */
    static Place getPlaceFromNumber(final int winnersNumber) {
        // Counting starts at 1: zero, negatives and anything above three give NONE.
        if (winnersNumber == 1) return FIRST;
        if (winnersNumber == 2) return SECOND;
        if (winnersNumber == 3) return THIRD;
        return NONE;
    }

    /**
     * Function for getting points assigned to the place.
     * The points are: {@code FIRST} - 5, {@code SECOND} - 3, {@code THIRD} - 1 and finally {@code NONE} - 0.
     *
     * @return 5 for first, 3 for second, 1 for third and 0 for any later place.
     */
    int getPoints() {
        // Points per place are 5, 3, 1 and 0; changing them changes every ranking.
        if (this == Place.FIRST) return 5;
        if (this == Place.SECOND) return 3;
        if (this == Place.THIRD) return 1;
        return 0;
    }


}
