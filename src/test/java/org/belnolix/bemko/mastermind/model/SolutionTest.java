/*
 * Tests a secret code's scoring against guesses and its check for an exact match, on codes set by
 * the test and not chosen at random.
 */
package org.belnolix.bemko.mastermind.model;

import static org.belnolix.bemko.mastermind.Colour.BLUE;
import static org.belnolix.bemko.mastermind.Colour.GREEN;
import static org.belnolix.bemko.mastermind.Colour.RED;
import static org.belnolix.bemko.mastermind.Colour.YELLOW;
import static org.belnolix.bemko.mastermind.Key.BLACK;
import static org.belnolix.bemko.mastermind.Key.WHITE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.Guess;
import org.belnolix.bemko.mastermind.Key;
import org.junit.jupiter.api.Test;

class SolutionTest {
	/**
	 * Colours are given in Field.values() order, so the first colour goes to the first field;
	 * fewer colours leave the later fields untouched.
	 */
	private static Guess guess(Colour... colours) {
		Guess guess = new Guess();
		for (int i = 0; i < colours.length; i++)
			guess.setColour(Field.values()[i], colours[i]);
		return guess;
	}

	@SuppressWarnings("unchecked")
	private static Solution solution(Colour... colours) throws Exception {
		Solution solution = new Solution();
		java.lang.reflect.Field field = Solution.class.getDeclaredField("solutionColours"); //$NON-NLS-1$
		field.setAccessible(true);
		Map<Field, Colour> map = (Map<Field, Colour>) field.get(solution);
		for (int i = 0; i < colours.length; i++)
			map.put(Field.values()[i], colours[i]);
		return solution;
	}

	@Test
	void blackKeysFirstThenWhiteAndNoPegCountsTwice() throws Exception {
		Solution solution = solution(RED, RED, GREEN, BLUE, YELLOW);

		// Code RED RED GREEN BLUE YELLOW against RED GREEN RED RED RED: the first RED gives a
		// black key; the remaining GREEN and one RED give whites; the last two REDs find no
		// unmatched RED, so no key.
		assertEquals(List.of(BLACK, WHITE, WHITE), solution.compareWithGuess(guess(RED, GREEN, RED, RED, RED)));
		// Only the two REDs in place score, as black; the other three REDs have no RED left to
		// match.
		assertEquals(List.of(BLACK, BLACK), solution.compareWithGuess(guess(RED, RED, RED, RED, RED)));
		// No colour is in place, yet all five occur in the code, so five whites.
		assertEquals(List.of(WHITE, WHITE, WHITE, WHITE, WHITE),
				solution.compareWithGuess(guess(YELLOW, BLUE, RED, RED, GREEN)));
		// Colours absent from the code give an empty list, not a list of empty keys.
		assertEquals(List.<Key>of(), solution.compareWithGuess(guess(Colour.VIOLET, Colour.VIOLET, Colour.ORANGE,
				Colour.ORANGE, Colour.VIOLET)));
	}

	@Test
	void onlyTheExactCodeIsTheSolution() throws Exception {
		Solution solution = solution(RED, RED, GREEN, BLUE, YELLOW);

		assertTrue(solution.isSolution(guess(RED, RED, GREEN, BLUE, YELLOW)));
		// Same colours in a swapped order is not a solution.
		assertFalse(solution.isSolution(guess(RED, RED, GREEN, YELLOW, BLUE)));
		assertFalse(solution.isSolution(guess(RED, RED, GREEN, BLUE, BLUE)));
	}
}
