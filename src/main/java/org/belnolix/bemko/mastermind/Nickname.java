package org.belnolix.bemko.mastermind;

import java.io.Serializable;
import java.util.Objects;

/**
 * Nick gracza. Dwa nicki o tym samym tekście są równe.
 */
public class Nickname implements Serializable {
	private static final long serialVersionUID = 1L;
	private final String nickname;

	/**
	 * Przechowuje tekst nicka tak, jak został podany, także null.
	 * 
	 * @param nickname Tekst nicka.
	 */
	public Nickname( String nickname ) {
		this.nickname = nickname;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || this.getClass() != obj.getClass())
			return false;
		return Objects.equals(nickname, ((Nickname) obj).nickname);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(nickname);
	}

	@Override
	public String toString() { return nickname; }
}
