/*
 * Runs a real single-player server on a free local port and plays it through one recording client.
 * Tests read the secret code straight from the model, submit rows that hit or miss it on purpose,
 * and check the board states and messages the server sends back: refused rows, feedback keys, the
 * revealed code at the end, and the empty board of a new game.
 */
package org.belnolix.bemko.mastermind.view;

import static org.belnolix.bemko.mastermind.view.RecordingClient.code;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.Feedback;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.GameType;
import org.belnolix.bemko.mastermind.GuessNum;
import org.belnolix.bemko.mastermind.InfoMessage;
import org.belnolix.bemko.mastermind.Key;
import org.belnolix.bemko.mastermind.controller.Messages;
import org.belnolix.bemko.mastermind.model.Model;
import org.belnolix.bemko.mastermind.model.ModelAccess;
import org.junit.jupiter.api.Test;

/**
 * Single player: the game's own server (Model, Controller) with the player's view connected over
 * localhost, as SinglePlayerGame joins them.
 */
class SinglePlayerGameTest {
	private final Model model = new Model(GameType.SINGLEPLAYER);

	private RecordingClient start() throws Exception {
		return RecordingClient.join(RecordingClient.startServer(model, GameType.SINGLEPLAYER));
	}

	/**
	 * Copies one row into an EnumMap so it can be compared with the model's code by content,
	 * whatever map type that code uses.
	 */
	private static Map<Field, Colour> colours(GameStateFake state, GuessNum guessNum) {
		Map<Field, Colour> colours = new EnumMap<>(Field.class);
		for (Field field : Field.values())
			colours.put(field, state.getGuess(guessNum).getColour(field));
		return colours;
	}

	@Test
	void fullRowGetsKeysEmptyPegIsRefusedAndRightGuessEndsTheGame() throws Exception {
		RecordingClient player = start();
		Map<Field, Colour> solution = ModelAccess.solutionOf(model);
		Colour[] miss = code(solution, true);

		// Only four of the five pegs are filled before submitting.
		for (int i = 0; i < 4; i++) {
			player.net.sendColourChooseClick(miss[i]);
			player.net.sendGuessClick(GuessNum.G1, Field.values()[i]);
		}
		player.net.sendSubmitGuess();
		// The colour click is sent after the submit and is handled after it, so the state showing
		// that colour proves the incomplete row was still active after the submit was processed.
		player.net.sendColourChooseClick(miss[4]);
		GameStateFake state = player.next(GameStateFake.class, s -> s.getActiveColour() == miss[4]);
		assertEquals(GuessNum.G1, state.getActiveGuess(), "a row with an empty peg is refused");

		// submit clicks all five pegs again, including the four already set, then waits for the
		// next row.
		state = player.submit(miss);
		assertEquals(GuessNum.G2, state.getActiveGuess());
		// Feedback is read per field: the four pegs matching the code give black keys and the
		// changed fifth peg gives none.
		assertEquals(List.of(Key.BLACK, Key.BLACK, Key.BLACK, Key.BLACK, Key.NULL),
				List.copyOf(state.getFeedback(GuessNum.G1).getKeys().values()));

		state = player.submit(code(solution, false));
		// A right guess moves the active row to the solution row, which now shows the code.
		assertEquals(GuessNum.SOLUTION, state.getActiveGuess());
		assertEquals(solution, colours(state, GuessNum.SOLUTION));
		player.next(InfoMessage.class, i -> i.getTitle().equals(Messages.getString("Controller.9"))); //$NON-NLS-1$
	}

	@Test
	void tenthMissRevealsTheCode() throws Exception {
		RecordingClient player = start();
		Map<Field, Colour> solution = ModelAccess.solutionOf(model);
		GameStateFake state = null;
		// Ten misses use up every guess row, after which the code is revealed as after a win.
		for (int i = 0; i < 10; i++)
			state = player.submit(code(solution, true));

		assertEquals(GuessNum.SOLUTION, state.getActiveGuess());
		assertEquals(solution, colours(state, GuessNum.SOLUTION));
		player.next(InfoMessage.class, i -> i.getTitle().equals(Messages.getString("Controller.12"))); //$NON-NLS-1$
	}

	@Test
	void newGameGivesEmptyBoard() throws Exception {
		RecordingClient player = start();
		Map<Field, Colour> solution = ModelAccess.solutionOf(model);
		// One miss leaves a row with colours and keys, so that the reset below can be checked.
		player.submit(code(solution, true));

		player.net.sendNewGame();
		GameStateFake state = player.next(GameStateFake.class, s -> s.getActiveGuess() == GuessNum.G1);
		// Every guess row must be empty and every feedback must equal a new Feedback, while the
		// solution row stays hidden and has no feedback to check.
		for (GuessNum guessNum : GuessNum.values()) {
			for (Field field : Field.values())
				assertEquals(guessNum == GuessNum.SOLUTION ? Colour.HIDDEN : Colour.NULL,
						state.getGuess(guessNum).getColour(field));
			if (guessNum != GuessNum.SOLUTION)
				assertEquals(new Feedback().getKeys(), state.getFeedback(guessNum).getKeys());
		}
	}
}
