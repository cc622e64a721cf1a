/*
 * Base for the Robolectric tests. Each test starts with the shared Singletone cleared, and started
 * activities and clicks are followed by draining the main looper so that posted work has run. find
 * walks a view tree for a text or a background drawable, and the dialog helpers read or answer the
 * latest alert.
 */
package belviria.pack.slotsfreebb2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests share: a fresh Singletone, the started main menu, and finding views and dialogs. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void freshSingletone() {
		Singletone.instance = null;
	}

	static <T extends Activity> T start(Class<T> activity, Intent intent) {
		T started = Robolectric.buildActivity(activity, intent).setup().get();
		idle();
		return started;
	}

	static MainActivity menu() {
		// Clearing the instance again lets a second menu() in one test start without the first
		// menu's instance, so it shows what was stored.
		Singletone.instance = null;
		return start(MainActivity.class, null);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The shown view whose text is text, or whose background is the drawable picture. */
	static View find(View v, String text, int picture) {
		// A group never matches itself: its children are searched depth-first, and the first match
		// in child order is returned.
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
			{
				View found = find(((ViewGroup) v).getChildAt(i), text, picture);
				if (found != null)
					return found;
			}
			return null;
		}
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		if (v.getBackground() != null && shadowOf(v.getBackground()).getCreatedFromResId() == picture)
			return v;
		return null;
	}

	static View find(Activity a, String text) {
		return find(a.getWindow().getDecorView(), text, 0);
	}

	static View find(Activity a, int picture) {
		return find(a.getWindow().getDecorView(), null, picture);
	}

	/**
	 * Idling after the click lets posted work, such as a started activity or a shown dialog,
	 * settle before the test looks.
	 */
	static void click(View v) {
		v.performClick();
		idle();
	}

	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static void answerPositive() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	static Intent started(Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}
}
