/*
 * Builds the game window in Swing and acts as the display end of the client. Calls that arrive
 * through ViewInterface are queued onto the Swing event thread with invokeLater, and user actions
 * go out through the shared ViewNetworkModule. Icons and layout sizes are built once in static
 * state, and the panel classes read them through package-private getters. The constructor creates
 * the window with invokeAndWait, so mainWindow is assigned before any later queued update runs. In
 * multiplayer mode the window gains a message panel for chat and game info, which single-player
 * mode leaves out.
 */
package org.belnolix.bemko.mastermind.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.ErrorMessage;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GameInfoMessage;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.GameType;
import org.belnolix.bemko.mastermind.GuessNum;
import org.belnolix.bemko.mastermind.InfoMessage;
import org.belnolix.bemko.mastermind.Key;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.PlayerPoints;
import org.belnolix.bemko.mastermind.controller.ChatInputMessage;

public class View
	implements ViewInterface
{
	/**
	 * Shared backdrop for the frame, the unselected guess icons and the key icons, so the round
	 * pieces sit on the same grey as the panel.
	 */
	private static final Color backgroudColor =
		new Color(200, 200, 200);
	/**
	 * Each guess icon image is drawn at exactly this size, and the window's width and height are
	 * computed from it.
	 */
	private static final Dimension guessButtonSize =
		new Dimension(48, 48);
	private static final Dimension keyLabelSize =
		new Dimension(32, 32);
	private static final int menuPanelHeight = 40;
	private static final int messagePanelHeight = 100;
	/**
	 * Filled once in the static block; a Colour with no entry in colorMap gets no icon here, so
	 * the getter returns null for it.
	 */
	private static final Map<Colour, Icon> guessIconMap = new EnumMap<Colour, Icon>(Colour.class);
	private static final Map<Colour, Icon> selectedGuessIconMap = new EnumMap<Colour, Icon>(Colour.class);
	private static final EnumMap<Key, Icon> keyIconMap = new EnumMap<Key, Icon>(Key.class);

	static
	{
		Map<Colour, Color> colorMap = new EnumMap<Colour, Color>(Colour.class);
		colorMap.put(Colour.NULL, new Color(255, 255, 255));
		colorMap.put(Colour.HIDDEN, new Color(0, 0, 0));
		colorMap.put(Colour.RED, new Color(200, 0, 0));
		colorMap.put(Colour.GREEN, new Color(0, 150, 0));
		colorMap.put(Colour.BLUE, new Color(23, 111, 206));
		colorMap.put(Colour.YELLOW, new Color(255, 255, 0));
		colorMap.put(Colour.ORANGE, new Color(255, 128, 0));
		colorMap.put(Colour.VIOLET, new Color(162, 43, 187));
		// EnumMap iterates in enum declaration order; each colour gets a plain icon and a selected
		// icon, which differ only in the square's background.
		for(Colour colour: colorMap.keySet())
		{
			guessIconMap.put(colour, createGuessIcon(colorMap.get(colour), false));
			selectedGuessIconMap.put(colour, createGuessIcon(colorMap.get(colour), true));
		}

		// Every Key value gets an icon, so getKeyIcon returns a non-null icon for any non-null
		// key.
		for(Key key: Key.values())
			keyIconMap.put(key, createKeyIcon(key));
	}

	static Color getBackgroudColor()
	{
		return backgroudColor;
	}

	/**
	 * Returns a copy, so a caller that resizes the Dimension cannot alter the shared constant used
	 * for layout.
	 */
	static Dimension getGuessButtonSize()
	{
		return new Dimension(guessButtonSize);
	}

	static Icon getGuessIcon(Colour colour)
	{
		return guessIconMap.get(colour);
	}

	static Icon getKeyIcon(Key key)
	{
		return keyIconMap.get(key);
	}

	static Dimension getKeyLabelSize()
	{
		return new Dimension(keyLabelSize);
	}

	static int getMenuPanelHeight()
	{
		return menuPanelHeight;
	}

	static int getMessagePanelHeight()
	{
		return messagePanelHeight;
	}

	static Icon getSelectedGuessIcon(Colour colour)
	{
		return selectedGuessIconMap.get(colour);
	}

	/**
	 * Paints a 48x48 square, dark grey when selected and background grey otherwise, then a disc
	 * inset by 3 px on each side. That gives a 42x42 circle, which gets a 2 px black outline with
	 * round joins on top.
	 */
	private static Icon createGuessIcon(Color color, boolean selected)
	{
		Image image = new BufferedImage(guessButtonSize.width, guessButtonSize.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D graph = (Graphics2D) image.getGraphics();
		if(selected)
			graph.setColor(new Color(100,100,100));
		else
			graph.setColor(backgroudColor);
		graph.fillRect(0, 0, image.getWidth(null), image.getHeight(null));
		graph.setColor(color);
		graph.fillOval(3, 3, image.getWidth(null)-6, image.getHeight(null)-6);
		graph.setColor(new Color(0, 0, 0));
		graph.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
		graph.drawOval(3, 3, image.getWidth(null)-6, image.getHeight(null)-6);
		return new ImageIcon(image);
	}
	/**
	 * Paints a 32x32 square with a 26x26 disc inset by 3 px, white or black for a scored key. For
	 * Key.NULL the disc is in the background colour and has no outline, so the slot looks empty.
	 */
	private static Icon createKeyIcon(Key key)
	{
		Image image = new BufferedImage(keyLabelSize.width, keyLabelSize.height, BufferedImage.TYPE_INT_RGB );
		Graphics2D graph = (Graphics2D) image.getGraphics();
		graph.setColor(backgroudColor);
		graph.fillRect(0, 0, image.getWidth(null), image.getHeight(null));
		if(key == Key.WHITE)
			graph.setColor(new Color(255, 255, 255));
		if(key == Key.BLACK)
			graph.setColor(new Color(0, 0, 0));
		if(key == Key.NULL)
			graph.setColor(backgroudColor);
		graph.fillOval(3, 3, image.getWidth(null)-6, image.getHeight(null)-6);
		if(key != Key.NULL)
		{
			graph.setColor(new Color(0, 0, 0));
			graph.setStroke(new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			graph.drawOval(3, 3, image.getWidth(null)-6, image.getHeight(null)-6);
		}
		return new ImageIcon(image);
	}

	/**
	 * Wired to the feedback panel's submit button; each click writes one submit event through the
	 * outer view's network module.
	 */
	class SubmitButtonListener
		implements ActionListener
	{

		@Override
		public void actionPerformed(ActionEvent e)
		{
			networkModule.sendSubmitGuess();
		}

	}

	private MainGameWindow mainWindow;
	private final GameType gameType;

	/**
	 * Created with this view as its target before the constructor body runs, so the same module
	 * both receives server calls for this view and is handed to the window for sending user
	 * actions.
	 */
	private final ViewNetworkModule networkModule = new ViewNetworkModule(this);

	public View(final GameType gameType)
	{
		this.gameType = gameType;

		try
		{
			// invokeAndWait blocks until the frame exists and is visible, so mainWindow is
			// assigned before the constructor returns when no exception occurs.
			SwingUtilities.invokeAndWait(new Runnable()
			{
				@Override
				public void run()
				{
					mainWindow = new MainGameWindow(gameType, networkModule);
					mainWindow.setVisible(true);
				}
			});
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		catch (InvocationTargetException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public boolean connectToServer(String hostname, int portNumber)
		throws UnknownHostException, ConnectException
	{
		// Only delegates; the exceptions and the false result come from
		// ViewNetworkModule.connectToServer.
		return networkModule.connectToServer(hostname, portNumber);
	}

	@Override
	public void showChatMessage(final ChatInputMessage chatMessage)
	{
		// May be called from the network reader thread, so the Swing work is queued onto the event
		// thread.
		SwingUtilities.invokeLater(new Runnable()
		{

			@Override
			public void run()
			{
				mainWindow.showChatMessage(chatMessage);
			}
		});
	}

	@Override
	public void showError(final ErrorMessage errorMessage)
	{
		SwingUtilities.invokeLater(new Runnable()
		{

			@Override
			public void run()
			{
				// The dialog's title and text come straight from the ErrorMessage, and the dialog
				// is positioned relative to the main window.
				JOptionPane.showMessageDialog(mainWindow, errorMessage.getMessage(), errorMessage.getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		});
	}

	@Override
	public void showGameInfo(final GameInfoMessage gameInfoMessage)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				mainWindow.showGameInfoMessage(gameInfoMessage);
			}
		});
	}

	@Override
	public void showInfo(final InfoMessage infoMessage)
	{
		SwingUtilities.invokeLater(new Runnable()
		{

			@Override
			public void run()
			{
				JOptionPane.showMessageDialog(mainWindow, infoMessage.getMessage(), infoMessage.getTitle(), JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	@Override
	public void showPlayersRanking(List<PlayerPoints> playersRankingList)
	{
		// The HTML is built on the calling thread and copied into a final local for the Runnable.
		// Each row holds the position, the nickname, a run of dashes and the points. The dashes
		// pad the nickname to 20 characters, so a 5-character nick gets 15 dashes and one of 20 or
		// more gets none.
		String message = "<html><p>Ranking graczy:</p>";
		int pos = 1;
		for(PlayerPoints playerPoints: playersRankingList)
		{
			message += "<p style=\"font-family: monospace\">";
			message += pos+": "+playerPoints.getNickname()+" ";
			for(int i = playerPoints.getNickname().toString().length(); i < 20; i++)
				message += "-";
			message += " "+playerPoints.getPoints()+"</p>";
			pos += 1;
		}
		message += "</html>";
		final String finalMessage = message;

		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				JOptionPane.showMessageDialog(mainWindow, finalMessage, "Ranking graczy", JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	@Override
	public void showWinnersList(List<Nickname> winnersNicknames) {
		// An empty list shows a separate message instead of a numbered list. In both branches the
		// continue event is sent only after showMessageDialog returns, that is, once the user has
		// dismissed the dialog.
		if(!winnersNicknames.isEmpty())
		{
			String message = Messages.getString("View.2"); //$NON-NLS-1$
			int pos = 1;
			for(Nickname nickname: winnersNicknames)
			{
				message += "\n"+pos+Messages.getString("View.4")+nickname; //$NON-NLS-1$ //$NON-NLS-2$
				pos += 1;
			}
			final String finalMessage = message;
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					JOptionPane.showMessageDialog(mainWindow, finalMessage, Messages.getString("View.5"), JOptionPane.INFORMATION_MESSAGE); //$NON-NLS-1$
					networkModule.sendContinueGame();
				}
			});
		}
		else
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				@Override
				public void run()
				{
					JOptionPane.showMessageDialog(mainWindow, Messages.getString("View.0"), Messages.getString("View.1"), JOptionPane.INFORMATION_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
					networkModule.sendContinueGame();
				}
			});
		}
	}

	@Override
	public void updateGameState(final GameStateFake gameStateFake)
	{
		// All panel updates run together on the event thread from the same game-state object; the
		// message panel exists only in multiplayer, hence the check.
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				mainWindow.colourChoosePanel.setSelectedColour(gameStateFake.getActiveColour());
				mainWindow.guessPanel.updateGuessPanel(gameStateFake);
				mainWindow.feedbackPanel.updateFeedbackPanel(gameStateFake);
				if(gameType.isMultiplayer())
					mainWindow.messagePanel.updateMessagePanel(gameStateFake);
			}
		});
	}

	/**
	 * Uses a null layout, so every panel is placed by absolute coordinates. The menu runs across
	 * the top, the guess, feedback and colour panels follow left to right, and in multiplayer the
	 * message panel sits below the guess panel.
	 */
	class MainGameWindow extends JFrame
	{
		private static final long serialVersionUID = 1L;

		private ColourChoosePanel colourChoosePanel;
		private FeedbackPanel feedbackPanel;
		private GuessPanel guessPanel;
		private MessagePanel messagePanel;

		MainGameWindow(GameType gameType, ViewNetworkModule networkModule)
		{
			super(Messages.getString("View.6")); //$NON-NLS-1$
			setDefaultCloseOperation(EXIT_ON_CLOSE);
			setResizable(false);

			JPanel mainPanel = new JPanel();
			Dimension mainPanelSize = new Dimension();
			// Width is one guess column plus one key column per Field value, plus one extra
			// guess-button width; for example, four Field values give (48+32)*4+48 = 368 px.
			mainPanelSize.width =
				(guessButtonSize.width+keyLabelSize.width)*Field.values().length+guessButtonSize.width;
			// Height stacks the 40 px menu, one 48 px row per GuessNum value and, in multiplayer
			// only, the 100 px message panel; ten rows in multiplayer would give 40+480+100 = 620
			// px.
			if(gameType.isMultiplayer())
				mainPanelSize.height =
					menuPanelHeight+guessButtonSize.height*GuessNum.values().length+messagePanelHeight;
			else
				mainPanelSize.height =
					menuPanelHeight+guessButtonSize.height*GuessNum.values().length;
			mainPanel.setPreferredSize(mainPanelSize);
			mainPanel.setBackground(backgroudColor);
			mainPanel.setLayout(null);
			add(mainPanel);
			// pack must run before the menu panel is built, because getWidth reads the frame's
			// packed width to size it.
			pack();
			setLocationRelativeTo(null);

			MenuPanel menuPanel;
			if(gameType.isMultiplayer())
				menuPanel = new MenuPanelMultiPlayer(
						0,
						0,
						getWidth(),
						menuPanelHeight,
						networkModule);
			else
				menuPanel = new MenuPanelSinglePlayer(
						0,
						0,
						getWidth(),
						menuPanelHeight,
						networkModule);
			mainPanel.add(menuPanel);


			guessPanel = new GuessPanel(
					menuPanel.getX(),
					menuPanel.getY()+menuPanel.getHeight(),
					networkModule);
			mainPanel.add(guessPanel);

			feedbackPanel = new FeedbackPanel(
					guessPanel.getX()+guessPanel.getWidth(),
					guessPanel.getY());
			// The feedback panel is given no network module, so its submit clicks are routed
			// through the outer View's listener.
			feedbackPanel.getSubmitButton().addActionListener(new SubmitButtonListener());
			mainPanel.add(feedbackPanel);

			colourChoosePanel = new ColourChoosePanel(
					feedbackPanel.getX()+feedbackPanel.getWidth(),
					guessPanel.getY(),
					networkModule);
			mainPanel.add(colourChoosePanel);

			if(gameType.isMultiplayer())
			{
				messagePanel = new MessagePanel(
						guessPanel.getX(),
						guessPanel.getY()+guessPanel.getHeight(),
						getWidth(),
						messagePanelHeight,
						networkModule);
				mainPanel.add(messagePanel);
			}
		}

		public void showGameInfoMessage(GameInfoMessage gameInfoMessage)
		{
			// messagePanel stays null in single-player, so chat and game-info messages are dropped
			// there.
			if(messagePanel != null)
				messagePanel.addGameInfoMessage(gameInfoMessage);
		}

		void showChatMessage(ChatInputMessage chatMessage)
		{
			if(messagePanel != null)
				messagePanel.addChatMessage(chatMessage);
		}
	}
}
