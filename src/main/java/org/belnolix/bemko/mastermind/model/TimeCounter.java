/*
 * Counts down a round on a separate thread and reports through the shared event queue.
 * startCounter spawns a CounterThread that posts three info messages about 10 seconds apart and
 * then the end-game events. stopCounter interrupts that thread and posts the end-game events
 * itself. The end-game events are an info message followed by FinishGameEvent.
 */
package org.belnolix.bemko.mastermind.model;

import java.util.concurrent.BlockingQueue;

import org.belnolix.bemko.mastermind.GameInfoMessage;
import org.belnolix.bemko.mastermind.controller.PlayerGameEvent;
import org.belnolix.bemko.mastermind.controller.SendGameInfoEvent;

class TimeCounter {

	private final BlockingQueue<PlayerGameEvent> playerEventQueue;
	/**
	 * Null until the first startCounter call; stopCounter sets it back to null after interrupting
	 * it.
	 */
	private CounterThread counterThread = null;
	
	TimeCounter(BlockingQueue<PlayerGameEvent> playerEventQueue) {
		this.playerEventQueue = playerEventQueue;
	}

	/**
	 * Only one counter thread runs at a time; calling this while one is still running does nothing,
	 * but a counter that has ended does not block the next one.
	 */
	void startCounter() {
		if (counterThread==null || !counterThread.isAlive()) {
			counterThread = new CounterThread();
			counterThread.start();
		}
	}
	
	void stopCounter() {
		if (counterThread == null) {
			endGame();
		}
		else {
			// The interrupt makes the thread's pending wait throw, so the thread returns without
			// posting its own end-game events; endGame below then posts them from here.
			counterThread.interrupt();
			endGame();
			counterThread = null;
		}
	}
	
	/**
	 * Posts the info message first and FinishGameEvent second, so the final text arrives before
	 * the finish; both events carry null as their second argument.
	 */
	private void endGame() {
		playerEventQueue.add(new PlayerGameEvent(new SendGameInfoEvent(new GameInfoMessage(Messages.getString("TimeCounter.0"))),null));
		playerEventQueue.add(new PlayerGameEvent(new FinishGameEvent(), null));
	}
	
	class CounterThread extends Thread {
		 
		@Override
		public synchronized void run() {
			playerEventQueue.add(new PlayerGameEvent(new SendGameInfoEvent(new GameInfoMessage(Messages.getString("TimeCounter.1"))),null));
			try {
				// Waits 10000 ms; with three waits, about 30 seconds pass between start and
				// endGame.
				wait(10000);
			} catch (InterruptedException e) {
				return;
			}
			playerEventQueue.add(new PlayerGameEvent(new SendGameInfoEvent(new GameInfoMessage(Messages.getString("TimeCounter.2"))),null));
			try {
				wait(10000);
			} catch (InterruptedException e) {
				return;
			}
			playerEventQueue.add(new PlayerGameEvent(new SendGameInfoEvent(new GameInfoMessage(Messages.getString("TimeCounter.3"))),null));
			try {
				wait(10000);
			} catch (InterruptedException e) {
				return;
			}
			
			endGame();
		}

	}
}
