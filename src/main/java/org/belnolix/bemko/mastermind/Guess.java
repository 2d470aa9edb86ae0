package org.belnolix.bemko.mastermind;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * Klasa próby określającej rozwiązanie w grze.
 * Zawiera przypisanie kluczy zgalowki {@link Field} do 
 * odpowiednich kolorów z klasy {@link Colour} określających
 * rozwiązanie, w kolejności tablicy {@link Field#values()}.
 * Dlatego warto rozumienie roli klas {@link Colour} oraz
 * {@link Field} do ich prawidłowego odebrania.
 * 
 * @see Colour
 * @see Field
 */
public class Guess implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Przypisanie kluczy {@link Field} do wartości kluczy {@link Colour}.
	 */
	private final Map<Field, Colour> colours = new EnumMap<Field, Colour>(Field.class);
	
	/**
	 * Konstruktor domyślny, inicjalizuje mapowanie każdego klucza {@link Field}
	 * na wartość {@link Colour#NULL}. 
	 */
	public Guess() {
		for( Field f: Field.values() )
			colours.put(f, Colour.NULL);
	}
	
	/**
	 * Konstruktor kopiujący, kopiuje przypisanie kluczy z innego obiektu klasy
	 * {@link Guess}.
	 * 
	 * @param guessToClone Obiekt klasy {@link Guess} do skopiowania.
	 */
	public Guess( Guess guessToClone ) {
		// A shallow copy is enough because Colour values are enum constants; the new map is
		// independent of the source.
		colours.putAll(guessToClone.colours);
	}
	
	/**
	 * Inicjalizuje obiekt przypisaniem kluczy {@link Field} do wartości
	 * kluczy {@link Colour} i podanej zgodnie z mapowaniem indeksów
	 * {@link Field#values()}.
	 * 
	 * @param colours Lista wartości mapowania kluczy zgadułki na wartości
	 * kluczy {@link Colour}.
	 */
	public Guess( Map<Field, Colour> colours ) {
		// The map is prefilled with NULL so Fields missing from the argument still have an entry.
		// For example, {P1=RED} gives P1 RED and P2 to P5 NULL.
		for( Field f: Field.values() )
			this.colours.put(f, Colour.NULL);		
		this.colours.putAll(colours);
	}

	/**
	 * Funkcja zwraca kolor {@link Colour} dla klucza {@link Field} {@code field}.
	 * 
	 * @param field Klucz {@link Field} dla którego chcemy otrzymać wartość {@link Colour}.
	 * @return Kolor {@link Colour} dla klucza {@link Field}.
	 */
	public Colour getColour( Field field ) {
		// Returns null only for a Field with no entry; every constructor fills all five.
		return colours.get(field);
	}

	/**
	 * Funkcja ustawia wartość koloru {@link Colour} dla klucza {@link Field}
	 * {@code field}.
	 * 
	 * @param field Klucz {@link Field} dla którego chcemy ustawić wartość.
	 * @param colour Wartość koloru {@link Colour}, którą ma przyjąć {@code field}.
	 */
	public void setColour( Field field, Colour colour ) {
		// Accepts any Colour, HIDDEN and NULL included.
		colours.put(field, colour);
	}	
}
