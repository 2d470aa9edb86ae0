package org.belnolix.bemko.mastermind.controller;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import org.belnolix.bemko.mastermind.ErrorMessage;
import org.belnolix.bemko.mastermind.GameInfoMessage;
import org.belnolix.bemko.mastermind.GameType;
import org.belnolix.bemko.mastermind.InfoMessage;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.PlayerID;
import org.belnolix.bemko.mastermind.events.ChangeNickEvent;
import org.belnolix.bemko.mastermind.events.ColourChooseEvent;
import org.belnolix.bemko.mastermind.events.ContinueGameEvent;
import org.belnolix.bemko.mastermind.events.GameEvent;
import org.belnolix.bemko.mastermind.events.GetPlayersRankingEvent;
import org.belnolix.bemko.mastermind.events.GuessClickEvent;
import org.belnolix.bemko.mastermind.events.NewGameReqestEvent;
import org.belnolix.bemko.mastermind.events.SendChatMessageEvent;
import org.belnolix.bemko.mastermind.events.SubmitGuessEvent;
import org.belnolix.bemko.mastermind.model.FinishGameEvent;
import org.belnolix.bemko.mastermind.model.ModelInterface;
import org.belnolix.bemko.mastermind.model.PlayerNicknameExistsException;
import org.belnolix.bemko.mastermind.model.PlayerNotExistsException;

/**
 * Klasa Controller odbiera zdarzenia ktore wykonuje gracz i je wykonuje.
 *
 */
public class Controller {
	private final ModelInterface model;
	private final GameType gameType;
	private final ControlerNetworkModule networkModule;
	private final BlockingQueue<PlayerGameEvent> playerEventQueue;
	private final Map<Class<? extends GameEvent>, Action> actions;
	
	/**
	 * Tworzy kontroler aplikacji
	 * @param model implementacja modelu
	 * @param portNumber port na ktorym kontroler bedzie oczekiwac przychodzacych polaczen
	 * @param gameType tryb gry (singleplayer lub multiplayer)
	 * @throws IOException gdy nie mozna uruchomic serwera
	 */
	public Controller(ModelInterface model, int portNumber, GameType gameType) throws IOException {
		this.model = model;
		this.gameType = gameType;
		networkModule = new ControlerNetworkModule(portNumber, gameType);
		playerEventQueue = networkModule.getPlayerEventQueue();
		model.setBlockingQueue(playerEventQueue);

		actions = new HashMap<>();
		fillActionsMap();
	}

	/**
	 *  Rozpoczyna nowa gre, a nastepnie w nieskonczonej petli pobiera zdarzenia
	 *  z kolejki i wykonuje przypisane do nich akcje.
	 */
	public void begin() {
		PlayerGameEvent event = null;
		model.startNewGame();

		while (true) {
			try {
				event = playerEventQueue.take();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			actions.get(event.getEventClass()).perform(event); 
		}
	}
	
	@Override 
	protected void finalize() throws Throwable { 
		super.finalize(); 
		networkModule.killServerThread(); 
	} 
	
	/**
	 * Wypelnia mape akcji ktore sa wykonywane przez obiekty tej klasy.
	 */
	private void fillActionsMap() { 
		actions.put(NewPlayerConnectedEvent.class, new ActionNewPlayerConnected()); 
		actions.put(PlayerDisconnectedEvent.class, new ActionPlayerDisconnected()); 
		actions.put(NewGameReqestEvent.class, new ActionNewGameRequest()); 
		actions.put(FinishGameEvent.class, new ActionFinishGame()); 
		actions.put(SendChatMessageEvent.class, new ActionSendChatMessage()); 
		actions.put(ChangeNickEvent.class, new ActionChangeNick());
		actions.put(SubmitGuessEvent.class, new ActionSubmitGuess()); 
		actions.put(ColourChooseEvent.class, new ActionColourChoose()); 
		actions.put(GuessClickEvent.class, new ActionGuessClick());
		actions.put(SendGameInfoEvent.class, new ActionSendGameInfoMessage());
		actions.put(ContinueGameEvent.class, new ActionContinueGame());
		actions.put(GetPlayersRankingEvent.class, new ActionGetPlayersRanking());
	}
	
	/**
	 *  Wysyla do wszystkich graczy ich obecny stan (dane odczytywane przez View).
	 */
	private void updateAllViews() {
		Collection<PlayerID> playerIDs = model.getPlayerIDs();
		
		for (PlayerID playerID : playerIDs) {
			networkModule.sendGameState(model.getPlayerState(playerID));
		}
	}
	
	
	/**
	 * Abstrakcyjna akcja z metoda perform, wykonujaca zdarzenie
	 * przekazane w parametrze gameEvent.
	 */
	private abstract class Action {
		public abstract void perform(PlayerGameEvent gameEvent);
	}
	
	/**
	 * Akcja zmieniajaca nick gracza.
	 * 
	 *
	 */
	private class ActionChangeNick extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			ChangeNickEvent changeNickEvent = (ChangeNickEvent) playerGameEvent.getGameEvent();
			Nickname oldNick = model.getPlayerNickname(playerGameEvent.getPlayerID());
			
			try {
				model.setPlayerNickname(playerGameEvent.getPlayerID(), changeNickEvent.getNick());
			} catch (PlayerNicknameExistsException e) {
				// Ten nick jest juz zajety.
				networkModule.sendError(playerGameEvent.getPlayerID(), new ErrorMessage(Messages.getString("Controller.0"), Messages.getString("Controller.1"))); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}
			
			// Gracz ${oldNick} zmienil nick na ${nowyNick}.
			networkModule.sendGameInfo(new GameInfoMessage(Messages.getString("Controller.2") + oldNick + Messages.getString("Controller.3") + changeNickEvent.getNick() + Messages.getString("Controller.4"))); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			updateAllViews();
		}
	}
	
	/**
	 * Akcja reprezentująca wybranie kolora przez gracza.
	 *
	 *
	 */
	private class ActionColourChoose extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			ColourChooseEvent colourChooseEvent = (ColourChooseEvent) playerGameEvent.getGameEvent();
			
			model.chooseColour(playerGameEvent.getPlayerID(), colourChooseEvent.getColour());
			networkModule.sendGameState(model.getPlayerState(playerGameEvent.getPlayerID()));
		}
	}
	
	/**
	 * Akcja wykonywana, gdy gracz chce (w multiplayer) 
	 * kontynuowac granie po zakonczeniu jednej rozgrywki.
	 *
	 */
	private class ActionContinueGame extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			if (gameType.isMultiplayer()) {
				model.continueGame(playerGameEvent.getPlayerID());
				networkModule.sendGameState(model.getPlayerState(playerGameEvent.getPlayerID()));
			}
		}
	}
	
	/**
	 * Akcja angażująca zakonczenie gry.
	 *
	 *
	 */
	private class ActionFinishGame extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			// Wyłącznie przez serwer!
			if (playerGameEvent.getPlayerID() == null) {
				model.finishGame();
				updateAllViews();
				networkModule.sendWinnersLists(model.getWinnersNicknamesList());
				model.startNewGame();
			}
		}
	}
	
	/**
	 * Akcja przekazująca ranking graczy do klienta.
	 *
	 */
	private class ActionGetPlayersRanking extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			networkModule.sendPlayersRanking(playerGameEvent.getPlayerID(), model.getPlayersRanking());
		}
	}
	
	/**
	 * Akcja angażująca klikniecie etykiety z kolem na ktore chce zgadywac.
	 *
	 *
	 */
	private class ActionGuessClick extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			GuessClickEvent guessClickEvent = (GuessClickEvent) playerGameEvent.getGameEvent();
			
			model.guessClick(playerGameEvent.getPlayerID(), guessClickEvent.getGuessNum(), guessClickEvent.getField());
			networkModule.sendGameState(model.getPlayerState(playerGameEvent.getPlayerID()));
		}
	}

	/**
	 * Akcja wykonywana po przyjęciu prosby o nowa gre. Wykonywana jedynie w trybie singleplayer.
	 *
	 *
	 */
	private class ActionNewGameRequest extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			if (gameType.isSingleplayer()) {
				model.startNewGame();
				networkModule.sendGameState(model.getPlayerState(playerGameEvent.getPlayerID()));
			}
		}
	}
	
	/**
	 * Akcja wywoływana, gdy nowy gracz dołącza do serwera.
	 *
	 *
	 */
	private class ActionNewPlayerConnected extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			PlayerID newPlayerID = ((NewPlayerConnectedEvent) playerGameEvent.getGameEvent()).getPlayerID();
			
			// LOCAL - bo to zdarzenie generowane TYLKO LOKALNIE
			if (playerGameEvent.getPlayerID() == null) {
				model.createPlayer(newPlayerID);
				networkModule.sendGameState(model.getPlayerState(newPlayerID));
				networkModule.sendGameInfo(new GameInfoMessage(model.getPlayerNickname(newPlayerID) + Messages.getString("Controller.5"))); //$NON-NLS-1$
				networkModule.sendInfo(newPlayerID, new InfoMessage(Messages.getString("Controller.6"), Messages.getString("Controller.7"))); //$NON-NLS-1$ //$NON-NLS-2$
				updateAllViews();
			}
		}
	}
	
	/**
	 * Akcja angażująca rozłączenie się gracza z serwerem.
	 *
	 */
	private class ActionPlayerDisconnected extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			PlayerID disconnectedPlayerID = ((PlayerDisconnectedEvent) playerGameEvent.getGameEvent()).getPlayerID();
			
			// LOCAL - bo to zdarzenie generowane TYLKO LOKALNIE
			if (playerGameEvent.getPlayerID() == null) {
				Nickname disconnectedPlayerNickname = model.getPlayerNickname(disconnectedPlayerID);
				
				try {
					model.deletePlayer(disconnectedPlayerID);
				} catch (PlayerNotExistsException e) {
					e.printStackTrace();
				}
				
				networkModule.removePlayer(disconnectedPlayerID);
				
				// Gracz ${nickname} opuscil rozgrywke.
				networkModule.sendGameInfo(new GameInfoMessage(disconnectedPlayerNickname + Messages.getString("Controller.8")));
				updateAllViews();
			}
		}
	}
	
	/**
	 * Akcja przesyłajaca wiadomosc od gracza do innych graczy.
	 *
	 *
	 */
	private class ActionSendChatMessage extends Action {

		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			SendChatMessageEvent sendChatMessageEvent = (SendChatMessageEvent) playerGameEvent.getGameEvent();
			ChatOutputMessage messageFromPlayer = sendChatMessageEvent.getChatMessage();
			ChatInputMessage messageToSend = new ChatInputMessage(messageFromPlayer, model.getPlayerNickname(playerGameEvent.getPlayerID()));
			networkModule.sendChatMessage(messageToSend);
		}
	}
	
	/**
	 * 
	 * Akcja przesyłajaca informację o grze do wszystkich graczy.
	 *
	 */
	private class ActionSendGameInfoMessage extends Action {

		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			SendGameInfoEvent sendGameInfoEvent = (SendGameInfoEvent) playerGameEvent.getGameEvent();
			GameInfoMessage gameInfoMessage = sendGameInfoEvent.getGameInfoMessage();
			networkModule.sendGameInfo(gameInfoMessage);
		}
	}
	

	/**
	 * Akcja wykonywana przez gracza w celu zatwierdzenia proby zgadniecia.
	 *
	 */
	private class ActionSubmitGuess extends Action {
		@Override
		public void perform(PlayerGameEvent playerGameEvent) {
			PlayerID playerID = playerGameEvent.getPlayerID();
			
			if (model.isSubmitGuessValid(playerID)) {
				boolean winningGuess = model.submitGuess(playerID);
				networkModule.sendGameState(model.getPlayerState(playerID));
				
				if (winningGuess) {
					networkModule.sendInfo(playerID, new InfoMessage(Messages.getString("Controller.9"), Messages.getString("Controller.10"))); //$NON-NLS-1$ //$NON-NLS-2$
					
					if (gameType.isMultiplayer()) {
						networkModule.sendGameInfo(new GameInfoMessage(model.getPlayerNickname(playerID) + Messages.getString("Controller.11"))); //$NON-NLS-1$
					}
				}
				
				if (!winningGuess && model.hasFinished(playerID)) {
					networkModule.sendInfo(playerID, new InfoMessage(Messages.getString("Controller.12"), Messages.getString("Controller.13"))); //$NON-NLS-1$ //$NON-NLS-2$
				
					if (gameType.isMultiplayer()) {
						networkModule.sendGameInfo(new GameInfoMessage(model.getPlayerNickname(playerID) + Messages.getString("Controller.14"))); //$NON-NLS-1$
					}
				}
			}
		}
	}
}
