/*
 * Exercises the main menu, the settings and the name entry against the app's SharedPreferences
 * files, which prefs reads and seeds. A second menu() in a test starts a new menu, so it shows
 * what was stored.
 */
package belviria.pack.slotsfreebb2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main menu, its offer-service callbacks, the settings and the name entry. */
public class MenuTest extends AppTest {

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Test
	public void firstRunStoresAndShowsStartingCash() {
		MainActivity menu = menu();
		// With no stored cash, the first menu stores 9500 and shows it after the default name
		// Guest, with two spaces between them.
		assertEquals(9500, prefs("Cash1").getInt("cashAvailable", 0));
		assertNotNull(find(menu, "Guest  $9500"));
	}

	@Test
	public void laterRunShowsStoredCashAndName() {
		prefs("Cash1").edit().putInt("cashAvailable", 12345).commit();
		prefs("Name1").edit().putString("UserName", "Ann").commit();
		assertNotNull(find(menu(), "Ann  $12345"));
	}

	@Test
	public void buttonsStartTheirScreensAndBackFinishes() {
		MainActivity menu = menu();
		click(find(menu, "Play"));
		assertEquals(SubjectsActivity.class.getName(), started(menu).getComponent().getClassName());
		click(find(menu, "Setting"));
		assertEquals(SettingActivity.class.getName(), started(menu).getComponent().getClassName());
		click(find(menu, R.drawable.custombtngetchips));
		assertEquals(GetChipsActivity.class.getName(), started(menu).getComponent().getClassName());

		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void closingTheMenuStopsItsCashTimer() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
		try {
			// java.util.Timer.schedule throws IllegalStateException once the timer has been
			// cancelled, so the throw shows that destroying the menu cancelled its timer.
			menu.timer.schedule(new TimerTask() { public void run() {} }, 0);
			fail("the cash timer still runs after the menu is destroyed");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void rateOpensTheMarketPage() {
		MainActivity menu = menu();
		click(find(menu, R.drawable.rate));
		answerPositive();
		Intent market = started(menu);
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=belviria.pack.slotsfreebb2", market.getDataString());
	}

	@Test
	public void onlyPointsAboveTheStoredTotalBecomeCash() {
		prefs("tapjoy1").edit().putInt("totalPoints", 100).commit();
		MainActivity menu = menu();
		// With 100 points already stored, a report of 130 adds only the 30 new points: 9500 + 30 =
		// 9530, and 130 becomes the stored total.
		menu.getUpdatePoints("points", 130);
		assertEquals(9530, prefs("Cash1").getInt("cashAvailable", 0));
		assertEquals(130, prefs("tapjoy1").getInt("totalPoints", 0));

		// A report of 120 is below the stored 130, so neither the cash nor the total changes.
		menu.getUpdatePoints("points", 120);
		assertEquals(9530, menu.s.TotalCash);
		assertEquals(130, prefs("tapjoy1").getInt("totalPoints", 0));
	}

	@Test
	public void displayAdIsPlacedInTheAdArea() {
		MainActivity menu = menu();
		View ad = new View(menu);
		ad.setLayoutParams(new ViewGroup.LayoutParams(320, 50));
		menu.getDisplayAdResponse(ad);
		idle();
		assertTrue(ad.isAttachedToWindow());
		assertEquals(menu.adLinearLayout, ad.getParent());
	}

	@Test
	public void settingsAreStoredAndReadBackByTheMenu() {
		menu();
		SettingActivity settings = start(SettingActivity.class, null);
		// One click toggles each box: mute turns on and vibration turns off, and the new menu
		// started below reads both back.
		click(settings.cbMute);
		click(settings.cbVibrant);
		assertTrue(settings.cbMute.isChecked());
		assertFalse(settings.cbVibrant.isChecked());

		MainActivity menu = menu();
		assertTrue(menu.s.isMute);
		assertFalse(menu.s.isVibrant);
	}

	@Test
	public void updateNameStoresTheTypedName() {
		menu();
		SettingActivity settings = start(SettingActivity.class, null);
		click(find(settings, "Update Name"));
		// Robolectric records the activity that the settings screen asks for without launching it,
		// so the test starts it from that same intent.
		EnterNameDialogActivity entry = start(EnterNameDialogActivity.class, started(settings));
		MyCustomDialog dialog = (MyCustomDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.name_box)).setText("Ann");
		// Clicking button01 is expected to close the dialog, whose dismiss listener finishes the
		// entry activity.
		click(dialog.findViewById(R.id.button01));
		assertTrue(entry.isFinishing());

		assertNotNull(find(menu(), "Ann  $9500"));
	}
}
