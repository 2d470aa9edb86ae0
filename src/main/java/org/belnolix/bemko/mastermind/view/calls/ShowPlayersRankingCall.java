/*
 * Wraps a ranking list of PlayerPoints in a serializable call; the getter returns the exact list
 * reference the constructor received, without copying it.
 */
package org.belnolix.bemko.mastermind.view.calls;

import java.util.List;

import org.belnolix.bemko.mastermind.PlayerPoints;

public class ShowPlayersRankingCall extends Call {

	private static final long serialVersionUID = 1L;
	private List<PlayerPoints> playersRanking;
	
	public ShowPlayersRankingCall(List<PlayerPoints> playersRanking) {
		this.playersRanking = playersRanking;
	}
	
	public List<PlayerPoints> getPlayersRankingList() {
		return this.playersRanking;
	}
	
	
}
