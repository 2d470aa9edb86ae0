package org.belnolix.bemko.mastermind;

/**
 * Enumeracja nazw kluczy przechowywanych w klasie (grze) {@link Guess}.
 * 
 * @see Guess
 */
public enum Field {
	/**
	 * Declaration order gives the peg positions used by Guess and Feedback; five constants mean
	 * five pegs.
	 */
	P1, P2, P3, P4, P5;
}
