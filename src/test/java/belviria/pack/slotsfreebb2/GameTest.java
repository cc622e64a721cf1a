/*
 * Drives one Panel with taps and runs of the main looper. The reels' stops are fixed by replacing
 * the panel's Random. The tests check the stored cash, the win, the glow, the vibration and the
 * sounds.
 */
package belviria.pack.slotsfreebb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import org.junit.Test;
import java.time.Duration;
import java.util.Random;

/** The slot game: the bet, a spin's payout, the out-of-cash offer and the sounds. */
public class GameTest extends AppTest {

	GameActivity game;
	Panel panel;

	void play(String subject) {
		menu().s.Subject = subject;
		game = start(GameActivity.class, null);
		panel = game.panel;
	}

	/** The reels stop after the given numbers of extra cards, left to right. */
	void stops(final int... cards) {
		// Each nextInt call takes the next value in turn, cycling, so a single value gives every
		// reel the same extra cards.
		panel.random = new Random() {
			int reel = 0;

			@Override
			public int nextInt(int bound) {
				return cards[reel++ % cards.length];
			}
		};
	}

	void tap(Rect button) {
		long now = SystemClock.uptimeMillis();
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, button.centerX(), button.centerY(), 0));
		panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, button.centerX(), button.centerY(), 0));
	}

	void spin() {
		tap(panel.rSpin);
		// Idling a minute of looper time runs every posted tick until all reels have stopped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertFalse(panel.isSpinning());
	}

	int storedCash() {
		return MenuTest.prefs("Cash1").getInt("cashAvailable", 0);
	}

	@Test
	public void equalCardsPayTenTimesTheBet() {
		play("king");
		stops(2);
		spin();
		// Every reel starts at srcY 0 and stops two cards past its whole turns, so all pay lines
		// match: the 9500 start, minus the 50 bet, plus 500.
		assertEquals(9500 - 50 + 500, storedCash());
		assertTrue(panel.slots.get(2).isGlow);
		Vibrator vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		assertTrue(shadowOf(panel.soundPool).wasResourcePlayed(R.raw.shuffle));
		assertTrue(shadowOf(panel.soundPool).wasResourcePlayed(R.raw.slotstoped));
	}

	@Test
	public void unequalCardsOnlyTakeTheBet() {
		play("fruits");
		// Reel 1 ends one card apart from the others, so nothing is paid and only the 50 bet
		// leaves the 9500.
		stops(0, 1, 0);
		spin();
		assertEquals(9450, storedCash());
		assertEquals(0, panel.win);
		assertFalse(panel.slots.get(0).isGlow);
	}

	@Test
	public void betStaysWithinItsBounds() {
		play("work");
		// Starting at the minimum of 50, minus is refused and one raise gives 100.
		tap(panel.rMinus);
		assertEquals(50, panel.bet);
		tap(panel.rBet);
		assertEquals(100, panel.bet);

		panel.s.maximalBet = 150;
		tap(panel.rBet);
		tap(panel.rBet);
		assertEquals(150, panel.bet);

		panel.s.TotalCash = 120;
		// With cash 120, two minus taps bring the bet down to 50. The first raise gives 100, and
		// the second, to 150, is refused as above the cash.
		tap(panel.rMinus);
		tap(panel.rMinus);
		tap(panel.rBet);
		tap(panel.rBet);
		assertEquals(100, panel.bet);
	}

	@Test
	public void spinTheCashCannotPayOffersChips() {
		play("magic");
		panel.s.updateCash(30);
		spin();
		assertEquals(30, storedCash());
		assertTrue(dialogMessage().startsWith("Your total cash is 30"));
		answerPositive();
		assertEquals(GetChipsActivity.class.getName(), started(game).getComponent().getClassName());
	}

	@Test
	public void mutedGamePlaysNoSound() {
		play("winter");
		panel.s.isMute = true;
		spin();
		assertEquals(9450, storedCash());
		assertFalse(shadowOf(panel.soundPool).wasResourcePlayed(R.raw.shuffle));
		assertFalse(shadowOf(panel.soundPool).wasResourcePlayed(R.raw.slotstoped));
	}
}
