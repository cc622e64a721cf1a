package belviria.pack.slotsfreebb2;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the main menu run in Robolectric, the Android host here, printing what its
 * screen shows. Not a test: run it with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== " + activity.getTitle() + " ==");
		print(activity.getWindow().getDecorView(), "");
	}

	static void print(View v, String indent) {
		if (v instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
			return;
		}
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		String picture = v.getBackground() == null ? "" : v.getResources().getResourceEntryName(shadowOf(v.getBackground()).getCreatedFromResId());
		if (v.getVisibility() == View.VISIBLE && (!text.isEmpty() || !picture.isEmpty() || !(v instanceof TextView)))
			System.out.println(v.getClass().getSimpleName() + " \"" + text + "\" " + picture);
	}
}
