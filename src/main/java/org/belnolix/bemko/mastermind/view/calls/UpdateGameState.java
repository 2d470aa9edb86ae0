package org.belnolix.bemko.mastermind.view.calls;

import org.belnolix.bemko.mastermind.GameStateFake;

/**
 *	Classe définissant l'appel pour mettre à jour l'état du jeu.
 */
public class UpdateGameState extends Call {
	
	/**
	 * Must stay equal on both sides of serialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Représentation fictive du jeu (sans l'entiereté de l'implémentation du jeu).
	 */
	private final GameStateFake gameStateFake;
	
	public UpdateGameState(GameStateFake gameStateFake) {
		// Kept as given with no null check; getGameState returns this same reference.
		this.gameStateFake = gameStateFake;
	}
	
	/**
	 * Retourner la représentation fictive du jeu donnée dans le {@link UpdateGameState#UpdateGameState(GameStateFake) constructeur} de la classe.
	 * @return Représentation fictive de l'état du jeu.
	 */
	public GameStateFake getGameState() {
		return this.gameStateFake;
	}
}
