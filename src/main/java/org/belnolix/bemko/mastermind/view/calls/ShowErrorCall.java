package org.belnolix.bemko.mastermind.view.calls;

import org.belnolix.bemko.mastermind.ErrorMessage;

/**
 * Classe de l'appel pour afficher un message d'erreur.
 */
public class ShowErrorCall extends Call {
	
	/**
	 * Writer and reader must use the same value, or deserialization fails.
	 */
	private static final long serialVersionUID = 1L;
	private final ErrorMessage errorMessage;
	
	/**
	 * Constructeur de l'appel pour afficher un message d'erreur.
	 * @param errorMessage Message d'erreur qui sera affiché.
	 */
	public ShowErrorCall(ErrorMessage errorMessage){
		// No null check; the reference is kept exactly as passed.
		this.errorMessage = errorMessage;
	}
	
	/**
	 * Retourner le message d'erreur initialisé {@link ShowErrorCall#ShowErrorCall(ErrorMessage) pendant la construction} de la classe.
	 * @return Message d'erreur passé pendant le constructeur {@link ShowErrorCall#ShowErrorCall(ErrorMessage) de cette classe}.
	 */
	public ErrorMessage getErrorMessage() {
		return errorMessage;
	}
		
}
