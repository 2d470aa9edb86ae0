package org.belnolix.bemko.mastermind.view.calls;

import org.belnolix.bemko.mastermind.GameInfoMessage;

public class ShowGameInfoCall extends Call {
	
	/**
	 * Keep this equal on both serializing sides.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Final, so the message cannot be replaced after construction; null is kept as passed.
	 */
	private final GameInfoMessage gameInfoMessage;
	
	/**
	 * Constructeur de l'appel pour afficher un message informatif sur l'état actuel du jeu.
	 * @param gameInfoMessage Message informatif pour afficher l'état du jeu.
	 */
	public ShowGameInfoCall(GameInfoMessage gameInfoMessage) {
		this.gameInfoMessage = gameInfoMessage;
	}
	
	/**
	 *	Retourner le message informatif mis à disposition pendant l'initialisation de l'appel.
	 * @return Message informatif sur l'état du jeu passé {@link ShowGameInfoCall#ShowGameInfoCall(GameInfoMessage) pendant la construction} de la classe.
	 */
	public GameInfoMessage getGameInfoMessage() {
		return this.gameInfoMessage;
	}
	
}
