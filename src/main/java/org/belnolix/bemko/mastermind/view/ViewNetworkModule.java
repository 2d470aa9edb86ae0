/*
 * Connects the client to the game server over a socket using Java object serialization. User
 * actions are written as event objects on the caller's thread, while a background thread reads
 * Call objects from the server and hands each to the matching ViewInterface method.
 * connectToServer must succeed first, because it creates the socket and output stream that every
 * send method uses. The reader thread runs while callThread is non-null. When a read fails it
 * reports an error, closes both streams and the socket, and clears clientSocket so that
 * isConnected returns false.
 */
package org.belnolix.bemko.mastermind.view;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.belnolix.bemko.mastermind.Colour;
import org.belnolix.bemko.mastermind.ErrorMessage;
import org.belnolix.bemko.mastermind.Field;
import org.belnolix.bemko.mastermind.GuessNum;
import org.belnolix.bemko.mastermind.Nickname;
import org.belnolix.bemko.mastermind.controller.ChatOutputMessage;
import org.belnolix.bemko.mastermind.events.ChangeNickEvent;
import org.belnolix.bemko.mastermind.events.ColourChooseEvent;
import org.belnolix.bemko.mastermind.events.ContinueGameEvent;
import org.belnolix.bemko.mastermind.events.GetPlayersRankingEvent;
import org.belnolix.bemko.mastermind.events.GuessClickEvent;
import org.belnolix.bemko.mastermind.events.NewGameReqestEvent;
import org.belnolix.bemko.mastermind.events.SendChatMessageEvent;
import org.belnolix.bemko.mastermind.events.SubmitGuessEvent;
import org.belnolix.bemko.mastermind.view.calls.Call;
import org.belnolix.bemko.mastermind.view.calls.ShowChatMessageCall;
import org.belnolix.bemko.mastermind.view.calls.ShowErrorCall;
import org.belnolix.bemko.mastermind.view.calls.ShowGameInfoCall;
import org.belnolix.bemko.mastermind.view.calls.ShowInfoCall;
import org.belnolix.bemko.mastermind.view.calls.ShowPlayersRankingCall;
import org.belnolix.bemko.mastermind.view.calls.ShowWinnersListCall;
import org.belnolix.bemko.mastermind.view.calls.UpdateGameState;

class ViewNetworkModule
{
	private class CallThread
		extends Thread
	{
		/**
		 * Each Caller subclass casts the Call to one concrete type and forwards its payload to the
		 * view, so the map key and the cast must name the same class.
		 */
		private abstract class Caller
		{
			abstract void perform(Call call);
		}
		private class CallShowChatMessage
			extends Caller
		{
			@Override
			void perform(Call call)
			{
				view.showChatMessage(((ShowChatMessageCall)call).getMessage());
			}
		}
		private class CallShowError
			extends Caller
		{
			@Override
			void perform(Call call)
			{
				view.showError(((ShowErrorCall)call).getErrorMessage());
			}
		}
		private class CallShowGameInfo
			extends Caller
		{
			@Override
			void perform(Call call)
			{
				view.showGameInfo(((ShowGameInfoCall)call).getGameInfoMessage());
			}
		}
		private class CallShowInfo
			extends Caller
		{
			@Override
			void perform(Call call)
			{
				view.showInfo(((ShowInfoCall)call).getInfoDialogMessage());
			}
		}
		private class CallShowPlayersRanking
			extends Caller
		{
			@Override
			void perform(Call call)
			{
				view.showPlayersRanking(((ShowPlayersRankingCall) call).getPlayersRankingList());
			}
		}
		private class CallShowWinnersListCall
			extends Caller
		{
			@Override
			void perform(Call call)
			{
				view.showWinnersList(((ShowWinnersListCall) call).getWinnersNicknames());
			}
		}
		private class CallUpdateGameState
			extends Caller
		{
			@Override
			void perform(Call call)
			{
				view.updateGameState(((UpdateGameState) call).getGameState());
			}
		}

		// dispatches each received call type to its handler
		private Map<Class<? extends Call>, Caller> calls =
			new HashMap<Class<? extends Call>, Caller>();

		/**
		 * The map is keyed by the exact runtime class of each incoming object, so every Call type
		 * the server sends needs its own entry here.
		 */
		CallThread()
		{
			super("CallThread"); //$NON-NLS-1$
			calls.put(ShowChatMessageCall.class, new CallShowChatMessage());
			calls.put(ShowErrorCall.class, new CallShowError());
			calls.put(ShowInfoCall.class, new CallShowInfo());
			calls.put(ShowGameInfoCall.class, new CallShowGameInfo());
			calls.put(UpdateGameState.class, new CallUpdateGameState());
			calls.put(ShowWinnersListCall.class, new CallShowWinnersListCall());
			calls.put(ShowPlayersRankingCall.class, new CallShowPlayersRanking());
		}

		private ObjectInputStream inputStream;

		@Override
		public void run()
		{
			Call call = null;
			try {
				// The input stream is opened on this thread because ObjectInputStream's
				// constructor blocks until the peer's stream header arrives, which would otherwise
				// stall connectToServer.
				inputStream = new ObjectInputStream(clientSocket.getInputStream())
				{
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc)
						throws IOException, ClassNotFoundException
					{
						// Any class whose name fails isAcceptedClassName makes deserialization
						// throw InvalidClassException. That is an IOException, so it ends the read
						// loop below with an error dialog.
						if(!isAcceptedClassName(desc.getName()))
							throw new InvalidClassException(desc.getName(), "Unexpected class in stream"); //$NON-NLS-1$
						return super.resolveClass(desc);
					}
				};
			} catch (IOException e)
			{
				view.showError(new ErrorMessage(Messages.getString("ViewNetworkModule.1"), Messages.getString("ViewNetworkModule.2"))); //$NON-NLS-1$ //$NON-NLS-2$
				// Clearing callThread skips the read loop and goes straight to closing the
				// connection.
				callThread = null;
			}
			while (callThread != null) {
				try {
					call = (Call) inputStream.readObject();
					calls.get(call.getClass()).perform(call);
				} catch (IOException e) {
					view.showError(new ErrorMessage(Messages.getString("ViewNetworkModule.1"), Messages.getString("ViewNetworkModule.2"))); //$NON-NLS-1$ //$NON-NLS-2$
					break;
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}

			try {
				// inputStream is null when opening it failed; in that case only the output stream
				// and the socket are closed.
				if (inputStream != null)
					inputStream.close();
				outputStream.close();
				clientSocket.close();
				// Setting clientSocket to null is what makes isConnected report false once the
				// thread ends.
				clientSocket = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private final ViewInterface view;
	private CallThread callThread = null;
	private Socket clientSocket = null;
	private volatile ObjectOutputStream outputStream;

	ViewNetworkModule(ViewInterface view)
	{
		this.view = view;
	}

	private static boolean isAcceptedClassName(String name)
	{
		int start = 0;
		while(start < name.length() && name.charAt(start) == '[')
			start++;
		String element = name.substring(start);
		if(start > 0)
		{
			if(element.length() == 1)
				return true;
			if(element.startsWith("L") && element.endsWith(";")) //$NON-NLS-1$ //$NON-NLS-2$
				element = element.substring(1, element.length() - 1);
		}
		return element.startsWith("org.belnolix.bemko.mastermind.") //$NON-NLS-1$
			|| element.startsWith("java.lang.") //$NON-NLS-1$
			|| element.startsWith("java.util."); //$NON-NLS-1$
	}

	boolean connectToServer(String host, int portNumber)
		throws UnknownHostException, ConnectException
	{
		try
		{
			clientSocket = new Socket(host, portNumber);
			// Creating the ObjectOutputStream writes the serialization header at once, before the
			// reader thread is started.
			outputStream = new ObjectOutputStream(clientSocket.getOutputStream());
		}
		catch (UnknownHostException e)
		{
			throw e;
		}
		catch (ConnectException e)
		{
			throw e;
		}
		catch(IOException e)
		{
			// Other I/O failures are logged and reported as false, and the reader thread is not
			// started.
			e.printStackTrace();
			return false;
		}
		callThread = new CallThread();
		callThread.start();
		return true;
	}

	boolean isConnected()
	{
		// Turns false when the reader thread's cleanup clears the socket; it is also false before
		// any socket has been created.
		return clientSocket != null;
	}

	/**
	 * Each send writes through the shared outputStream on the caller's thread; a write failure is
	 * only logged, so the caller gets no signal.
	 */
	void sendChangeNick(Nickname nickname)
	{
		try
		{
			outputStream.writeObject(new ChangeNickEvent(nickname));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	void sendChatMessage(ChatOutputMessage message)
	{
		try
		{
			outputStream.writeObject(new SendChatMessageEvent(message));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	void sendColourChooseClick(Colour colour)
	{
		try
		{
			outputStream.writeObject(new ColourChooseEvent(colour));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	void sendContinueGame()
	{
		try {
			outputStream.writeObject(new ContinueGameEvent());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void sendGetPlayersRankingEvent()
	{
		try {
			outputStream.writeObject(new GetPlayersRankingEvent());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void sendGuessClick(GuessNum guessNum, Field field)
	{
		try
		{
			outputStream.writeObject(new GuessClickEvent(guessNum, field));
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	void sendNewGame()
	{
		try {
			outputStream.writeObject(new NewGameReqestEvent());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	void sendSubmitGuess()
	{
		try
		{
			outputStream.writeObject(new SubmitGuessEvent());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void finalize() throws Throwable
	{
		super.finalize();
		// Clearing callThread makes the reader loop stop at its next check, after which it closes
		// the connection.
		callThread = null;
	}

}
