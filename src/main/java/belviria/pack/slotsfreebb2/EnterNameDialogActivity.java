package belviria.pack.slotsfreebb2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the name dialog; the typed name is stored through the Singletone, and the activity closes
 * with the dialog.
 */
public class EnterNameDialogActivity extends Activity {

	Singletone s = Singletone.getClientInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MyCustomDialog dialog = new MyCustomDialog(this, s.UserName, new MyCustomDialog.ReadyListener() {
			public void ready(String text) {
				s.updateUserName(text);
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				finish();
			}
		});
		dialog.show();
	}
}
