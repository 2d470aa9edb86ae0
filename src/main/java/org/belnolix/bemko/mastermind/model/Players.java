package org.belnolix.bemko.mastermind.model;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.Feedback;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.GameType;
import org.belnolix.bemko.mastermind.Guess;
import org.belnolix.bemko.mastermind.GuessNum;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.PlayerID;

/**
 * Collection class for data of players, connected to model of game type.
 */
class Players {
    /**
     * Collection of all players' nicknames.
     */
    private final Set<Nickname> nicknames;

    /**
     * Collection of all players connected to model with their {@code PlayerID}.
     */
    private final SortedMap<PlayerID, Player> playersMap;

    /**
     * Model object all players are connected to.
     */
    private final Model model;

    /**
     * Type of game, which model represents. Field for some of models differences.
     */
    private final GameType gameType;

    /**
     * Construct Players class based on the {@code gameType} and the model, which refers to it.
     *
     * @param model    Model which players connected to the controller are added to.
     * @param gameType Type of game, players want to play.
     */
    Players(Model model, GameType gameType) {
        this.model = model;
        this.gameType = gameType;

        // nicknames holds exactly the nickname of each entry in playersMap; any change to one must
        // update the other.
        nicknames = new HashSet<>();
        // TreeMap keeps players in PlayerID order, which fixes the order that getNicknamesList
        // returns.
        playersMap = new TreeMap<>();
    }

    /**
     * Model function.
     * Add new player (connected to controller) to the model.
     *
     * @param newPlayerID Player's ID in this model.
     */
    void addNewPlayer(PlayerID newPlayerID) {
        // The Player constructor reads the model's current solution, so startNewGame must have run
        // before any player is added.
        final Player newPlayer = new Player(newPlayerID);

        // An existing entry with the same ID is replaced.
        playersMap.put(newPlayerID, newPlayer);

        // The default nickname is built from the player number, e.g. number 3 gives "Player 3".
        newPlayer.setNickname(new Nickname("Player " + newPlayerID.getPlayerNumber()));
        nicknames.add(newPlayer.getNickname());
    }

    /**
     * Model function.
     * Get player with {@code playerID}.
     *
     * @param playerID PlayerID of player, which the model is refer to.
     * @return Player with {@code playerID} ID.
     */
    Player get(PlayerID playerID) {
        // Returns null for an unknown ID.
        return playersMap.get(playerID);
    }


    /**
     * Get a set of players connected to model (their PlayerIDs).
     *
     * @return All players, which the controller is refer to ({@code Players}), PlayerIDs set.
     */
    Collection<PlayerID> keySet() {
        // A live view of the map's keys; Model copies it before handing it out.
        return playersMap.keySet();
    }

    /**
     * Remove player with {@code playerID} from collection of players.
     *
     * @param playerID PlayerID of player, which the class is referring to.
     * @throws PlayerNotExistsException Thrown when there is no player with {@code playerID} in {@code Players}.
     */
    void removePlayer(PlayerID playerID) throws PlayerNotExistsException {
        if (containsPlayerID(playerID)) {
            // The nickname is looked up through the map, so it has to be removed before the map
            // entry.
            nicknames.remove(playersMap.get(playerID).getNickname());
            playersMap.remove(playerID);
        } else {
            throw new PlayerNotExistsException(playerID);
        }
    }

    /**
     * Model Function.
     * Changing player's nick.
     *
     * @param playerID    Player's ID.
     * @param newNickname New nickname.
     * @throws PlayerNicknameExistsException Thrown when player with {@code newNickname}
     *                                       already exists in the model.
     * @see org.belnolix.bemko.mastermind.events.ChangeNickEvent
     */
    void setNickname(PlayerID playerID, Nickname newNickname) throws PlayerNicknameExistsException {
        // Checked before any change, so a rejected nickname leaves both collections untouched.
        // Asking for the player's current nickname also throws, since it is already in the set.
        if (containsNickname(newNickname)) {
            throw new PlayerNicknameExistsException(newNickname);
        }
        // The old nickname is freed before the new one is stored, which keeps the set equal to the
        // current nicknames. playerID must exist.
        nicknames.remove(playersMap.get(playerID).getNickname());
        playersMap.get(playerID).setNickname(newNickname);
        nicknames.add(newNickname);
    }

    /**
     * Get the size (Players count) of the {@code Players} for further iterations.
     *
     * @return The count of Players.
     */
    int size() {
        return playersMap.size();
    }

    /**
     * Model Function.
     * Get players as {@code Player} class references.
     *
     * @return Set of all players as {@code Player} class references.
     */
    Collection<Player> values() {
        // Copied into a HashSet, so iteration is unaffected by later adds or removes, but its
        // order is not fixed.
        return new HashSet<>(playersMap.values());
    }

    /**
     * Check if all players finished the match, so TimeCounter should be broken and the game finished.
     *
     * @return Are all players finished match ({@code hasFinished}).
     */
    private boolean allPlayersFinished() {
        // With no players, this returns true.
        for (final Player player : playersMap.values()) {
            if (!player.hasFinished()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if there is already player with {@code nickname} in the collection.
     *
     * @param nickname {@code Nickname} which existence should be checked.
     * @return True if there is a player connected with {@code nickname} nick.
     */
    private boolean containsNickname(Nickname nickname) {
        return nicknames.contains(nickname);
    }

    /**
     * Check if there is already player with {@code playerID} ID in the collection.
     *
     * @param playerID PlayerID which existence should be checked.
     * @return True if there is a player connected with {@code playerID} ID.
     */
    private boolean containsPlayerID(PlayerID playerID) {
        return playersMap.containsKey(playerID);
    }

    /**
     * Get complete (all connected to model players) nicknames list, in players' sorting order.
     *
     * @return Complete (all connected to model players) list of players' nicknames.
     */
    private List<Nickname> getNicknamesList() {
        final List<Nickname> nicknamesList = new LinkedList<>();
        // Iterates in PlayerID order, so every player's state lists the nicknames in the same
        // order.
        for (final Player player : playersMap.values()) {
            nicknamesList.add(player.getNickname());
        }
        return nicknamesList;
    }

    /**
     * Class represents game data of player in {@code playersMap},
     * so every player has a game info in his class object data.
     */
    class Player {
        /**
         * Solution ID of the game the player is playing.
         * When it differs from the current model's solution ID, {@code newGame} resets the player's game.
         */
        private SolutionID activeSolutionID;

        /**
         * Card (guess) choosed to feed with colours by the player.
         */
        private GuessNum activeGuess;

        /**
         * Colour chooses by the player (only {@code NULL} or valid colour).
         */
        private Colour activeColour;

        /**
         * Collection of player's guesses and the solution for this round (with {@code SOLUTION} key).
         */
        private final Map<GuessNum, Guess> guesses;

        /**
         * Collection of compares for each guess.
         */
        private final Map<GuessNum, Feedback> feedbacks;

        /**
         * Points number of the player.
         */
        private int points;

        /**
         * The nickname for the player.
         */
        private Nickname nickname;

        private final PlayerID playerID;


        /**
         * Construct a Player class object.
         * Solution ID is set to current solution ID,
         * current guess set to GuessNum.G1, active colour is {@code NULL}, empty guesses and feedbacks,
         * hidden solution guess and score is 0.
         *
         * @param playerID PlayerID of player, which the {@code Player} class is a reference for.
         */
        Player(PlayerID playerID) {
            // Requires a current solution. The ID recorded here lets newGame skip the reset when
            // no new round has started.
            activeSolutionID = model.getSolution().getSolutionID();
            activeGuess = GuessNum.G1;
            activeColour = Colour.NULL;

            guesses = new EnumMap<>(GuessNum.class);
            feedbacks = new EnumMap<>(GuessNum.class);

            // guesses has an entry for every GuessNum including SOLUTION; feedbacks has one only
            // for GuessNum.validValues().
            for (final GuessNum guessNum : GuessNum.values()) {
                guesses.put(guessNum, new Guess());
            }
            for (final GuessNum guessNum : GuessNum.validValues()) {
                feedbacks.put(guessNum, new Feedback());
            }
            // The SOLUTION guess starts as HIDDEN, so the state sent to the frontend does not
            // reveal the code.
            for (final Field field : Field.values()) {
                guesses.get(GuessNum.SOLUTION).setColour(field, Colour.HIDDEN);
            }

            points = 0;
            this.playerID = playerID;
        }

        /**
         * Function added points elements to player {@code points} field.
         * Points are based on {@code Place} of winning player.
         *
         * @param place Place of which points have to be added.
         */
        void addPoints(Place place) {
            // Points add up across rounds; newGame never resets them.
            points += place.getPoints();
        }

        /**
         * Player's function.
         * Colour from chosen pin is set as the activeColour - from now on, user clicks on white pins will feed
         * activeGuess with chosen activeColour.
         *
         * @param colour The colour to be selected.
         * @see org.belnolix.bemko.mastermind.events.ColourChooseEvent
         */
        void chooseColour(Colour colour) {
            // Any colour is accepted, including NULL. Clicking with NULL sets a field back to
            // empty, and that blocks submission.
            activeColour = colour;
        }

        /**
         * Player's function.
         * Finishes the player's game and makes the solution visible.
         */
        void finishGame() {
            // Setting activeGuess to SOLUTION is what marks the player finished; hasFinished
            // checks nothing else.
            activeGuess = GuessNum.SOLUTION;
            // Replaces the hidden guess with the real colours.
            guesses.put(GuessNum.SOLUTION, new Guess(model.getSolution().getColours()));
        }

        /**
         * Get the solution ID of the game the player is playing.
         *
         * @return Active solution ID.
         */
        SolutionID getActiveSolutionID() {
            return activeSolutionID;
        }

        /**
         * Get player's nickname.
         *
         * @return Player's nickname.
         */
        Nickname getNickname() {
            return nickname;
        }

        /**
         * Get Player's id (PlayerID).
         *
         * @return Player's ID.
         */
        PlayerID getPlayerID() {
            return playerID;
        }

        /**
         * Player's function.
         * Get player's \"state\" - all data and actions, which the player
         * should see in the frontend.
         *
         * @return The player state as {@code GameStateFake} object.
         */
        GameStateFake getPlayerState() {
            return new GameStateFake(playerID,
                    guesses,
                    feedbacks,
                    activeGuess,
                    activeColour,
                    getNicknamesList(),
                    nickname);
        }

        /**
         * Score points assigned to player for guessing the solution.
         *
         * @return Score points assigned to player.
         */
        int getPoints() {
            return points;
        }

        /**
         * Player's function.
         * When any of active guess's fields was clicked, set {@code field} to current colour.
         * If {@code hasFinished} do nothing.
         *
         * @param guessNum The number of guess, which the field would be changed.
         * @param field    Field which clicked and will be changed.
         * @see org.belnolix.bemko.mastermind.events.GuessClickEvent
         */
        void guessClick(GuessNum guessNum, Field field) {
            // Only the active guess can be edited, so guesses already submitted stay fixed; clicks
            // after finishing are ignored.
            if ((!hasFinished()) && (guessNum == activeGuess)) {
                guesses.get(guessNum).setColour(field, activeColour);
            }
        }

        /**
         * Check if player ended the game, so there is no need to put new data
         * to its fields.
         *
         * @return True if the active guess is the solution.
         */
        boolean hasFinished() {
            if (activeGuess == GuessNum.SOLUTION) {
                return true;
            }

            return false;
        }

        /**
         * Player's function.
         * When player wants to submit his guess, this function indicates whether it is valid and
         * he can do that.
         *
         * @return True if player can submit his current guess, false otherwise.
         */
        boolean isSubmitGuessValid() {
            if (hasFinished()) {
                return false;
            }

            for (final Field field : Field.values()) {
                // Any field still NULL blocks submission.
                if (guesses.get(activeGuess).getColour(field) == Colour.NULL) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Player's function.
         * Start new game, but only if the model has a new solution since the player's game started.
         * Then the player's guesses and feedbacks are reset.
         */
        void newGame() {
            // Only a new solution triggers the reset, so repeated calls within one round do
            // nothing. Points and nickname survive the reset.
            if (!activeSolutionID.equals(model.getSolution().getSolutionID())) {
                activeGuess = GuessNum.G1;
                activeColour = Colour.NULL;

                // Rebuilds the same starting layout as the constructor.
                guesses.clear();
                for (GuessNum guessNum : GuessNum.values()) {
                    guesses.put(guessNum, new Guess());
                }
                for (Field field : Field.values()) {
                    guesses.get(GuessNum.SOLUTION).setColour(field, Colour.HIDDEN);
                }

                feedbacks.clear();
                for (GuessNum guessNum : GuessNum.validValues()) {
                    feedbacks.put(guessNum, new Feedback());
                }

                // Recorded last, so a second call for the same solution does nothing.
                activeSolutionID = model.getSolution().getSolutionID();
            }
        }

        /**
         * Player's function.
         * User submits guess, so compare it with the actual solution and store the feedback
         * for the active guess.
         * If the submitted guess is the solution, then {@code finishGame} is called;
         * in multiplayer the player is added to winners and the time counter is started or stopped.
         * Otherwise the next guess becomes active.
         *
         * @return True if player guessed the solution code in this guess (submitted final guess).
         * @see org.belnolix.bemko.mastermind.events.SubmitGuessEvent
         */
        boolean submitGuess() {
            // Expects a player who has not finished, as isSubmitGuessValid checks.
            final Guess submitedGuess = guesses.get(activeGuess);

            // Set the result of comparing guess with solution to proper guess.
            feedbacks.put(activeGuess, new Feedback(model.getSolution().compareWithGuess(guesses.get(activeGuess))));

            // Feedback is stored first, so a winning guess also shows its black keys.
            if (model.getSolution().isSolution(submitedGuess)) {
                // finishGame runs before allPlayersFinished, so this player already counts as
                // finished.
                finishGame();

                if (gameType.isMultiplayer()) {
                    // The order of winning decides the points; the place is taken from the size of
                    // the winners list.
                    model.addToWinners(playerID);

                    // While others are still playing, the countdown is started for them; if this
                    // was the last player still playing, the counter is stopped instead.
                    if (!allPlayersFinished()) {
                        model.startTimeCounter();
                    } else {
                        model.stopTimeCounter();
                    }
                }

                return true;
            } else {
                // Moves to the next GuessNum in declaration order. After the last guess this
                // reaches SOLUTION, which finishes the player without a win.
                activeGuess = GuessNum.values()[activeGuess.ordinal() + 1];
            }

            if (activeGuess == GuessNum.SOLUTION) {
                // In multiplayer the solution stays hidden until finishGame runs for everyone. A
                // failed last guess adds no winner and only stops the counter once nobody is left
                // playing.
                if (gameType.isMultiplayer()) {
                    if (allPlayersFinished()) {
                        model.stopTimeCounter();
                    }
                } else {
                    // In singleplayer the solution is revealed as soon as the guesses run out.
                    guesses.put(GuessNum.SOLUTION, new Guess(model.getSolution().getColours()));
                }
            }

            return false;
        }

        /**
         * Player's function.
         * Function for changing a player's nickname.
         *
         * @param nickname The nick which will be set.
         */
        private void setNickname(Nickname nickname) {
            this.nickname = nickname;
        }
    }
}
