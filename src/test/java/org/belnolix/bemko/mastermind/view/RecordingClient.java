package org.belnolix.bemko.mastermind.view;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.ErrorMessage;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GameInfoMessage;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.GameType;
import org.belnolix.bemko.mastermind.GuessNum;
import org.belnolix.bemko.mastermind.InfoMessage;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.PlayerPoints;
import org.belnolix.bemko.mastermind.controller.ChatInputMessage;
import org.belnolix.bemko.mastermind.controller.Controller;
import org.belnolix.bemko.mastermind.controller.Messages;
import org.belnolix.bemko.mastermind.model.Model;
import org.belnolix.bemko.mastermind.view.calls.ShowPlayersRankingCall;
import org.belnolix.bemko.mastermind.view.calls.ShowWinnersListCall;

/**
 * Test helper: a headless player. It joins the game through the client's own
 * {@link ViewNetworkModule} and records everything the server shows it, in order.
 */
class RecordingClient implements ViewInterface {
	final BlockingQueue<Object> received = new LinkedBlockingQueue<>();
	final ViewNetworkModule net = new ViewNetworkModule(this);
	/** The last game state received. */
	volatile GameStateFake state;

	/** Starts a Controller on a free port, as HostGame and SinglePlayerGame do. */
	static int startServer(Model model, GameType gameType) throws IOException {
		int port;
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		Controller controller = new Controller(model, port, gameType);
		Thread thread = new Thread(controller::begin);
		thread.setDaemon(true);
		thread.start();
		return port;
	}

	/** Connects and waits for the board and the welcome message. */
	static RecordingClient join(int port) throws Exception {
		RecordingClient client = new RecordingClient();
		client.net.connectToServer("localhost", port); //$NON-NLS-1$
		client.next(InfoMessage.class, i -> i.getTitle().equals(Messages.getString("Controller.6"))); //$NON-NLS-1$
		return client;
	}

	<T> T next(Class<T> type, Predicate<T> test) throws InterruptedException {
		return next(type, test, 5);
	}

	/** Takes received objects until one of the given type passes the test. */
	<T> T next(Class<T> type, Predicate<T> test, int seconds) throws InterruptedException {
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
		while (true) {
			Object o = received.poll(end - System.nanoTime(), TimeUnit.NANOSECONDS);
			assertNotNull(o, "no " + type.getSimpleName() + " received"); //$NON-NLS-1$ //$NON-NLS-2$
			if (type.isInstance(o) && test.test(type.cast(o)))
				return type.cast(o);
		}
	}

	GameInfoMessage nextInfo(String text) throws InterruptedException {
		return next(GameInfoMessage.class, m -> m.toString().equals(text));
	}

	/** Fills the active row peg by peg with the given colours, submits it and waits for the next row. */
	GameStateFake submit(Colour... colours) throws InterruptedException {
		GuessNum row = state.getActiveGuess();
		for (int i = 0; i < colours.length; i++) {
			net.sendColourChooseClick(colours[i]);
			net.sendGuessClick(row, Field.values()[i]);
		}
		net.sendSubmitGuess();
		return next(GameStateFake.class, s -> s.getActiveGuess() != row);
	}

	/** The code itself, or (with miss) the code with its last peg changed. */
	static Colour[] code(Map<Field, Colour> solution, boolean miss) {
		Colour[] colours = solution.values().toArray(new Colour[0]);
		if (miss)
			colours[4] = colours[4] == Colour.RED ? Colour.BLUE : Colour.RED;
		return colours;
	}

	/** Leaves the game by closing the connection, as closing the window does. */
	void leave() throws Exception {
		java.lang.reflect.Field socket = ViewNetworkModule.class.getDeclaredField("clientSocket"); //$NON-NLS-1$
		socket.setAccessible(true);
		((Socket) socket.get(net)).close();
	}

	@Override
	public boolean connectToServer(String hostname, int portNumber) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void showChatMessage(ChatInputMessage inputMessage) {
		received.add(inputMessage);
	}

	@Override
	public void showError(ErrorMessage errorMessage) {
		received.add(errorMessage);
	}

	@Override
	public void showGameInfo(GameInfoMessage gameInfoMessage) {
		received.add(gameInfoMessage);
	}

	@Override
	public void showInfo(InfoMessage infoMessage) {
		received.add(infoMessage);
	}

	@Override
	public void showPlayersRanking(List<PlayerPoints> playersRankingList) {
		received.add(new ShowPlayersRankingCall(playersRankingList));
	}

	@Override
	public void showWinnersList(List<Nickname> winnersNicknames) {
		received.add(new ShowWinnersListCall(winnersNicknames));
	}

	@Override
	public void updateGameState(GameStateFake gameState) {
		state = gameState;
		received.add(gameState);
	}
}
