/*
 * Looks up localised strings by key in a single resource bundle loaded at class initialisation; a
 * missing key gives the key wrapped in exclamation marks, so "X" becomes "!X!", instead of an
 * exception.
 */
package org.belnolix.bemko.mastermind.view;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Factory that loads up localised messages.
 *
 */
public class Messages {

	private static final String BUNDLE_NAME = "org.belnolix.bemko.mastermind.view.messages"; //$NON-NLS-1$
	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

	private Messages() {
	}

	public static String getString(String key) {
		try {
			return RESOURCE_BUNDLE.getString(key);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
