package org.belnolix.bemko.mastermind.model;

import java.util.Map;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.Field;

/**
 * Test helper: reads the current secret code of a model, so tests in other packages can win or
 * miss on purpose.
 */
public final class ModelAccess {
	private ModelAccess() {
	}

	public static Map<Field, Colour> solutionOf(Model model) {
		return model.getSolution().getColours();
	}
}
