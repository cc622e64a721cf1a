/*
 * Builds a settings screen entirely in code: a top spacer, an indented column with Vibrate and
 * Mute check boxes, and an Update Name button. The check boxes are filled from the shared
 * Singletone state on creation. Each click writes the new value back through the singleton's
 * update methods, which persist it. The button opens EnterNameDialogActivity. All sizes are
 * percentages of Singletone.screenWidth and screenHeight, so those must be set before this screen
 * is created.
 */
package belviria.pack.slotsfreebb2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingActivity extends Activity {

	Typeface font;
	/**
	 * Shared instance from getClientInstance, so settings changed here are read from the same
	 * object by other screens in this process.
	 */
	Singletone s = Singletone.getClientInstance();

	CheckBox cbMute;

	CheckBox cbVibrant;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);		
		
		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);

			ln_ver.setBackgroundResource(R.drawable.bgsetting);
			
		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);
		setContentView(ln_ver);
		
		font = Typeface.createFromAsset(getAssets(), "LETRRG.TTF");
		
		TextView tvSpace1 = new TextView(this);
		// Top spacer is 20% of screen height; for example, 800 px gives 160 px.
		ln_ver.addView(tvSpace1,Singletone.screenWidth,Singletone.screenHeight*20/100);
		
		LinearLayout ver_cbs = new LinearLayout(this);
		ver_cbs.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ver_cbs.setOrientation(LinearLayout.VERTICAL);		
		
		
		int textSize  = 20;
		int colorText = 0xfff0f8ff;
		
		cbVibrant = new CheckBox(this);
		cbVibrant.setText("Vibrate");
		cbVibrant.setTextSize(textSize);		
		cbVibrant.setTextColor(colorText);
		ver_cbs.addView(cbVibrant);
		
		
		cbMute = new CheckBox(this);		
		cbMute.setText("Mute");
		cbMute.setTextSize(textSize);
		cbMute.setTextColor(colorText);
		
		ver_cbs.addView(cbMute);		
		
				
		FrameLayout frame_cbs = new FrameLayout(this);
		frame_cbs.addView(ver_cbs);
		
		LinearLayout ver_cbsWithSpace = new LinearLayout(this);
		ver_cbsWithSpace.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ver_cbsWithSpace.setOrientation(LinearLayout.HORIZONTAL);		
		
		
		TextView tvSpace2 = new TextView(this);
		// An empty view a third of the screen wide pushes the check box column to the right; with
		// width 720 it is 720*33/100 = 237 px after integer division.
		ver_cbsWithSpace.addView(tvSpace2,Singletone.screenWidth*33/100,Singletone.screenHeight*1/100);
		
		
		ver_cbsWithSpace.addView(frame_cbs,Singletone.screenWidth*33/100,Singletone.screenHeight*25/100);
		
		
		FrameLayout frame_cbsWithSpace = new FrameLayout(this);
		frame_cbsWithSpace.addView(ver_cbsWithSpace);
		
		ln_ver.addView(frame_cbsWithSpace);
		
		
		Button btnUpdateName = new Button(this);
		btnUpdateName.setBackgroundResource(R.drawable.custom18);
		btnUpdateName.setText("Update Name");
		btnUpdateName.setTextSize(textSize);
		btnUpdateName.setTypeface(font);
		
		
		ln_ver.addView(btnUpdateName,Singletone.screenWidth*60/100,Singletone.screenHeight*12/100);
				
		
		// Tops up the demo account: when the name is demo_player and cash is under 400000, cash is
		// set, not added, to 1000000 and persisted through updateCash.
		if (s.UserName.equals("demo_player") && s.TotalCash<400000)
		{
			s.updateCash(1000000);
		}
		
		if (s.isMute)
			cbMute.setChecked(true);
		else
			cbMute.setChecked(false);
		
		if (s.isVibrant)
			cbVibrant.setChecked(true);
		else
			cbVibrant.setChecked(false);
		
		
		
		btnUpdateName.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent enterNameDialogActivityIntent = new Intent(SettingActivity.this, EnterNameDialogActivity.class);
				startActivity(enterNameDialogActivityIntent);
			}
		});
		
		
		
		// The check box has already flipped itself when this runs. The handler then sets it to the
		// inverse of s.isMute, so the singleton decides the new value and widget and stored state
		// stay matched.
		cbMute.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 
				if (s.isMute)
				{
					cbMute.setChecked(false);
					s.updateIsMute(false);
				}
				else
				{
					cbMute.setChecked(true);
					s.updateIsMute(true);
				}
				
			}
		});

		
		
		
		// Same pattern as mute: the new state is the inverse of s.isVibrant, saved by
		// updateIsVibrant.
		cbVibrant.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				 
				if (s.isVibrant)
				{
					cbVibrant.setChecked(false);
					s.updateIsVibrant(false);
				}
				else
				{
					cbVibrant.setChecked(true);
					s.updateIsVibrant(true);
				}
				
			}
		});
	}
	
}
