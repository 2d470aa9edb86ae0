/*
 * Wraps the winners' Nickname list in a serializable call; the getter hands back the same list
 * reference passed to the constructor, uncopied.
 */
package org.belnolix.bemko.mastermind.view.calls;

import java.util.List;

import org.belnolix.bemko.mastermind.Nickname;

public class ShowWinnersListCall extends Call {

	private static final long serialVersionUID = 1L;
	private List<Nickname> winnersNicknames;
	
	public ShowWinnersListCall(List<Nickname> winnersNicknames) {
		this.winnersNicknames = winnersNicknames;
	}
	
	public List<Nickname> getWinnersNicknames() {
		return this.winnersNicknames;
	}
	
}
