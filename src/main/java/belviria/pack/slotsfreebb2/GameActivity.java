package belviria.pack.slotsfreebb2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

/**
 * Shows the Panel of the chosen subject; after each game it vibrates on a win and offers chips
 * when the cash can't pay the bet.
 */
public class GameActivity extends Activity implements onGameFinishedListener {

	Singletone s = Singletone.getClientInstance();

	Panel panel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		panel = new Panel(this, this);
		setContentView(panel);
	}

	public void onGameFinished(Panel p) {
		if (p.win > 0 && s.isVibrant)
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);

		if (s.TotalCash < p.bet && !isFinishing())
		{
			new AlertDialog.Builder(this)
				.setMessage("Your total cash is " + s.TotalCash + ", not enough for a bet of " + p.bet + " coins!")
				.setPositiveButton("Get Chips", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(GameActivity.this, GetChipsActivity.class));
					}
				})
				.setNegativeButton("Cancel", null).show();
		}
	}
}
