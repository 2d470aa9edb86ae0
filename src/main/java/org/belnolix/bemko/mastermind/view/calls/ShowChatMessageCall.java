package org.belnolix.bemko.mastermind.view.calls;

import org.belnolix.bemko.mastermind.controller.ChatInputMessage;

public class ShowChatMessageCall extends Call {
	/**
	 * Changing this value makes calls serialized with the old one fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private final ChatInputMessage chatInputMessage;

	/**
	 * Constructeur de l'appel pour afficher un message dans la fenêtre de chat.
	 * @param chatInputMessage Message qui sera affiché dans la fenêtre de chat.
	 */
	public ShowChatMessageCall(ChatInputMessage chatInputMessage) {
		// Stored as given with no null check, so getMessage can return null.
		this.chatInputMessage = chatInputMessage;
	}
	
	/**
	 * Retourner le message du chat mis à disposition pendant l'initialisation de l'appel.
	 * @return Message du chat mis à disposition pendant l'initialisation de l'appel par {@link ShowChatMessageCall#ShowChatMessageCall(ChatInputMessage) instance du constructeur}.
	 */
	public ChatInputMessage getMessage() {
		return this.chatInputMessage;
	}

}
