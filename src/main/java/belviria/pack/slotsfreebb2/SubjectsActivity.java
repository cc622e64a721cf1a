/*
 * Shows a scrollable column of subject buttons, each tied to a cash threshold, with an AppBrain
 * banner at the bottom. Each button's background is picked once in onCreate from s.TotalCash, and
 * a locked image is shown below its threshold. Its click handler checks the threshold again at
 * click time. A click stores the subject and then either copies it into the singleton and starts
 * GameActivity, or, with too little cash, shows a dialog offering GetChipsActivity.
 * minCashForSubject is shared between the click handlers and that dialog's message.
 */
package belviria.pack.slotsfreebb2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.example.android.trivialdrivesample.util.IabHelper;

public class SubjectsActivity extends Activity {

	String gotGameType	= "";
	/**
	 * Subject chosen by the last click; startGame copies it into s.Subject before starting
	 * GameActivity.
	 */
	String Subject		= "";

	Typeface font;

	Singletone s = Singletone.getClientInstance();
	
	IabHelper mHelper;

	static final int RC_REQUEST = 10001;
	
	
	boolean isBoughtTransport  	= false;
	boolean isBoughtVegetables 	= false;
	boolean isBoughtFruits 		= false;
	boolean isBoughtHouse 		= false;
	boolean isBoughtClothes 	= false;
	boolean isBoughtBody 		= false;
	boolean isBoughtKitchen 	= false;
	boolean isBoughtSchool 		= false;
	
	
	
	/**
	 * Threshold of the last clicked button. It is set before the cash check because
	 * dialogNotEnoughCash puts it in its message.
	 */
	int minCashForSubject = 0;
	
	
	private FrameLayout container;
	
	/**
	 * Stays null if AppBrain setup throws.
	 */
	AdService adsb =null;
			
	
	String mySKU = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// Ad setup failures are caught and ignored so the screen still builds; adsb then stays
		// null.
		try
		{
			AppBrain.init(this);   
			AppBrain.getSettings();
			adsb = AppBrain.getAds();			
		}
		catch (Exception e)
		{
			
		}
	
		
		
		font = Typeface.createFromAsset(this.getAssets(), "LETRRG.TTF");
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth(); // deprecated!!!
		int screenHeight = display.getHeight(); // deprecated!!!
	
		
		// === root layout
		LinearLayout ln_ver = new LinearLayout(this);
		ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		ln_ver.setOrientation(LinearLayout.VERTICAL);
		ln_ver.setBackgroundResource(R.drawable.bgchoose);
		ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);
		setContentView(ln_ver);
		
		
		// === ln_tvChooseSubject
		LinearLayout ln_tvChooseSubject = new LinearLayout(this);
		ln_tvChooseSubject.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		ln_tvChooseSubject.setOrientation(LinearLayout.HORIZONTAL);
		ln_tvChooseSubject.setGravity(Gravity.CENTER);
		
		// === tvChooseSubject
		TextView tvChooseSubject = new TextView(this);
		tvChooseSubject.setTextColor(Color.parseColor("#423A75"));
		// Text size scales with the screen: a height of 1000 px gives 50, which setTextSize treats
		// as scaled pixels.
		tvChooseSubject.setTextSize(screenHeight * 5 / 100);
		tvChooseSubject.setTypeface(font);
		
		ln_tvChooseSubject.addView(tvChooseSubject);
				
		// === frame_tvChooseSubject
		FrameLayout frame_tvChooseSubject = new FrameLayout(this);
		frame_tvChooseSubject.addView(ln_tvChooseSubject, screenWidth,screenHeight * 19 / 100);
		
		
		
		Button btnGetAllSubjects = new Button(this);
		btnGetAllSubjects.setText("Get all subjects now!");
		btnGetAllSubjects.setTypeface(font);
		
		// === textview - space above the buttons
		TextView tvSpace1 = new TextView(this);		
		// Height split of the root column: 18% spacer, 61% scrolling button area, 11% spacer and
		// 11% banner.
		ln_ver.addView(tvSpace1, screenWidth, screenHeight * 18 / 100);

		
		
		Button btnHealth 				= new Button(this);
		Button btnKing 					= new Button(this);
		Button btnMagic 				= new Button(this);
		Button btnWinter 				= new Button(this);
		Button btnSummer 				= new Button(this);
		Button btnSport 				= new Button(this);
		Button btnAnimals 				= new Button(this);
		Button btnVegetables 			= new Button(this);
		Button btnHouse 				= new Button(this);
		Button btnTransport 			= new Button(this);
		Button btnBody 					= new Button(this);
		Button btnFruits 				= new Button(this);
		Button btnClothes 				= new Button(this);
		Button btnSchool 				= new Button(this);
		Button btnKitchen 				= new Button(this);
		Button btnNature 				= new Button(this);
		Button btnSea 					= new Button(this);
		Button btnCandy 				= new Button(this);		
		Button btnWork 					= new Button(this);

		
		// === ln_btns
		LinearLayout ln_btns = new LinearLayout(this);
		ln_btns.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		ln_btns.setOrientation(LinearLayout.VERTICAL);
		ln_btns.setGravity(Gravity.CENTER);
		
		// === button size
		int wButton = screenWidth* 60 / 100;
		int hButton = screenHeight* 30 / 100;
		
		// === sv
		ScrollView sv = new ScrollView(this);
		sv.setVerticalScrollBarEnabled(true);
		sv.setHorizontalScrollBarEnabled(false);			 
		sv.addView(ln_btns);
		
		
		// === frameTable
		FrameLayout frameTable = new FrameLayout(this);
		frameTable.addView(sv, screenWidth, screenHeight * 61 / 100);
		
		
		ln_ver.addView(frameTable);
		
		

		// === textview - space between buttons and the ad banner
		TextView tvSpace = new TextView(this);		
		ln_ver.addView(tvSpace, screenWidth, screenHeight * 11 / 100);

		// Banner host. loadAd clears and refills it, so it must exist and be in the layout before
		// loadAd is called.
		container 		= new FrameLayout(this);		
		ln_ver.addView(container,screenWidth, screenHeight * 11 / 100);
			

		
		loadAd();
		

		// === setting ln_btns and sv		
		
		ln_btns.addView(btnKing, wButton, hButton);
		ln_btns.addView(btnHealth,  wButton, hButton);
		ln_btns.addView(btnMagic,  wButton, hButton);
		ln_btns.addView(btnWinter,  wButton, hButton);
		ln_btns.addView(btnSummer, wButton, hButton);
		ln_btns.addView(btnSport, wButton, hButton);		
		ln_btns.addView(btnKitchen, wButton, hButton);		
		ln_btns.addView(btnFruits, wButton, hButton);
		ln_btns.addView(btnAnimals, wButton, hButton);
		ln_btns.addView(btnWork, wButton, hButton);
				
		
		
		// === background for each button, locked look below the required cash
		
		btnHealth.setBackgroundResource(R.drawable.subjects_health);
	    
		// Health and king have no threshold and get the unlocked image unconditionally.
		btnKing.setBackgroundResource(R.drawable.subjects_king);

	    // Each threshold here must match minCashForSubject in the matching click handler; changing
	    // one without the other makes a button look locked but start the game, or the reverse. For
	    // example, with TotalCash 25000, magic, winter and summer show unlocked, while sport
	    // (30000) and those after it show locked.
	    if (s.TotalCash>=10000)
	    	btnMagic.setBackgroundResource(R.drawable.subjects_magic);
	    else
	    	btnMagic.setBackgroundResource(R.drawable.subjects_magic_lock);

	    if (s.TotalCash>=15000)
			btnWinter.setBackgroundResource(R.drawable.subjects_winter);
	    else			
			btnWinter.setBackgroundResource(R.drawable.subjects_winter_lock);

	    if (s.TotalCash>=20000)
			btnSummer.setBackgroundResource(R.drawable.subjects_summer);
	    else			
			btnSummer.setBackgroundResource(R.drawable.subjects_summer_lock);

	    if (s.TotalCash>=30000)
			btnSport.setBackgroundResource(R.drawable.subjects_sport);
	    else			
			btnSport.setBackgroundResource(R.drawable.subjects_sport_lock);
		
	    if (s.TotalCash>=50000)
	    	btnKitchen.setBackgroundResource(R.drawable.subjects_kitchen);
	    else		    
			btnKitchen.setBackgroundResource(R.drawable.subjects_kitchen_lock);
	   	
   		if (s.TotalCash>=90000)
			btnFruits.setBackgroundResource(R.drawable.subjects_fruits);
   		else		   			
			btnFruits.setBackgroundResource(R.drawable.subjects_fruits_lock);
	    
	    if (s.TotalCash>=150000)
		    btnAnimals.setBackgroundResource(R.drawable.subjects_animals);	    		
	    else	    		
	    	btnAnimals.setBackgroundResource(R.drawable.subjects_animals_lock);
		    
	    if (s.TotalCash>=210000)
			btnWork.setBackgroundResource(R.drawable.subjects_work);
	    else			
			btnWork.setBackgroundResource(R.drawable.subjects_work_lock);

		
		// === click listener for each button
		
		btnHealth.setOnClickListener(new View.OnClickListener() {
			// With a threshold of 0 this passes for any non-negative cash, but while TotalCash is
			// still -1 even this subject opens the not-enough-cash dialog.
			public void onClick(View v) {				
				Subject = "health";				
				
				minCashForSubject = 0;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}
			}
		});
		
		
		btnKing.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "king";				
				
				
				minCashForSubject = 0;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}			}
		});
		
		btnMagic.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "magic";				
				
			
				minCashForSubject = 10000;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}			}
		});
		
		btnWinter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "winter";				
				
			
				minCashForSubject = 15000;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}
			}
		});
		

		
		
		btnSummer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "summer";				
				
			
				minCashForSubject = 20000;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();					
				}			}
		});
		
		
		btnSport.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "sport";				
				
			
				minCashForSubject = 30000;

				// Example: with TotalCash 25000, 25000 >= 30000 fails, and the dialog reads that
				// total cash is 25000 and at least 30000 coins are needed.
				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();					
				}			}
		});
		
		
		btnAnimals.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "animals";				
				
			
				minCashForSubject = 150000;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();					
				}			}
		});
		
		
		// The check uses the cash at click time, not the value that chose the background, so a
		// stale locked image can still start the game.
		btnFruits.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "fruits";				
				
			
				minCashForSubject = 90000;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}			}
		});		
		
		
		
		btnSchool.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "school";				
				
			
				minCashForSubject = 0;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();

					
				}
			}
		});

		
		btnSea.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "sea";				
				
				minCashForSubject = 0;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();

					
				}
			}
		});
		

		
		btnKitchen.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "kitchen";				
				
				minCashForSubject = 50000;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();					
				}			}
		});
		
		btnNature.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "nature";				
				
				
				minCashForSubject = 0;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}
			}
		});
		

		
		
		btnCandy.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "candy";				
				
				
				minCashForSubject = 0;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}
			}
		});
		


		
		// Highest threshold in the list; the comparison is >=, so exactly 210000 starts the game.
		btnWork.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "work";				
				
				
				minCashForSubject = 210000;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					

				}
			}
		});
		
		

		btnTransport.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "transport";				
				
				
				minCashForSubject = 0;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}
			}
		});
		
		
		btnClothes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				Subject = "clothes";				
				
				
				minCashForSubject = 0;

				if (s.TotalCash>=minCashForSubject)				
					startGame();
				else
				{
					dialogNotEnoughCash();
					
				}
			}
		});
		
	}
	
	
	
	

	/**
	 * Passes the subject to the game through the shared singleton rather than Intent extras, so
	 * s.Subject must be written before startActivity. This activity is not finished and stays on
	 * the back stack.
	 */
	private void startGame()
	{
		
		s.Subject = Subject;

		Intent intentGame = new Intent(SubjectsActivity.this,GameActivity.class);
		startActivity(intentGame);
		

	}
	
	
	
	/**
	 * Prefixes the message with "Error: " and shows it through alert.
	 */
	void complain(String message) {		
		alert("Error: " + message);
	}

	/**
	 * Modal dialog with one OK button; passing null as its listener means the button only
	 * dismisses the dialog.
	 */
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		bld.create().show();
	}
	
	
	
	
	
	
	/**
	 * Reads minCashForSubject and s.TotalCash while building the message, so callers set the
	 * threshold first. Get Chips opens GetChipsActivity on top of this screen; Cancel only closes
	 * the dialog.
	 */
	private void dialogNotEnoughCash(){
		 DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		        switch (which){
		        case DialogInterface.BUTTON_POSITIVE:
				
					Intent buyChipsActivity = new Intent(SubjectsActivity.this, GetChipsActivity.class);
					startActivity(buyChipsActivity);
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            //No button clicked
		            break;
		        }
		    }			
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Your total cash is " + s.TotalCash + ", for this level you must have at least " + minCashForSubject + " coins!").setPositiveButton("Get Chips", dialogClickListener)
		    .setNegativeButton("Cancel", dialogClickListener).show();
	}
	
	
	/**
	 * Replaces whatever is in container with a new AppBrain banner, so a repeated call does not
	 * stack banners. Both listener callbacks are empty, so click and load results are not acted on
	 * here.
	 */
	private void loadAd()
	{
	    container.removeAllViews();
	           
        AppBrainBanner banner = new AppBrainBanner(this);
        banner.setBannerListener(new BannerListener() {
			
			public void onClick() {
				
			}
			
			public void onAdRequestDone(boolean requestSucceeded) {
				
			}
		});
	
		banner.setTitleIndex(0);
		banner.setButtonTextIndex(2);
		banner.setDesign(3);
		banner.setColors(1);
        
        container.addView(banner);
        // The ad request goes out only after the banner is attached to container.
        banner.requestAd();
	}
	
	}
