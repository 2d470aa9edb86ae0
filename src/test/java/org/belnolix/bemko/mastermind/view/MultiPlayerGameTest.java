/*
 * Runs a real multiplayer server on a free local port and connects several recording clients to
 * it. Each test joins players, drives them through the client network module and waits on each
 * player's received queue for the announcements, board states, errors, chat, rankings and winners
 * lists the server sends. Waits match by type and predicate and skip everything else, so unrelated
 * messages in between do not break a test, but a missing one fails after the timeout.
 */
package org.belnolix.bemko.mastermind.view;

import static org.belnolix.bemko.mastermind.view.RecordingClient.code;
import static org.belnolix.bemko.mastermind.view.RecordingClient.join;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import org.belnolix.bemko.mastermind.controller.ChatOutputMessage;
import org.belnolix.bemko.mastermind.controller.Messages;
import org.belnolix.bemko.mastermind.model.Model;
import org.belnolix.bemko.mastermind.model.ModelAccess;
import org.belnolix.bemko.mastermind.view.calls.ShowPlayersRankingCall;
import org.belnolix.bemko.mastermind.view.calls.ShowWinnersListCall;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Multiplayer: the game's own server in MULTIPLAYER mode with several players' views connected over
 * localhost, as HostGame and JoinGame join them.
 */
class MultiPlayerGameTest {
	/**
	 * Each test gets a fresh model and server; the tests read its secret code directly so that
	 * they can win or miss on purpose.
	 */
	private final Model model = new Model(GameType.MULTIPLAYER);
	private int port;

	@BeforeEach
	void startServer() throws Exception {
		port = RecordingClient.startServer(model, GameType.MULTIPLAYER);
	}

	private static String joined(RecordingClient player) {
		// The announcement is built from the player's current nick, so it must be called before
		// that player changes it.
		return player.state.getNickname() + Messages.getString("Controller.5"); //$NON-NLS-1$
	}

	private static String timeCounter(int key) {
		// These texts come from the model package's resource bundle, not from the controller's
		// bundle used elsewhere in this class.
		return org.belnolix.bemko.mastermind.model.Messages.getString("TimeCounter." + key); //$NON-NLS-1$
	}

	private static List<Nickname> winners(RecordingClient player, int seconds) throws InterruptedException {
		// Returns the first winners list received, skipping anything queued before it.
		return player.next(ShowWinnersListCall.class, w -> true, seconds).getWinnersNicknames();
	}

	@Test
	void hostGetsOwnBoardWithPlayersList() throws Exception {
		RecordingClient host = join(port);

		// The host is the only player, so the list of players holds just its own nick.
		assertEquals(GuessNum.G1, host.state.getActiveGuess());
		assertEquals(List.of(host.state.getNickname()), host.state.getPlayersNicknames());
	}

	@Test
	void joinOpensBoardOnRunningGameOnly() throws Exception {
		RecordingClient host = join(port);
		RecordingClient guest = join(port);

		assertEquals(GuessNum.G1, guest.state.getActiveGuess());
		assertEquals(List.of(host.state.getNickname(), guest.state.getNickname()),
				guest.state.getPlayersNicknames());

		// Binding to port 0 yields a free port; once the probe is closed nothing listens there, so
		// connecting must be refused.
		int noGame;
		try (ServerSocket probe = new ServerSocket(0)) {
			noGame = probe.getLocalPort();
		}
		assertThrows(ConnectException.class, () -> new ViewNetworkModule(guest).connectToServer("localhost", noGame)); //$NON-NLS-1$

		// A server that closes the connection at once: the player is told the connection is lost.
		try (ServerSocket closing = new ServerSocket(0)) {
			RecordingClient client = new RecordingClient();
			client.net.connectToServer("localhost", closing.getLocalPort()); //$NON-NLS-1$
			// The client connects before accept is called; the connection completes from the
			// backlog, and closing it right away must reach the player as the lost-connection
			// error.
			closing.accept().close();
			client.next(ErrorMessage.class, e -> e.getMessage()
					.equals(org.belnolix.bemko.mastermind.view.Messages.getString("ViewNetworkModule.2"))); //$NON-NLS-1$
		}
	}

	@Test
	void everyoneIsToldWhoJoinedAndLeft() throws Exception {
		RecordingClient first = join(port);
		RecordingClient second = join(port);
		Nickname firstNick = first.state.getNickname();

		first.nextInfo(joined(second));
		// The board state waited for is the one listing both players, which can come after other
		// states.
		first.next(GameStateFake.class, s -> s.getPlayersNicknames().size() == 2);

		second.leave();
		first.nextInfo(second.state.getNickname() + Messages.getString("Controller.8")); //$NON-NLS-1$
		// After the other player leaves, the remaining player's board lists only its own nick.
		first.next(GameStateFake.class, s -> s.getPlayersNicknames().equals(List.of(firstNick)));
	}

	@Test
	void chatMessageReachesEveryoneWithSendersNick() throws Exception {
		RecordingClient first = join(port);
		RecordingClient second = join(port);

		second.net.sendChatMessage(new ChatOutputMessage("czesc")); //$NON-NLS-1$
		String expected = second.state.getNickname() + ": czesc"; //$NON-NLS-1$
		// The sender also receives its own message back, in the same form as everyone else.
		assertEquals(expected, first.next(ChatInputMessage.class, m -> true).toString());
		assertEquals(expected, second.next(ChatInputMessage.class, m -> true).toString());
	}

	@Test
	void newNickIsAnnouncedAndTakenNickIsRefusedToItsSenderOnly() throws Exception {
		RecordingClient first = join(port);
		RecordingClient second = join(port);
		Nickname ala = new Nickname("Ala"); //$NON-NLS-1$

		String oldNick = first.state.getNickname().toString();
		// The announcement uses the nick before the change, so the old nick is read first.
		first.net.sendChangeNick(ala);
		String announced = Messages.getString("Controller.2") + oldNick + Messages.getString("Controller.3") //$NON-NLS-1$ //$NON-NLS-2$
				+ ala + Messages.getString("Controller.4"); //$NON-NLS-1$
		first.nextInfo(announced);
		second.nextInfo(announced);
		second.next(GameStateFake.class, s -> s.getPlayersNicknames().contains(ala));

		second.net.sendChangeNick(ala);
		second.next(ErrorMessage.class, e -> e.getTitle().equals(Messages.getString("Controller.0"))); //$NON-NLS-1$
		first.net.sendGetPlayersRankingEvent();
		Object received;
		// The ranking reply ends the check: every message the first player receives before it must
		// not be the error meant for the second player.
		while (!((received = first.next(Object.class, o -> true)) instanceof ShowPlayersRankingCall))
			assertFalse(received instanceof ErrorMessage, "the error goes to its sender only"); //$NON-NLS-1$

		// A nick sent right after connecting, before the board arrives.
		Nickname ola = new Nickname("Ola"); //$NON-NLS-1$
		RecordingClient third = new RecordingClient();
		third.net.connectToServer("localhost", port); //$NON-NLS-1$
		// The nick is sent without waiting for the board, so the server must already accept a nick
		// change from a player who has only just connected.
		third.net.sendChangeNick(ola);
		first.next(GameStateFake.class, s -> s.getPlayersNicknames().contains(ola));
	}

	@Test
	void rankingShowsPointsMostFirst() throws Exception {
		RecordingClient first = join(port);
		RecordingClient second = join(port);
		Map<Field, Colour> solution = ModelAccess.solutionOf(model);

		second.submit(code(solution, false));
		first.submit(code(solution, false));
		// The second player solved first, so it heads the winners list.
		assertEquals(List.of(second.state.getNickname(), first.state.getNickname()), winners(first, 5));

		first.net.sendGetPlayersRankingEvent();
		List<String> ranking = new ArrayList<>();
		for (PlayerPoints points : first.next(ShowPlayersRankingCall.class, r -> true).getPlayersRankingList())
			ranking.add(points.getNickname() + "=" + points.getPoints()); //$NON-NLS-1$
		// The first solver is expected to get 5 points and the second 3, and the ranking lists the
		// higher score first.
		assertEquals(List.of(second.state.getNickname() + "=5", first.state.getNickname() + "=3"), ranking); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void winnerWhoLeftIsLeftOutOfWinnersList() throws Exception {
		RecordingClient first = join(port);
		RecordingClient second = join(port);
		Map<Field, Colour> solution = ModelAccess.solutionOf(model);

		second.submit(code(solution, false));
		second.leave();
		first.nextInfo(second.state.getNickname() + Messages.getString("Controller.8")); //$NON-NLS-1$
		// The first player wins after the earlier winner has left, and only the player still
		// connected is expected in the list.
		first.submit(code(solution, false));
		assertEquals(List.of(first.state.getNickname()), winners(first, 5));
	}

	@Test
	void winStartsCountdownInEveryRound() throws Exception {
		RecordingClient first = join(port);
		RecordingClient second = join(port);

		// Round 1 ends when the countdown runs out.
		first.submit(code(ModelAccess.solutionOf(model), false));
		second.nextInfo(first.state.getNickname() + Messages.getString("Controller.11")); //$NON-NLS-1$
		second.nextInfo(timeCounter(1));
		for (int key : new int[] { 2, 3, 0 })
			second.next(GameInfoMessage.class, m -> m.toString().equals(timeCounter(key)), 40);
		for (RecordingClient player : List.of(first, second)) {
			assertEquals(List.of(first.state.getNickname()), winners(player, 40));
			player.net.sendContinueGame();
			// Each player must send continue itself and get back an empty board at the first row.
			player.next(GameStateFake.class, s -> s.getActiveGuess() == GuessNum.G1);
		}

		// Round 2: the countdown starts again, and the round ends once everybody has finished.
		Map<Field, Colour> solution = ModelAccess.solutionOf(model);
		first.submit(code(solution, false));
		second.nextInfo(timeCounter(1));
		// Ten misses use up all of the second player's rows, so every player has finished.
		for (int i = 0; i < 10; i++)
			second.submit(code(solution, true));
		second.next(InfoMessage.class, m -> m.getTitle().equals(Messages.getString("Controller.12"))); //$NON-NLS-1$
		// The winners list must come within 5 seconds, that is once everybody has finished and not
		// when the countdown runs out.
		assertEquals(List.of(first.state.getNickname()), winners(second, 5));
	}
}
