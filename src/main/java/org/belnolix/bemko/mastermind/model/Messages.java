package org.belnolix.bemko.mastermind.model;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class for getting messages from locale resources bundle.
 */
public class Messages {
    private static final String BUNDLE_NAME = "org.belnolix.bemko.mastermind.model.messages";

    /**
     * Loaded once when the class initializes, so a missing bundle fails the class load rather than
     * each lookup.
     */
    private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    /**
     * Function for getting messages served on GUI.
     *
     * @param key Key in the messages resources bundle.
     * @return String which conforms to the chosen key and current locale, or the key surrounded by '!' if missing.
     */
    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            // A missing key shows as the key wrapped in '!' instead of throwing, e.g. "!title!".
            return '!' + key + '!';
        }
    }
}
