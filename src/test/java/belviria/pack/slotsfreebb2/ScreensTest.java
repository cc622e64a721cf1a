/*
 * Runs the subject picker, the feedback e-mail screen and the chip shop. Each test checks what the
 * screen hands on: the chosen subject, the started screen, the mail intent or the change in stored
 * cash.
 */
package belviria.pack.slotsfreebb2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.example.android.trivialdrivesample.util.IabHelper;

import org.junit.After;
import org.junit.Test;

/** The subject picker, the feedback e-mail and Get chips. */
public class ScreensTest extends AppTest {

	/**
	 * Resetting the billing flag after each test keeps a paid purchase from carrying into the next
	 * test.
	 */
	@After
	public void unpaid() {
		IabHelper.setPaidForTest(false);
	}

	@Test
	public void openSubjectStartsTheGame() {
		menu();
		SubjectsActivity subjects = start(SubjectsActivity.class, null);
		click(find(subjects, R.drawable.subjects_king));
		assertEquals("king", subjects.s.Subject);
		GameActivity game = start(GameActivity.class, started(subjects));
		assertEquals(3, game.panel.slots.size());
	}

	@Test
	public void lockedSubjectExplainsAndOffersChips() {
		menu();
		SubjectsActivity subjects = start(SubjectsActivity.class, null);
		click(find(subjects, R.drawable.subjects_magic_lock));
		// The starting 9500 is below the 10000 this subject needs, so the picker shows the lock
		// message instead of starting the game.
		assertEquals("Your total cash is 9500, for this level you must have at least 10000 coins!", dialogMessage());
		answerPositive();
		assertEquals(GetChipsActivity.class.getName(), started(subjects).getComponent().getClassName());
	}

	@Test
	public void sendHandsTheMailToAChooser() {
		Email email = start(Email.class, null);
		((EditText) email.findViewById(R.id.editTextTo)).setText("a@b.c");
		((EditText) email.findViewById(R.id.editTextSubject)).setText("Hi");
		((EditText) email.findViewById(R.id.editTextMessage)).setText("Nice game");
		click(email.findViewById(R.id.buttonSend));

		Intent chooser = started(email);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent in EXTRA_INTENT, and that intent's fields must match
		// what was typed.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("message/rfc822", mail.getType());
		assertArrayEquals(new String[] { "a@b.c" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Nice game", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void unpaidPackLeavesTheCash() {
		menu();
		GetChipsActivity chips = start(GetChipsActivity.class, null);
		// Without the paid flag the purchase fails, which leaves an error alert and the stored
		// 9500 unchanged.
		click(find(chips, R.drawable.getchips1));
		assertTrue(dialogMessage().startsWith("Error: "));
		assertEquals(9500, MenuTest.prefs("Cash1").getInt("cashAvailable", 0));
	}

	@Test
	public void paidPackAddsItsChips() {
		menu();
		GetChipsActivity chips = start(GetChipsActivity.class, null);
		IabHelper.setPaidForTest(true);
		click(find(chips, R.drawable.getchips5));
		// Pack 5 adds 5 * 10000 = 50000 chips to the starting 9500.
		assertEquals(59500, MenuTest.prefs("Cash1").getInt("cashAvailable", 0));
	}
}
