package org.belnolix.bemko.mastermind;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Okno wyboru trybu gry w aplikacji.
 * Główny pasek z przyciskami rozpoczynającymi odpowiednią
 * metodę gry.
 * 
 * @see SinglePlayerStart
 * @see HostGameStart
 * @see JoinGameStart
 * @see ExitGame
 */
class GameTypeSelectWindow extends JFrame {
	private static final long serialVersionUID = 1L;

	/**
	 * Zbuduj okno wyboru trybu gry.
	 */
	GameTypeSelectWindow() {
		super(Messages.getString("Game.0")); //$NON-NLS-1$
		
		/* Określ akcję na zamkniecie okna. */
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		/* Zablokuj zmianę rozmiaru okna. */
		this.setResizable(false);

		// With a null layout every component must get setBounds. The 300x420 preferred size is
		// what pack uses to size the frame.
		JPanel mainPanel = new JPanel(null);
		mainPanel.setPreferredSize(new Dimension(300, 420));
		mainPanel.setLayout(null);
		this.add(mainPanel);
		// Packed before setLocationRelativeTo so centring uses the final frame size.
		this.pack();
		
		/* Wyśrodkuj okno względem ekranu. */
		this.setLocationRelativeTo(null);
		
		JButton singlePlayerButton = new JButton(Messages.getString("Game.1")); //$NON-NLS-1$
		singlePlayerButton.setFont(
			new Font(
				singlePlayerButton.getFont().getName(),
				Font.BOLD,
				16 ));
		singlePlayerButton.addActionListener(new SinglePlayerStart());
		// The x of 32 and width of 236 leave 32 pixels on each side (32+236+32=300). Rows are 100
		// apart, at y 16, 116, 216 and 316, each 68 high.
		singlePlayerButton.setBounds(
			32,
			16,
			236, 
			68 );
		mainPanel.add(singlePlayerButton);
		
		JButton hostButton = new JButton(Messages.getString("Game.2")); //$NON-NLS-1$
		hostButton.setFont(
				new Font(
					hostButton.getFont().getName(),
					Font.BOLD,
					16 ));
		hostButton.addActionListener(new HostGameStart());
		hostButton.setBounds(
			32, 
			116, 
			236, 
			68 );
		mainPanel.add(hostButton);
		
		JButton joinButton = new JButton(Messages.getString("Game.3")); //$NON-NLS-1$
		joinButton.setFont(
				new Font(
					joinButton.getFont().getName(),
					Font.BOLD,
					16 ));
		joinButton.addActionListener(new JoinGameStart());
		joinButton.setBounds(
			32, 
			216, 
			236, 
			68 );
		mainPanel.add(joinButton);
		
		JButton exitButton = new JButton(Messages.getString("Game.4")); //$NON-NLS-1$
		exitButton.setFont(
				new Font(
					exitButton.getFont().getName(),
					Font.BOLD,
					16 ));
		exitButton.addActionListener(new ExitGame());
		exitButton.setBounds(
			32, 
			316, 
			236, 
			68 );
		mainPanel.add(exitButton);
		
		/*
		 *  Napis z autorem.
		 */
		JLabel authorLabel = new JLabel("Autor: Jan Nowak"); //$NON-NLS-1$
		// y 400 plus height 20 ends exactly at the panel's 420 bottom edge.
		authorLabel.setBounds( 0, 400, 236, 20 );
		mainPanel.add(authorLabel);
	}
	
	/**
	 * Klasa zamykająca program w momencie kliknięcia przycisku.
	 */
	class ExitGame implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Ends the whole JVM, including any game thread already started.
			System.exit(0);
		}				
	}

	/**
	 * Klasa rozpoczynająca grę i użytkownika hostującego ją na serwerze.
	 */
	class HostGameStart implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			HostGame hgame = new HostGame();
			// The game runs on its own thread, so the event thread returns at once. The window is
			// only hidden, not disposed.
			hgame.start();
			setVisible(false);
		}		
	}
	
	/**
	 * Klasa rozpoczynająca grę i dołączająca do gry hostowanej na serwerze.
	 */
	class JoinGameStart implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			JoinGame jgame = new JoinGame();
			jgame.start();
			setVisible(false);
		}		
	}
	
	/**
	 * Klasa rozpoczynająca grę w trybie jednoosobowym.
	 */
	class SinglePlayerStart implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			SinglePlayerGame spgame = new SinglePlayerGame();
			spgame.start();
			setVisible(false);
		}		
	}	
}
