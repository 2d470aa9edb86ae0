package org.belnolix.bemko.mastermind.events;

import org.belnolix.bemko.mastermind.controller.ChatOutputMessage;

/**
 * GamePlay Event. Event of sending a chat message.
 */
public final class SendChatMessageEvent extends GameEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Final and stored as given; ChatOutputMessage must be serializable as well, since this event
     * is.
     */
    private final ChatOutputMessage chatOutputMessage;

    /**
     * Construct a SendChatMessageEvent.
     *
     * @param chatOutputMessage A chat message.
     */
    public SendChatMessageEvent(ChatOutputMessage chatOutputMessage) {
        this.chatOutputMessage = chatOutputMessage;
    }

    /**
     * Get the chat message.
     *
     * @return Chat message.
     */
    public ChatOutputMessage getChatMessage() {
        return chatOutputMessage;
    }
}
