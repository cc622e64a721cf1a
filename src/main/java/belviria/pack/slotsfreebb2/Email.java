/*
 * Collects a recipient, a subject and a message in three text fields and, when the send button is
 * tapped, hands them to whichever mail app the user picks from a chooser. The fields are read only
 * at tap time, so edits made after the screen opens are included.
 */
package belviria.pack.slotsfreebb2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Feedback e-mail: the typed address, subject and message are handed to a mail app.
 */
public class Email extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email);

		final EditText editTextTo = findViewById(R.id.editTextTo);
		final EditText editTextSubject = findViewById(R.id.editTextSubject);
		final EditText editTextMessage = findViewById(R.id.editTextMessage);
		Button buttonSend = findViewById(R.id.buttonSend);

		buttonSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent email = new Intent(Intent.ACTION_SEND);
				// EXTRA_EMAIL expects an array of addresses, so the single typed address is
				// wrapped in a one-element array.
				email.putExtra(Intent.EXTRA_EMAIL, new String[] { editTextTo.getText().toString() });
				email.putExtra(Intent.EXTRA_SUBJECT, editTextSubject.getText().toString());
				email.putExtra(Intent.EXTRA_TEXT, editTextMessage.getText().toString());
				email.setType("message/rfc822");
				startActivity(Intent.createChooser(email, "Choose an e-mail client:"));
			}
		});
	}
}
