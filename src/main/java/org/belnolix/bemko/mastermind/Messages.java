package org.belnolix.bemko.mastermind;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Loader tekstów zapisanych w pliku zasobów.
 */
public class Messages {
	private static final String BUNDLE_NAME = "org.belnolix.bemko.mastermind.messages"; //$NON-NLS-1$

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	/**
	 * Zwraca tekst zapisany pod danym kluczem.
	 * 
	 * @param key Klucz tekstu w pliku zasobów.
	 * @return Tekst dla klucza albo klucz otoczony znakami '!', gdy go brak.
	 */
	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
