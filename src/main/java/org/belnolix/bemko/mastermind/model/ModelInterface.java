package org.belnolix.bemko.mastermind.model;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.GuessNum;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.PlayerID;
import org.belnolix.bemko.mastermind.PlayerPoints;
import org.belnolix.bemko.mastermind.controller.PlayerGameEvent;

/**
 * Interface for models of game types.
 * Model interface provides methods (below) and data
 * responding to users actions on GUI, which gets either guesses info or solution feedbacks from the model.
 */
public interface ModelInterface {
    /**
     * Model Function.
     * Choose colour {@code colour} by player with {@code playerID}.
     *
     * @param playerID Player's ID.
     * @param colour   Chosen colour.
     * @see org.belnolix.bemko.mastermind.events.ColourChooseEvent
     */
    void chooseColour(final PlayerID playerID, final Colour colour);

    /**
     * Model Function.
     * Continue game (next round) after game finished.
     *
     * @param playerID Player's ID.
     * @see org.belnolix.bemko.mastermind.events.ContinueGameEvent
     */
    void continueGame(final PlayerID playerID);

    /**
     * Model Function.
     * Create a new player in the model.
     *
     * @param playerID New player's ID.
     * @see org.belnolix.bemko.mastermind.controller.NewPlayerConnectedEvent
     */
    void createPlayer(PlayerID playerID);

    /**
     * Model Function.
     * Delete player connected to the model with {@code playerID} ID.
     *
     * @param playerID Player's ID.
     * @throws PlayerNotExistsException Thrown when there is no player with {@code playerID} in the model.
     * @see org.belnolix.bemko.mastermind.controller.PlayerDisconnectedEvent
     */
    void deletePlayer(PlayerID playerID) throws PlayerNotExistsException;

    /**
     * Model Function.
     * Finish the game for all players - solution revealing.
     */
    void finishGame();

    /**
     * Model Function.
     * Get a collection of connected players (their IDs).
     *
     * @return Collection of IDs of all players connected to model.
     */
    Collection<PlayerID> getPlayerIDs();

    /**
     * Model Function.
     * Get the nickname of the player with {@code playerID}.
     *
     * @param playerID Player's ID.
     * @return Player's nickname.
     */
    Nickname getPlayerNickname(final PlayerID playerID);

    /**
     * Model Function.
     * Get a number of connected players.
     *
     * @return Number of connected players.
     */
    int getPlayersCount();

    /**
     * Model Function.
     * Get players ranking: the list of players (sorted by points descending)
     * with number of points.
     *
     * @return Players ranking: the list of players (sorted by points descending)
     * with number of points.
     * @see org.belnolix.bemko.mastermind.events.GetPlayersRankingEvent
     */
    List<PlayerPoints> getPlayersRanking();

    /**
     * Get player's \"state\" - all data and actions, which the player should see in the frontend.
     *
     * @param playerID Player's ID.
     * @return Player's \"state\" - all data and actions, which the player should see in the frontend.
     * @see org.belnolix.bemko.mastermind.GameStateFake
     */
    GameStateFake getPlayerState(PlayerID playerID);

    /**
     * Get a complete winners ranking - list of the players, who guessed the solution, ordered from first to the last.
     *
     * @return Complete winners ranking - list of the players, who guessed the solution, ordered from first to the last.
     */
    List<Nickname> getWinnersNicknamesList();

    /**
     * Model Function.
     * Player's guess click event (choose {@code guessNum} guess and set its {@code field} to chosen colour).
     *
     * @param playerID Player's ID.
     * @param guessNum Number of guess chosen by player.
     * @param field    Field (colour spot) of chosen guess to be changed.
     * @see org.belnolix.bemko.mastermind.events.GuessClickEvent
     */
    void guessClick(final PlayerID playerID, final GuessNum guessNum, final Field field);

    /**
     * Model Function.
     * Check whether player finished the game (guessed the code or used the last guess).
     *
     * @param playerID Player's ID.
     * @return Is player's game finished.
     */
    boolean hasFinished(PlayerID playerID);

    /**
     * Model Function.
     *
     * @param playerID Player's ID.
     * @return Is player's current guess valid (completed) - all its fields are not empty.
     */
    boolean isSubmitGuessValid(PlayerID playerID);

    /**
     * Model Function.
     * Sets the queue of players events to model.
     * WARNING! This function is valid only in {@code GameType.MULTIPLAYER}.
     *
     * @param playerEventQueue Messages queue from players.
     */
    void setBlockingQueue(BlockingQueue<PlayerGameEvent> playerEventQueue);

    /**
     * Model Function.
     * Changing player's nick.
     * WARNING! This function is valid only in {@code GameType.MULTIPLAYER}.
     *
     * @param playerID    Player's ID.
     * @param newNickname New nickname.
     * @throws PlayerNicknameExistsException Thrown when player with {@code newNickname}
     *                                       already exists in the model.
     * @see org.belnolix.bemko.mastermind.events.ChangeNickEvent
     */
    void setPlayerNickname(PlayerID playerID, Nickname newNickname) throws PlayerNicknameExistsException;

    /**
     * Model Function.
     * Starts a new game: create a new solution and order players to
     * create new guesses.
     */
    void startNewGame();

    /**
     * Model Function.
     * Player submits his current guess.
     *
     * @param playerID Player's ID.
     * @return True if player guessed the solution code in this guess.
     * @see org.belnolix.bemko.mastermind.events.SubmitGuessEvent
     */
    boolean submitGuess(PlayerID playerID);
}
