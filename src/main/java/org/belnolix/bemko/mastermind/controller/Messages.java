package org.belnolix.bemko.mastermind.controller;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Loader for externalized strings.
 *
 */
public class Messages {
  private static final String BUNDLE_NAME = "org.belnolix.bemko.mastermind.controller.messages"; //$NON-NLS-1$

  private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle(BUNDLE_NAME);

  private Messages() {
  }

  /**
   * Zwraca tekst zapisany pod danym kluczem.
   * @param key	klucz tekstu w pliku zasobow
   * @return	tekst dla klucza albo klucz otoczony znakami '!', gdy go brak
   */
  public static String getString(String key) {
    try {
      return RESOURCE_BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      return '!' + key + '!';
    }
  }
}
