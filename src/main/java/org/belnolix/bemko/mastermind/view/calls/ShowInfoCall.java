package org.belnolix.bemko.mastermind.view.calls;

import org.belnolix.bemko.mastermind.InfoMessage;

public class ShowInfoCall extends Call {
	
	/**
	 * A changed value breaks reading calls that were written before the change.
	 */
	private static final long serialVersionUID = 1L;
	private final InfoMessage infoMessage;
	
	/**
	 * Constructeur pour appeler l'affichage d'un message informatif.
	 * @param infoMessage Message informatif contenant le message qui sera affiché dans une fenêtre de dialogue.
	 */
	public ShowInfoCall(InfoMessage infoMessage) {
		// Kept without a null check, so getInfoDialogMessage may return null.
		this.infoMessage = infoMessage;
	}
	
	/**
	 * Retourner le message informatif {@link ShowInfoCall#ShowInfoCall(InfoMessage) qui a été passé au constructeur} de cette classe.
	 * @return Message informatif initialisé avec la {@link ShowInfoCall#ShowInfoCall(InfoMessage) construction} de la classe.
	 */
	public InfoMessage getInfoDialogMessage() {
		return this.infoMessage;
	}

}
