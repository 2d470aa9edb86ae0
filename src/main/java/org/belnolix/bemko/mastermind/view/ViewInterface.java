/*
 * Declares what the network layer invokes to drive the display: opening the server connection and
 * showing chat, errors, game info, info dialogs, rankings, winners and new game state.
 * ViewNetworkModule's reader thread calls these once for each call it receives from the server.
 */
package org.belnolix.bemko.mastermind.view;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.List;

import org.belnolix.bemko.mastermind.ErrorMessage;
import org.belnolix.bemko.mastermind.GameInfoMessage;
import org.belnolix.bemko.mastermind.GameStateFake;
import org.belnolix.bemko.mastermind.InfoMessage;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.PlayerPoints;
import org.belnolix.bemko.mastermind.controller.ChatInputMessage;

public interface ViewInterface
{
	public boolean connectToServer(String hostname, int portNumber) throws UnknownHostException, ConnectException;

	public void showChatMessage(ChatInputMessage inputMessage);

	public void showError(ErrorMessage errorMessage);

	public void showGameInfo(GameInfoMessage gameInfoMessage);

	public void showInfo(InfoMessage infoMessage);

	public void showPlayersRanking(List<PlayerPoints> playersRankingList);

	/**
	 * An empty list is allowed; View shows a separate no-winners message for it.
	 */
	public void showWinnersList(List<Nickname> winnersNicknames);

	public void updateGameState(GameStateFake gameState);
}
