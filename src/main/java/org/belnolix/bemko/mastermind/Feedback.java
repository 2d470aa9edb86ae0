package org.belnolix.bemko.mastermind;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Klasa odpowiedzi na propozycję rozwiązania w grze.
 * Zawiera przypisanie kluczy zgalowki {@link Field} do odpowiednich
 * wartości {@link Key} określających informacje zwrotne, w kolejności
 * tablicy {@link Field#values()}. Dlatego warto rozumienie roli klas {@link Key}
 * oraz {@link Field} do ich prawidłowego odebrania.
 * 
 * @see Key
 * @see Field
 */
public final class Feedback implements Serializable {
	/**
	 * Every constructor leaves one entry per Field. The list constructor takes keys in Field
	 * order, pads a short list with Key.NULL and ignores extra elements. For example, three keys
	 * fill P1 to P3, and P4 and P5 get NULL.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Przypisanie kluczy {@link Field} do wartości kluczy {@link Key}.
	 */
	private final Map<Field, Key> keys;

	/**
	 * Konstruktor domyślny, inicjalizuje mapowanie każdego klucza {@link Field}
	 * na wartość {@link Key#NULL}. 
	 */
	public Feedback() {
		/* Alokacja nowego obietku keys klasy EnumMap. */
		this.keys = new EnumMap<Field, Key>(Field.class);
				
		/* 
		 * Dla każdego z kluczy pól w oświęconej klasie Field, przypisz wartość
		 * NULL.
		 * 
		 * @see Key#NULL
		 */
		for( Field f: Field.values() )
			keys.put(f, Key.NULL);
	}
	
	/**
	 * Konstruktor kopiujący, kopiuje przypisanie kluczy z innego obiektu klasy
	 * {@link Feedback}.
	 * 
	 * @param feedbackToClone Obiekt klasy {@link Feedback} do skopiowania.
	 */
	public Feedback( Feedback feedbackToClone ) {
		/* 
		 * Alokacja nowego obietku keys klasy EnumMap oraz skopiowanie przypisań z
		 * obiektu feedbackToClone.
		 */
		this.keys = new EnumMap<Field, Key>(feedbackToClone.keys);
	}	
	
	/**
	 * Inicjalizuje obiekt przypisaniem kluczy {@link Field} do wartości
	 * kluczy {@link Key} z listy i podanej zgodnie z mapowaniem indeksów
	 * {@link Field#values()}.
	 * 
	 * @param keysList Lista wartości mapowania kluczy zgadułki na wartości
	 * kluczy {@link Key}.
	 */
	public Feedback( List<Key> keysList ) {
		/* Alokacja nowego obietku keys klasy EnumMap. */
		this.keys = new EnumMap<Field, Key>(Field.class);
				
		/*
		 * Zbuduj iterator listy keysList.
		 */
		ListIterator<Key> iter = keysList.listIterator();
		
		/* 
		 * Dla każdego z kluczy pól w oświęcono klasie Field, przypisz wartość
		 * kolejnego z kluczy jeśli wystapił w liście keysList, w pp. przypisz
		 * wartosć {@link Key#NULL}.
		 * 
		 * @see Key#NULL
		 */
		for( Field f: Field.values() ) {
			/* Jeśli pojawił się w liście keysList kolejny klucz. */
			if( iter.hasNext() ) {
				/* W takim przypadku przypisz jego wartość do kolejnego klucza. */
				keys.put(f, iter.next());
			} else {
				/* W pp. przypisz wartość {@link Key#NULL} do klucza. */
				keys.put(f, Key.NULL);
			}
		}
	}

	/**
	 * Funkcja zwracająca przypisanie kluczy {@link Field} do wartości kluczy
	 * {@link Key}.
	 * 
	 * @return Przypisanie kluczy {@link Field} do wartości kluczy {@link Key}.
	 */
	public Map<Field, Key> getKeys() {
		// Returns the internal map itself, not a copy, so writes through it change this Feedback
		// directly.
		return keys;
	}
}
