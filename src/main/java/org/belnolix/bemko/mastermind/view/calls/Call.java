/*
 * Empty serializable base type that the display-request classes extend.
 */
package org.belnolix.bemko.mastermind.view.calls;

import java.io.Serializable;

public abstract class Call implements Serializable {
	private static final long serialVersionUID = 1L;

}
