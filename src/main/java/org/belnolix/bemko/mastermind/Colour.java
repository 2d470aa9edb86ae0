package org.belnolix.bemko.mastermind;

/**
 * Enumeracja przechowująca możliwe kolory kołka jak i specjalnie stworzone
 * {@link #HIDDEN} oznaczające ukryte kolory np. w planszy wpisywania rozwiązania
 * {@link GuessNum#SOLUTION} oraz {@link #NULL} oznaczające brak kolorów np.
 * w polach planszy do wprowadzania rozwiązania podczas składania przez
 * gracza propozycji rozwiązania.
 * 
 * @see GuessNum#SOLUTION
 */
public enum Colour {
	HIDDEN,
	NULL,
	BLUE, 
	GREEN,
	ORANGE,
	RED,
	VIOLET, 
	YELLOW;
	
	/**
	 * Lista poprawnych kolorów.
	 */
	private static final Colour[] validColours;
	
	/* Statyczny blok uzupełniający listę poprawnych kolorów. */
	static {
		// Sized two below values() because NULL and HIDDEN are skipped; another non-playable
		// constant must be added to both this count and the check below.
		validColours = new Colour[values().length-2];
		int i = 0;
		for( Colour colour: values() ) {
			if( colour != NULL && colour != HIDDEN ) {
				validColours[i++] = colour;
			}
		}
	}

	/**
	 * Funkcja zwracająca kopię listy poprawnych kolorów kołków.
	 * 
	 * @return Lista poprawnych kolorów.
	 */
	public static Colour[] validValues() {
		// Returns a clone so callers cannot change the shared array.
		return validColours.clone();
	}
}
