package org.belnolix.bemko.mastermind.view;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.DefaultCaret;

import org.belnolix.bemko.mastermind.GameInfoMessage;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.controller.ChatInputMessage;
import org.belnolix.bemko.mastermind.controller.ChatOutputMessage;

/**
 * Panel shown below the gaming area with opponent 
 * list and chat text area and message field with send button.
 *
 */
class MessagePanel extends JPanel {

	private static final long serialVersionUID = 1L;
	private JTextField messageField;
	private JTextArea messageTextArea;

	private JList playersList;
	final ViewNetworkModule networkModule;

	/**
	 * Panel with message and send button.
	 * 
	 * @param x upper-left corner <i>x</i> position
	 * @param y upper-left corner <i>y</i> position
	 * @param width of the panel
	 * @param height of the panel
	 * 
	 * @see View#getMessagePanelHeight()
	 */
	public MessagePanel(int x, int y, int width, int height, ViewNetworkModule networkModule) {
		// A null layout, so every child below is placed by setBounds derived from width and
		// height.
		setLayout(null);
		setBackground(new Color(240, 130, 255));
		setBounds(x, y, width, height);
		
		/** message area */
		messageTextArea = new JTextArea();
		messageTextArea.setEditable(false);
		messageTextArea.setLineWrap(true);
		DefaultCaret caret = (DefaultCaret)messageTextArea.getCaret();
		// ALWAYS_UPDATE moves the caret on every append, even off the event thread, so the newest
		// message scrolls into view.
		caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
		JScrollPane messageScrollPane = new JScrollPane(messageTextArea);
		messageScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// The right 100 px hold the players list and send button, and the bottom 20 px hold the
		// input row. For example, at 400x200 the chat area is 300x180, the list is 94 wide at
		// x=300, and the field and button sit at y=180.
		messageScrollPane.setBounds(0, 0, width-100, height-20);
		add(messageScrollPane);
		
		/** players list */
		playersList = new JList<String>(new DefaultListModel<String>());
		JScrollPane playersScrollPane = new JScrollPane(playersList);
		playersScrollPane.setBounds(width-100, 0, 94, height-20);
		playersScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		add(playersScrollPane);
		
		/** message field and send button */
		SendButtonListener sendButtonListener = new SendButtonListener();
		messageField = new JTextField();
		// Enter in the field and the send button share one listener, so both send the same way.
		messageField.addActionListener(sendButtonListener);
		messageField.setBounds(0, height-20, width-100, 21);
		add(messageField);
		JButton sendButton = new JButton(Messages.getString("MessagePanel.0")); //$NON-NLS-1$
		sendButton.setBounds(width-100, height-20, 94, 20);
		sendButton.addActionListener(sendButtonListener);
		add(sendButton);
		
		/** references */
		this.networkModule = networkModule;
	}
	
	/**
	 * Add a ChatInputMessage received from server to the message area.
	 * 
	 * @param chatMessage to be added to the message area
	 */
	public void addChatMessage(ChatInputMessage chatMessage){
		// Each message is prefixed with a newline, so the area begins with an empty first line.
		messageTextArea.append("\n" + chatMessage); //$NON-NLS-1$
	}
	
	/**
	 * Add a GameInfoMessage received from server to the message area.
	 * 
	 * @param gameInfoMessage to be added to the message area
	 */
	public void addGameInfoMessage(GameInfoMessage gameInfoMessage){
		messageTextArea.append("\n" + gameInfoMessage); //$NON-NLS-1$
	}

	public void updateMessagePanel(GameStateFake gameStateFake) {
		// The list is rebuilt from the state on every update. The player's own nick gets a
		// localised prefix so it stands out from opponents.
		Vector<String> nicknames = new Vector<String>();
		for (Nickname nickname : gameStateFake.getPlayersNicknames()) {
			if (nickname.equals(gameStateFake.getNickname())) {
				nicknames.add(Messages.getString("MessagePanel.3")+nickname.toString()); //$NON-NLS-1$
			}
			else {
				nicknames.add(nickname.toString());
			}
        }
		playersList.setListData(nicknames);
	}

	/**
	 * Sends the current text and then clears the field for the next message.
	 */
	class SendButtonListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			networkModule.sendChatMessage(new ChatOutputMessage(messageField.getText()));
			messageField.setText(null);
		}
	}

}
