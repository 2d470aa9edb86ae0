package org.belnolix.bemko.mastermind.model;

import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.Guess;
import org.belnolix.bemko.mastermind.Key;

/**
 * Class represents the secret solution code for single game.
 */
class Solution {
    /**
     * The colours of code (valid - from each field).
     */
    private final Map<Field, Colour> solutionColours;
    /**
     * ID of this solution.
     */
    private final SolutionID solutionID;
    /**
     * Random number provider. Random object is shared to be initialized only once.
     */
    private static Random rand = new Random();

    /**
     * Constructs and randomly initializes a new Solution with Colours for every {@code Field}
     * and a new SolutionID.
     */
    Solution() {
        // Creating available pins array (without hidden pin)
        final Colour[] availableColors = Colour.validValues();

        // Solution initialization from a random colours from available pins.
        solutionColours = new EnumMap<Field, Colour>(Field.class);
        for (Field field : Field.values()) {
            // Each field's colour is drawn independently, so colours can repeat; one Random is
            // shared by all solutions.
            solutionColours.put(field, availableColors[rand.nextInt(availableColors.length)]);
        }

        // Each Solution gets a new ID, which Player.newGame compares to detect a new round.
        solutionID = new SolutionID();
    }

    /**
     * Compares {@code guess} with solution and returns a list of keys: first a black key for every
     * proper colour in proper field, then a white key for every proper colour in another field.
     *
     * @param guess The guess which is compare with solution.
     * @return The result of compare (black for proper colour in proper field,
     * white for proper colour in other field, no key for no such colour in solution).
     * @see Key
     */
    List<Key> compareWithGuess(final Guess guess) {
        // Works on copies because matched pins are removed; the stored solution and the guess stay
        // unchanged.
        final Map<Field, Colour> guessCopy = new EnumMap<Field, Colour>(Field.class);
        for (Field field : Field.values()) {
            guessCopy.put(field, guess.getColour(field));
        }
        final Map<Field, Colour> solutionColorsCopy = new EnumMap<Field, Colour>(solutionColours);

        final List<Key> keys = new LinkedList<Key>();

        // Black keys come first, and exact matches are removed so they cannot also score white.
        // With four fields, solution A A B C against guess A B A D gives black for position 1,
        // then white for B and white for A: BLACK WHITE WHITE.
        for (Field field : Field.values()) {
            if (solutionColorsCopy.get(field) == guessCopy.get(field)) {
                keys.add(Key.BLACK);
                solutionColorsCopy.remove(field);
                guessCopy.remove(field);
            }
        }
        for (Field guessField : Field.values()) {
            // Each solution pin matches at most one guess pin. After a match the guess entry is
            // removed, so get returns null and equals fails for the remaining solution fields.
            for (Field solutionField : Field.values()) {
                if (solutionColorsCopy.containsKey(solutionField)
                        && (solutionColorsCopy.get(solutionField).equals(guessCopy.get(guessField)))) {
                    keys.add(Key.WHITE);
                    solutionColorsCopy.remove(solutionField);
                    guessCopy.remove(guessField);
                }
            }
        }

        return keys;
    }

    /**
     * Model function.
     * Getter of solution colours.
     *
     * @return The colours of this solution as enum map with fields as keys.
     */
    Map<Field, Colour> getColours() {
        // A copy, so callers cannot change the solution.
        return new EnumMap<Field, Colour>(solutionColours);
    }

    /**
     * Model function.
     * Getter of solution id.
     *
     * @return The ID of this solution.
     */
    SolutionID getSolutionID() {
        return solutionID;
    }

    /**
     * Method checks, whether {@code guess} is identical to solution.
     *
     * @param guess The guess which is compared with the solution.
     * @return True when all colours are the same as their respective colours in solution, otherwise returns false.
     */
    boolean isSolution(final Guess guess) {
        final List<Key> result = compareWithGuess(guess);
        // A full-length list of only black keys means every field matched.
        if (result.size() != Field.values().length) {
            return false;
        }
        for (Key resultKey : result) {
            if (resultKey == Key.BLACK) {
                continue;
            } else return false;
        }
        return true;
    }
}
