/*
 * Builds a serializable snapshot of one player's game: ID, guesses, feedbacks, active guess and
 * colour, the list of nicknames and the player's own nickname. The constructor deep-copies the
 * guess and feedback maps and copies the nickname list, so changes the caller makes to its own
 * maps and list afterwards are not seen here.
 */
package org.belnolix.bemko.mastermind;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Klasa przechowująca "fałszywy" stan obiektu klasy
 * {@code Players.Player} przechowywanego w serwerze.
 * Klasa wykorzystywana jest do przesyłania stanu
 * obiektu klasy {@code Players.Player}, ponieważ cały
 * obiekt zawiera nieiteresujące nas i przesyłane w nim
 * referencje na klasy Listener i Modelu.
 * 
 * @see org.belnolix.bemko.mastermind.model.Model
 */
public class GameStateFake implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private final PlayerID playerID;
	private final Map<GuessNum, Guess> guesses;
	private final Map<GuessNum, Feedback> feedbacks;
	private final GuessNum activeGuess;
	private final Colour activeColour;
	private final List<Nickname> playersNicknames;
	private final Nickname nickname;
	
	public GameStateFake( PlayerID playerID,
			  Map<GuessNum, Guess> guesses,
			  Map<GuessNum, Feedback> feedbacks,
			  GuessNum activeGuess,
			  Colour activeColour,
			  List<Nickname> playersNicknames,
			  Nickname nickname ) {
		this.playerID = playerID;
		
		// Fresh EnumMaps keyed by GuessNum; each entry is copied through the Guess and Feedback
		// copy constructors. Only keys present in the source maps are copied, so getGuess and
		// getFeedback return null for a GuessNum the caller never filled.
		this.guesses = new EnumMap<GuessNum, Guess>(GuessNum.class);
		this.feedbacks = new EnumMap<GuessNum, Feedback>(GuessNum.class);
		for( GuessNum g: GuessNum.values() ) {
			if( guesses.containsKey(g) )
				this.guesses.put(g, new Guess(guesses.get(g)));
			if( feedbacks.containsKey(g) )
				this.feedbacks.put(g, new Feedback(feedbacks.get(g)));
		}
		this.activeGuess = activeGuess;
		this.activeColour = activeColour;
		// The nicknames are copied into a new list, so a later add or remove on the caller's list
		// does not change this snapshot.
		this.playersNicknames = new LinkedList<Nickname>(); 
		this.playersNicknames.addAll(playersNicknames);
		this.nickname = nickname;
	}

	// getters
	public Colour getActiveColour() {
		return activeColour;
	}
	public GuessNum getActiveGuess() {
		return activeGuess;
	}
	public Feedback getFeedback(GuessNum guessNum) {
		return feedbacks.get(guessNum);
	}
	/**
	 * The snapshot's own map is returned, not a copy, so changes made through it alter this
	 * object.
	 */
	public Map<GuessNum, Feedback> getFeedbacks() {
		return feedbacks;
	}
	public Guess getGuess(GuessNum guessNum) {
		return guesses.get(guessNum);
	}
	public Map<GuessNum, Guess> getGuesses() {
		return guesses;
	}
	public Nickname getNickname() {
		return nickname;
	}
	public PlayerID getPlayerID() {
		return playerID;
	}
	/**
	 * The internal list is returned as is, so changes made through it alter this object.
	 */
	public List<Nickname> getPlayersNicknames() {
		return playersNicknames;
	}	
}
