package org.belnolix.bemko.mastermind;

/**
 * Rodzaj kluczy w zasadzie odpowiedzi na zgadłkę.
 * {@link #BLACK} - zgadłka zawiera kolor i pozycję na właściwym miejscu z rozwiązania. 
 * {@link #WHITE} - zgadłka zawiera kolor na złym miejscu z rozwiązania. 
 * {@link #NULL} - wartość pustego klucza w uzyskanej odpowiedzi.
 */
public enum Key {
	/**
	 * NULL marks an empty slot in a Feedback, not a scoring result.
	 */
	BLACK, WHITE, NULL;
}
