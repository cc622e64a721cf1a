/*
 * Builds the chip shop in code: a vertical layout with a 10% spacer, then a scroll area 80% of the
 * screen high holding one button per pack, each followed by a 2% gap. Each button starts a billing
 * purchase flow for its product id. When the purchase succeeds, the pack's chips are added to
 * TotalCash through the Singletone's updateCash and the new total is shown in an alert. Billing
 * setup starts in onCreate. Results of the purchase screen come back through onActivityResult,
 * which hands them to the same helper.
 */
package belviria.pack.slotsfreebb2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Purchase;

/**
 * Chip packs bought through Play billing; a paid pack adds its chips to TotalCash.
 */
public class GetChipsActivity extends Activity {

	Singletone s = Singletone.getClientInstance();

	IabHelper mHelper;

	static final int RC_REQUEST = 10001;

	// The store's public key; none is given.
	String base64EncodedPublicKey = "";

	/**
	 * packs and backgrounds are read with the same index, so they must keep the same length and
	 * order.
	 */
	int[] packs			= { 1, 2, 3, 5, 10, 20, 30, 50 };
	int[] backgrounds	= { R.drawable.getchips1, R.drawable.getchips2, R.drawable.getchips3, R.drawable.getchips5,
			R.drawable.getchips10, R.drawable.getchips20, R.drawable.getchips30, R.drawable.getchips50 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.bggetchips);
		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);
		setContentView(ln_ver);

		ln_ver.addView(new TextView(this), screenWidth, screenHeight * 10 / 100);

		LinearLayout ln_btns = new LinearLayout(this);
		ln_btns.setOrientation(LinearLayout.VERTICAL);
		ln_btns.setGravity(Gravity.CENTER);

		ScrollView sv = new ScrollView(this);
		sv.addView(ln_btns);

		FrameLayout frameTable = new FrameLayout(this);
		frameTable.addView(sv, screenWidth, screenHeight * 80 / 100);
		ln_ver.addView(frameTable);

		for (int i = 0; i < packs.length; i++)
		{
			// A new final item on each pass gives each button's listener its own pack.
			final itemToBuyBO item = new itemToBuyBO();
			item.id = "chips" + packs[i];
			// Pack n becomes product id chipsN worth n * 10000 chips: pack 5 gives id chips5,
			// Price 50000 and the description 50000 chips.
			item.Price = packs[i] * 10000;
			item.Description = item.Price + " chips";

			Button btnPack = new Button(this);
			btnPack.setBackgroundResource(backgrounds[i]);
			// Eight buttons at 15% height plus 2% gaps need 136% of the screen height, more than
			// the 80% area, which is why they sit in a ScrollView.
			ln_btns.addView(btnPack, screenWidth * 60 / 100, screenHeight * 15 / 100);
			ln_btns.addView(new TextView(this), screenWidth, screenHeight * 2 / 100);

			btnPack.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					buy(item);
				}
			});
		}

		mHelper = new IabHelper(this, base64EncodedPublicKey);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (result.isFailure())
					complain("Problem setting up in-app billing: " + result.getMessage());
			}
		});
	}

	void buy(final itemToBuyBO item)
	{
		mHelper.launchPurchaseFlow(this, item.id, RC_REQUEST, new IabHelper.OnIabPurchaseFinishedListener() {
			public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				if (result.isFailure())
				{
					complain(result.getMessage());
					return;
				}
				s.updateCash(s.TotalCash + item.Price);
				alert("You got " + item.Description + "! Your total cash is " + s.TotalCash);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results the billing helper doesn't claim go on to the default handling.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	void complain(String message) {
		alert("Error: " + message);
	}

	void alert(String message) {
		new AlertDialog.Builder(this).setMessage(message).setNeutralButton("OK", null).show();
	}
}
