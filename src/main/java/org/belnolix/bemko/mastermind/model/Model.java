package org.belnolix.bemko.mastermind.model;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.GameType;
import org.belnolix.bemko.mastermind.GuessNum;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.PlayerID;
import org.belnolix.bemko.mastermind.PlayerPoints;
import org.belnolix.bemko.mastermind.controller.PlayerGameEvent;

/**
 * Model class for models of single and multiplayer (server-side) game type.
 */
public class Model implements ModelInterface {
    /**
     * GameType which this model represents (single-/multipalyer or server/client).
     */
    private final GameType gameType;

    /**
     * Collection of players connected to the model.
     */
    private Players players;

    /**
     * The solution for current game.
     */
    private Solution solution;

    /**
     * The TimeCounter during which time players will try to guess the solution. It's active in {@code GameType.MULTIPLAYER}
     * and it's referring to {@code playerEventQueue}.
     */
    private TimeCounter timeCounter;

    /**
     * List of the players, who guessed the solution, in the order they guessed it.
     * The {@code winners.get(0)} won first place, {@code winners.get(1)} second and so on.
     */
    private List<PlayerID> winners;

    /**
     * Construct the Model object based on type of game it represents.
     *
     * @param gameType Type of game, which the model represents.
     */
    public Model(GameType gameType) {
        this.gameType = gameType;
        // Players keeps a back-reference to this model. Creating a player reads the current
        // solution, so startNewGame must run before createPlayer.
        players = new Players(this, this.gameType);
    }

    /**
     * Model Function.
     * Choose colour by player.
     *
     * @param playerID Player's ID.
     * @param colour   Chosen colour.
     * @see org.belnolix.bemko.mastermind.events.ColourChooseEvent
     */
    @Override
    public void chooseColour(final PlayerID playerID, final Colour colour) {
        players.get(playerID).chooseColour(colour);
    }

    /**
     * Model Function.
     * Continue game (next round).
     *
     * @param playerID Player's ID.
     * @see org.belnolix.bemko.mastermind.events.ContinueGameEvent
     */
    @Override
    public void continueGame(final PlayerID playerID) {
        // Resets the player only if startNewGame has produced a new solution since that player's
        // last reset; otherwise nothing changes.
        players.get(playerID).newGame();
    }

    /**
     * Model Function.
     * Create a new player.
     *
     * @param playerID New player's ID.
     * @see org.belnolix.bemko.mastermind.controller.NewPlayerConnectedEvent
     */
    @Override
    public void createPlayer(PlayerID playerID) {
        players.addNewPlayer(playerID);
    }

    /**
     * Model Function.
     * Delete player connected to the model with this ID.
     *
     * @param playerID Player's ID.
     * @throws PlayerNotExistsException Thrown when there is no player with {@code playerID} in the model.
     * @see org.belnolix.bemko.mastermind.controller.PlayerDisconnectedEvent
     */
    @Override
    public void deletePlayer(PlayerID playerID) throws PlayerNotExistsException {
        players.removePlayer(playerID);
    }

    /**
     * Model Function.
     * Finish the game for all players - solution revealing for everyone.
     */
    @Override
    public void finishGame() {
        // Reveals the solution to every player, including those still guessing; points and winners
        // are left as they are.
        for (Players.Player player : players.values()) {
            player.finishGame();
        }
    }

    /**
     * Model Function.
     * Get a collection of connected players (their IDs).
     *
     * @return Collection of connected players (their IDs).
     */
    @Override
    public Collection<PlayerID> getPlayerIDs() {
        // A copy, so callers can keep or change the result without touching the player map.
        return new HashSet<>(players.keySet());
    }

    /**
     * Model Function.
     * Get the nickname of the player with {@code playerID}.
     *
     * @param playerID Player's ID.
     * @return Player's nickname.
     */
    @Override
    public Nickname getPlayerNickname(PlayerID playerID) {
        return players.get(playerID).getNickname();
    }

    /**
     * Model Function.
     * Get a number of connected players.
     *
     * @return Number of connected players.
     */
    @Override
    public int getPlayersCount() {
        return players.size();
    }

    /**
     * Model Function.
     * Get players ranking: the list of players (sorted by points descending)
     * with number of points.
     *
     * @return Players ranking: the list of players (sorted by points descending)
     * with number of points.
     * @see org.belnolix.bemko.mastermind.events.GetPlayersRankingEvent
     */
    @Override
    public List<PlayerPoints> getPlayersRanking() {
        final List<PlayerPoints> rankingList = new LinkedList<>();
        for (Players.Player player : players.values()) {
            rankingList.add(new PlayerPoints(player.getNickname(), player.getPoints()));
        }

        // Order comes from PlayerPoints' natural ordering. Players that compare equal keep no
        // fixed order, because values() returns a HashSet.
        Collections.sort(rankingList);
        return rankingList;
    }

    /**
     * Get player's \"state\" - all data and actions, which the player should see in the frontend.
     *
     * @param playerID Player's ID.
     * @return Player's \"state\" - all data and actions, which the player should see in the frontend.
     * @see org.belnolix.bemko.mastermind.GameStateFake
     */
    @Override
    public GameStateFake getPlayerState(PlayerID playerID) {
        return players.get(playerID).getPlayerState();
    }

    /**
     * Get a complete winners ranking - list of the players, who guessed the solution, ordered from first to the last.
     *
     * @return Complete winners ranking - list of the players, who guessed the solution, ordered from first to the last.
     */
    @Override
    public List<Nickname> getWinnersNicknamesList() {
        final List<Nickname> winnersList = new LinkedList<>();
        // winners is null until startNewGame has run; winners who have since left are skipped.
        final Iterator<PlayerID> iter = winners.iterator();
        while (iter.hasNext()) {
            final Players.Player winner = players.get(iter.next());
            if (winner != null) {
                winnersList.add(winner.getNickname());
            }
        }
        return winnersList;

    }

    /**
     * Model Function.
     * Player's guess click event (choose {@code guessNum} guess and set its {@code field} to chosen colour).
     *
     * @param playerID Player's ID.
     * @param guessNum Number of guess chosen by player.
     * @param field    Field (colour spot) of chosen guess to be changed.
     * @see org.belnolix.bemko.mastermind.events.GuessClickEvent
     */
    @Override
    public void guessClick(final PlayerID playerID, final GuessNum guessNum, final Field field) {
        players.get(playerID).guessClick(guessNum, field);
    }

    /**
     * Model Function.
     * Check whether player finished the game (guessed the code or used the last guess).
     *
     * @param playerID Player's ID.
     * @return Is player's game finished.
     */
    @Override
    public boolean hasFinished(PlayerID playerID) {
        return players.get(playerID).hasFinished();
    }

    /**
     * Model Function.
     *
     * @param playerID Player's ID.
     * @return Is player's current guess valid (completed) - all its fields are not empty.
     */
    @Override
    public boolean isSubmitGuessValid(PlayerID playerID) {
        return players.get(playerID).isSubmitGuessValid();
    }

    /**
     * Model function for model in {@code GameType.MULTIPLAYER}.
     * Creates the time counter, which works with the queue of players events to model.
     * WARNING! This function is valid only in {@code GameType.MULTIPLAYER}.
     *
     * @param playerEventQueue Messages queue from players.
     */
    @Override
    public void setBlockingQueue(BlockingQueue<PlayerGameEvent> playerEventQueue) {
        // Replaces any earlier counter; startTimeCounter and stopTimeCounter need this to have
        // been called first.
        timeCounter = new TimeCounter(playerEventQueue);
    }

    /**
     * Model Function.
     * Changing player's nick.
     * WARNING! This function is valid only in {@code GameType.MULTIPLAYER}.
     *
     * @param playerID    Player's ID.
     * @param newNickname New nickname.
     * @throws PlayerNicknameExistsException Thrown when player with {@code newNickname} already exists in the model.
     * @see org.belnolix.bemko.mastermind.events.ChangeNickEvent
     */
    @Override
    public void setPlayerNickname(PlayerID playerID, Nickname newNickname) throws PlayerNicknameExistsException {
        players.setNickname(playerID, newNickname);
    }

    /**
     * Model Function.
     * Starts a new game: create a new solution and clear the winners list.
     * In singleplayer, players are also ordered to create new guesses.
     */
    @Override
    public void startNewGame() {
        // A fresh solution gets a new SolutionID, which is how Player.newGame detects the new
        // round.
        solution = new Solution();
        // Winners start empty, so places are counted from first again.
        winners = new LinkedList<>();

        // In multiplayer, each player is reset only when that player sends continueGame, so
        // finished boards stay visible until then.
        if (gameType.isSingleplayer()) {
            for (Players.Player player : players.values()) {
                player.newGame();
            }
        }
    }

    /**
     * Model Function.
     * Player submits his current guess.
     *
     * @param playerID Player's ID.
     * @return True if player guessed the solution code in this guess.
     * @see org.belnolix.bemko.mastermind.events.SubmitGuessEvent
     */
    @Override
    public boolean submitGuess(PlayerID playerID) {
        return players.get(playerID).submitGuess();
    }

    /**
     * Function for adding players to {@code winners} and at the same time adding points.
     * Points are based on {@code Place} (5 for first, 3 for second, 1 for third, 0 for later).
     *
     * @param playerID Id of player who has guessed the secret code first, second, (...)
     */
    void addToWinners(PlayerID playerID) {
        winners.add(playerID);
        // The place comes from the list size after adding. The third winner gives size 3, THIRD, 1
        // point; the fifth gives NONE, 0 points.
        players.get(playerID).addPoints(Place.getPlaceFromNumber(winners.size()));
    }

    /**
     * Get solution for current game.
     *
     * @return Solution for current game.
     */
    Solution getSolution() {
        return solution;
    }

    /**
     * Start time counter, when some players guessed the secret code and the rest still has chance to win.
     */
    void startTimeCounter() {
        // Needs setBlockingQueue to have been called, otherwise timeCounter is null.
        timeCounter.startCounter();
    }

    /**
     * Stop time counter, when all players have finished.
     */
    void stopTimeCounter() {
        timeCounter.stopCounter();
    }
}
