package org.belnolix.bemko.mastermind.controller;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.belnolix.bemko.mastermind.ErrorMessage;
import org.belnolix.bemko.mastermind.GameInfoMessage;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.GameType;
import org.belnolix.bemko.mastermind.InfoMessage;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.PlayerID;
import org.belnolix.bemko.mastermind.PlayerPoints;
import org.belnolix.bemko.mastermind.events.GameEvent;
import org.belnolix.bemko.mastermind.view.calls.Call;
import org.belnolix.bemko.mastermind.view.calls.ShowChatMessageCall;
import org.belnolix.bemko.mastermind.view.calls.ShowErrorCall;
import org.belnolix.bemko.mastermind.view.calls.ShowGameInfoCall;
import org.belnolix.bemko.mastermind.view.calls.ShowInfoCall;
import org.belnolix.bemko.mastermind.view.calls.ShowPlayersRankingCall;
import org.belnolix.bemko.mastermind.view.calls.ShowWinnersListCall;
import org.belnolix.bemko.mastermind.view.calls.UpdateGameState;

/** Klasa obsluguje siec, w ramach polaczenia z klientami.
*
*/
class ControlerNetworkModule {
  private final ConnectedPlayers connectedPlayers; // obiekt przechowuje informacje o podłączonych graczach
  private final BlockingQueue<PlayerGameEvent> playerEventQueue = new LinkedBlockingQueue<>();// kolejka zdarzeń, sluzy do przekazania danych oraz komunikacji kontrolera z modelem
  private volatile ServerThread serverThread; // obsluguje gniazdo serwera

	ControlerNetworkModule(int portNumber, GameType gameType) throws IOException {
		connectedPlayers = new ConnectedPlayers();
		serverThread = new ServerThread(portNumber, gameType);
		serverThread.start();
	}
	
	/**
	 * zwróć kolejkę zdarzeń od graczy
	 * @return playerEventQueue
	 */
	BlockingQueue<PlayerGameEvent> getPlayerEventQueue() {
		return playerEventQueue;
	}
	
	/**
	 * zatrzymaj wątek serwera; zamknięcie gniazda przerywa oczekiwanie na połączenie i kończy pętlę
	 */
	void killServerThread() {
		ServerThread stoppedThread = serverThread;
		serverThread = null;
		try {
			stoppedThread.serverSocket.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * wyłącz z listy połączonych graczy
	 * @param playerID przekazany gracz
	 */
	void removePlayer(PlayerID playerID) {
		if (connectedPlayers.isConnected(playerID)) {
			connectedPlayers.remove(playerID);
		}
	}
	
	/**
	 * wyślij wiadomość gracza do innych użytkowników
	 * @param chatInputMessage wiadomość przekazana
	 */
	void sendChatMessage(ChatInputMessage chatInputMessage) {
		ShowChatMessageCall showChatMessageCall = new ShowChatMessageCall(chatInputMessage);
		for (PlayerID playerID : connectedPlayers.getPlayersIDSet()) {
			try {
				connectedPlayers.send(playerID, showChatMessageCall);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * wyślij wiadomość o błędzie do gracza
	 * @param playerID przekazywany gracz
	 * @param errorMessage wiadomość o błędzie
	 */
	void sendError(PlayerID playerID, ErrorMessage errorMessage) {
		try {
			connectedPlayers.send(playerID, new ShowErrorCall(errorMessage));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * wyślij informację o grze do wszystkich graczy
	 * @param gameInfoMessage nowa wiadomość z treścią
	 */
	void sendGameInfo(GameInfoMessage gameInfoMessage) {
		ShowGameInfoCall showGameInfoCall = new ShowGameInfoCall(gameInfoMessage);
		for (PlayerID playerID : connectedPlayers.getPlayersIDSet()) {
			try {
				connectedPlayers.send(playerID, showGameInfoCall);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * wyślij stan gry do gracza, którego ten stan dotyczy
	 * @param gameState stan gry gracza
	 */
	void sendGameState(GameStateFake gameState) {
		try {
			connectedPlayers.send(gameState.getPlayerID(), new UpdateGameState(gameState));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** wyślij graczowi wiadomość informacyjną
	 * @param playerID gracz przekazany
	 * @param infoMessage wiadomość informacyjna
	 */
	void sendInfo(PlayerID playerID, InfoMessage infoMessage) {
		try {
			connectedPlayers.send(playerID, new ShowInfoCall(infoMessage));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/** wyślij graczowi ranking graczy
	 * @param playerID gracz przekazany
	 * @param playersRanking wartości punktów z gry
	 */
	void sendPlayersRanking(PlayerID playerID, List<PlayerPoints> playersRanking) {
		try {
			connectedPlayers.send(playerID, new ShowPlayersRankingCall(playersRanking));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * pokaż listę zawierającą zwycięzców 
	 * @param winnersNicknames nicki użytkoników
	 */
	void sendWinnersLists(List<Nickname> winnersNicknames) {
		ShowWinnersListCall showWinnersListCall = new ShowWinnersListCall(winnersNicknames);
		for (PlayerID playerID : connectedPlayers.getPlayersIDSet()) {
			try {
				connectedPlayers.send(playerID, showWinnersListCall);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * ConnectedPlayers przechowuje strumienie wyjściowe do połączonych graczy,
	 * przypisane do ich PlayerID.
	 */
	private class ConnectedPlayers {
		private final Map<PlayerID, ObjectOutputStream> outputStreams ;
		
		ConnectedPlayers() {
			outputStreams = new ConcurrentHashMap<>();
		}
		
		/**
		 * Dodaj gracza i informacje o połączeniu z nim do mapy.
		 * @param playerID Id dodawanego gracza
		 * @param objectOutputStream informacje o połączeniu z graczem
		 */
		void add(PlayerID playerID, ObjectOutputStream objectOutputStream) {
			outputStreams.put(playerID, objectOutputStream);
		}
		
		/**
		 * Zwraca zbiór Id połączonych graczy.
		 * @return	zbiór Id graczy
		 */
		Set<PlayerID> getPlayersIDSet() {
			return outputStreams.keySet();
		}
		
		/**
		 * sprawdz czy gracz jest polaczony z serwerem.
		 * @param playerID gracz ktory jest sprawdzany
		 * @return true jesli gracz jest polaczony, w przeciwnym razie false
		 */
		boolean isConnected(PlayerID playerID) {
			return outputStreams.containsKey(playerID);
		}
		
		/**
		 * Usuwa gracza i informacje o polaczeniu z nim z mapy.
		 * @param playerID Id usuwanego gracza
		 */
		void remove(PlayerID playerID) {
			outputStreams.remove(playerID);
		}
		
		/**
		 * Wysyla wiadomosc do gracza
		 * @param playerID Id gracza, ktory dostanie wiadomosc
		 * @param call wiadomosc, ktora ma dostac uzytkownik
		 * @throws IOException gdy zapis do strumienia sie nie powiedzie
		 */
		void send(PlayerID playerID, Call call) throws IOException {
			outputStreams.get(playerID).writeObject(call);
		}
	}
	
	/**
	 * ServerThread czeka na nowych graczy i dla kazdego z nich tworzy i uruchamia
	 * watek ktory utrzymuje polaczenie z nim. Jesli gra jest w trybie singleplayer, 
	 * watek konczy swoje dzialanie po zaakceptowaniu porzenia przez pierwszego gracza.
	 */
	private class ServerThread extends Thread {
		private final ServerSocket serverSocket;
		private final GameType gameType;
		
		/**
		 * Tworzy watek serwera
		 * @param portNumber Port, na ktorym watek bedzie oczekiwal polaczen.
		 * @param gameType jaki tryb jest obecnie wykorzystywany
		 * @throws IOException gdy nie mozna otworzyc gniazda serwera
		 */
		public ServerThread(int portNumber, GameType gameType) throws IOException {
			super("ServerThread");
			this.gameType = gameType;
			serverSocket = new ServerSocket(portNumber);
		}
		
		/**
		 * Dopoki watek nie zostal zatrzymany, oczekuje na nowego gracza. Jesli otrzyma polaczenie, uruchamia
		 * watek UserThread obslugujacy uzytkownika oraz tworzy strumien wyjsciowy do tego gracza.
		 * Jesli aktualny tryb rozgrywki to singleplayer, konczy dzialanie po przyjeciu pierwszego
		 * gracza. W przeciwnym razie oczekuje na kolejnych graczy.
		 */
		@Override
		public void run() {
			Socket clientSocket = null;
			
			while (serverThread == this) {
				try {
					clientSocket = serverSocket.accept();
				} catch (IOException e) {
					e.printStackTrace();
					continue;
				}
				
				PlayerID connectedPlayerID = PlayerID.newPlayerID();
				UserThread userThread = new UserThread(clientSocket, connectedPlayerID);
				
				try {
					connectedPlayers.add(connectedPlayerID, new ObjectOutputStream(clientSocket.getOutputStream()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				userThread.start();
				
				if (gameType.isSingleplayer()) {
					break;
				}
			}
			
			try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Klasa obsługująca połączenie z klientem.
	 * Cała komunikacja z klientem przez połączenie jest realizowana przy pomocy 
	 * obiektów klasy GameEvent.
	 */
	private class UserThread extends Thread {
		private final Socket clientSocket;
		private final PlayerID playerID;
		
		/**
		 * Tworzy wątek obługujący gracza.
		 * @param clientSocket Gniazdo otrzymywane po nawiązaniu połączenia z klientem.
		 * @param playerID Id gracza, którego obsługuje wątek.
		 */
		public UserThread(Socket clientSocket, PlayerID playerID) {
			super("UserThread");
			this.clientSocket = clientSocket;
			this.playerID = playerID;
		}
		
		/** 
		 * Metoda nasłuchuje wiadomości od gracza,
		 * które następnie zapisuje w kolejce zdarzeń gry.
		 */
		@Override
		public void run() {
			GameEvent inputGameEvent = null;
			ObjectInputStream inputStream = null;
			
			try {
				inputStream = new ObjectInputStream(clientSocket.getInputStream());
				inputStream.setObjectInputFilter(ObjectInputFilter.Config.createFilter(
						"org.belnolix.bemko.mastermind.**;java.lang.*;java.util.*;!*")); //$NON-NLS-1$
			} catch (IOException e) {
				// Polaczenie zerwane zaraz po nawiazaniu - gracz dolacza i od razu zostaje odlaczony.
				e.printStackTrace();
				playerEventQueue.add(new PlayerGameEvent(new NewPlayerConnectedEvent(playerID), null));
				playerEventQueue.add(new PlayerGameEvent(new PlayerDisconnectedEvent(playerID), null));
				return;
			}
			
			// NewPlayerConnectedEvent jest zapisywane do kolejki zdarzen
			playerEventQueue.add(new PlayerGameEvent(new NewPlayerConnectedEvent(playerID), null));
			
			// Dopoki polaczenie istnieje sprawdzaj czy nie dostales jakiejs wiadomosci; jesli tak
			// zapisz ja do kolejki zdarzen jako PlayerGameEvent.
			while (connectedPlayers.isConnected(playerID)) {
				try {
					inputGameEvent = (GameEvent) inputStream.readObject();
				} catch (IOException e) {
					// Polaczenie zerwane - gracz zostal odlaczony od gry.
					playerEventQueue.add(new PlayerGameEvent(new PlayerDisconnectedEvent(playerID), null));
					break;
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					continue;
				}
				
				playerEventQueue.add(new PlayerGameEvent(inputGameEvent, playerID));
			}
			
			try {
				inputStream.close();
				clientSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
