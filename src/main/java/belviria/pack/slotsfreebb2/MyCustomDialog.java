/*
 * Shows a name-entry dialog built from the custom_dialog layout; when its OK button is pressed it
 * passes the typed text to the ReadyListener given at construction and then dismisses itself.
 */
package belviria.pack.slotsfreebb2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class MyCustomDialog extends Dialog {

	public interface ReadyListener {
		public void ready(String text);
	}

	private String name;
	private ReadyListener readyListener;


	public MyCustomDialog(Context context, String name, ReadyListener readyListener) {
		super(context);
		this.name = name;
		this.readyListener = readyListener;
	}

	EditText etName;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_dialog);
		setTitle("Enter your Name ");

		// Views are looked up after setContentView, since findViewById searches the layout set by
		// that call.
		Button buttonOK = findViewById(R.id.button01);
		buttonOK.setOnClickListener(new OKListener());
		etName = findViewById(R.id.name_box);

	}	

	private class OKListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The text as typed, which may be empty, is passed to the listener before the dialog
			// closes.
			readyListener.ready(String.valueOf(etName.getText()));	
			MyCustomDialog.this.dismiss();
		}

	}

}
