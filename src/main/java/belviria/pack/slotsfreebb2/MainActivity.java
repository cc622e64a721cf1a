/*
 * Builds the main menu screen in code and loads saved game state into the shared Singletone
 * instance. onCreate sets up the AppBrain ad service and reads cash, stored reward points, user
 * name, mute and vibration flags from private preferences. It then lays out spacers, menu buttons,
 * a name-and-cash label, a rate/chips row and a banner container, all sized as percentages of the
 * screen. A timer refreshes the label on the UI thread until onDestroy cancels it. The public get…
 * methods store results in fields and post mUpdateResults to mHandler, which places a received ad
 * view on the main thread.
 */
package belviria.pack.slotsfreebb2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity  {
	
	TextView 						tapjoySDKVersionView;
	LinearLayout                    adLinearLayout;
	TextView                        pointsTextView;
	RelativeLayout                  relativeLayout;
	View                            adView;     
	String                          currency_name;
	int                             point_total;
	String                          android_id;
	/**
	 * Shared state object; this activity writes cash, reward point totals, user name, mute and
	 * vibration flags, context and package name into it.
	 */
	Singletone 						s = Singletone.getClientInstance();
	
	/**
	 * Created with the activity on the main thread, so runnables posted to it from the Timer's
	 * background thread run on the main thread.
	 */
	Handler 						handler = new Handler();
	String                          displayText = "";
	Typeface 						font;
	/**
	 * These three flags are set by the callback methods and cleared by updateResultsInUi, which
	 * they signal.
	 */
	boolean                         update_text = false;
	boolean                         earnedPoints = false;
	boolean                         update_display_ad = false;
	/**
	 * Used by the point and ad callbacks to hand work to the main thread through mUpdateResults.
	 */
	final Handler                   mHandler = new Handler();
	private FrameLayout container;
	Timer                           timer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
            // After the default back handling, AppBrain may show an interstitial before finish()
            // closes this activity.
            AppBrain.getAds().maybeShowInterstitial(this);
            finish();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Exceptions from ad setup are swallowed so the menu still builds; adsb keeps its null
		// initial value if setup fails before it is assigned.
		try {
			AppBrain.init(this);
			AppBrain.getAds().setPopupBorder(Color.parseColor("#145214"), AdService.BorderSize.MEDIUM);
			AppBrain.getSettings();
			adsb = AppBrain.getAds();
		} catch(Exception e) {}
		
		android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
		s.myContext = getApplicationContext();		

		// Get Cash 
		SharedPreferences cashSettings = getApplicationContext().getSharedPreferences("Cash1", Context.MODE_PRIVATE); 
		// -900000 marks a missing key: on first run the balance is seeded with 9500, otherwise the
		// stored value becomes s.TotalCash.
		int cashAvailable = cashSettings.getInt("cashAvailable",-900000);
		
		if(cashAvailable == -900000){
		int startingCash = 9500;
		
		SharedPreferences settings = getApplicationContext().getSharedPreferences("Cash1", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("cashAvailable", startingCash);
	    // commit() writes synchronously, so the seeded balance is on disk before the rest of setup
	    // runs.
	    editor.commit();
	    
	    s.TotalCash= startingCash;
		}
		
		else
		{
			s.TotalCash= cashAvailable;	
	
		}
		
		//Get TapJoy
		
		// Get the points stored from server last time
		SharedPreferences settings = getApplicationContext().getSharedPreferences("tapjoy1", Context.MODE_PRIVATE); 
		// Defaults to 0 when never saved; getUpdatePoints credits only the amount by which a new
		// server total exceeds this value.
		s.TotalTapJoyPointsFromServer = settings.getInt("totalPoints",0);
	
		
		//Get Name
		settings = getApplicationContext().getSharedPreferences("Name1", Context.MODE_PRIVATE); 
		s.UserName = settings.getString("UserName", "Guest");
		// Only for the user name devtester, and only when cash is below 400000, is the balance
		// passed through s.updateCash with 9500.
		if(s.UserName.equals("devtester")){
			if(s.TotalCash <400000){
				s.updateCash(9500);
			}
		}
		
		//Get Music
		settings = getApplicationContext().getSharedPreferences("IsMute1", Context.MODE_PRIVATE); 
		// Defaults: sound not muted and vibration on when nothing has been saved.
		s.isMute = settings.getBoolean("IsMute", false);
		
		
		//Get Vibrant
		settings = getApplicationContext().getSharedPreferences("IsVibrant1", Context.MODE_PRIVATE); 
		s.isVibrant = settings.getBoolean("IsVibrant", true);
		
		//Fonts 
		 font = Typeface.createFromAsset(getAssets(), "LETRRG.TTF");
		
		//Init Resolution
		Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay(); 
	  	// Pixel size of the default display; every size below is a percentage of it. Integer
	  	// division truncates, so on 1080x1920 a menu button is 1080*68/100 = 734 by 1920*8/100 =
	  	// 153 pixels.
	  	int width = display.getWidth();  
	  	int height = display.getHeight();
	  	Singletone.setScreenSize(width, height);
		
	  	s.packageName = getPackageName ();
		
		LinearLayout ln_ver = new LinearLayout(this);
        ln_ver.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        ln_ver.setOrientation(LinearLayout.VERTICAL);
        ln_ver.setBackgroundResource(R.drawable.bgmain);
        ln_ver.setGravity(Gravity.CENTER_HORIZONTAL);

        
        // Empty space
        Button btnGetChips = new Button(this);
        TextView empty = new TextView(this);
        // A 20%-high top spacer sized from the singleton's screen fields instead of the local
        // width and height.
        ln_ver.addView(empty,s.screenWidth,(s.screenHeight)*20/100);
        
        
        // Menu
        setContentView(ln_ver);
        Button btnStart = new Button(this);
        Button btnUpdateDetails = new Button(this);
        Button btnEarnChips = new Button(this);
        Button btnMoreApps = new Button(this);

        btnStart.setBackgroundResource(R.drawable.custom18);
        btnUpdateDetails.setBackgroundResource(R.drawable.custom18);
        btnGetChips.setBackgroundResource(R.drawable.custombtngetchips);
        btnEarnChips.setBackgroundResource(R.drawable.custom18);
        btnMoreApps.setBackgroundResource(R.drawable.custom18);
  
        btnStart.setText("Play");
        btnStart.setTextColor(Color.parseColor("#1A1806"));
        btnUpdateDetails.setText("Setting");
        btnUpdateDetails.setTextColor(Color.parseColor("#1A1806"));
        btnEarnChips.setText("Free Chips");
        btnEarnChips.setTextColor(Color.parseColor("#1A1806"));
        btnMoreApps.setText("More Apps");
        btnMoreApps.setTextColor(Color.parseColor("#1A1806"));
        
        btnStart.setTextSize(16);
        btnUpdateDetails.setTextSize(16);
        btnGetChips.setTextSize(16);
        btnEarnChips.setTextSize(16);
        btnMoreApps.setTextSize(16);
        
        btnStart.setTypeface(font);
        btnUpdateDetails.setTypeface(font);
        btnMoreApps.setTypeface(font);
        btnGetChips.setTypeface(font);
        btnEarnChips.setTypeface(font);
        
        
        // Top to bottom: 2% spacers between Play, Setting and More Apps buttons (68% wide, 8%
        // tall), then a 12% gap before the cash label.
        ln_ver.addView(new TextView(this),width,height*2/100);
        ln_ver.addView(btnStart,width*68/100, height*8/100);
        ln_ver.addView(new TextView(this),width,height*2/100);
        ln_ver.addView(btnUpdateDetails,width*68/100, height*8/100);
        ln_ver.addView(new TextView(this),width,height*2/100);
        ln_ver.addView(btnMoreApps,width*68/100, height*8/100);
        ln_ver.addView(new TextView(this),width,height*12/100);
        
        // Like app asking
        final LinearLayout ln_emailAndReview = new LinearLayout(this);
        ln_emailAndReview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        ln_emailAndReview.setOrientation(LinearLayout.HORIZONTAL);
        
        Button btnEmail = new Button(this);
        Button btnReview = new Button(this);
        
        btnReview.setBackgroundResource(R.drawable.rate);
        
        ln_emailAndReview.addView(btnReview,width*23/100, height*15/100);
         ln_emailAndReview.addView(new TextView(this),width*10/100, height*15/100);
        ln_emailAndReview.addView(btnGetChips,width*23/100, height*15/100);
     
        
        
        ln_emailAndReview.setGravity(Gravity.CENTER);
        
        // The row is wrapped in a FrameLayout and added to the column after the cash label.
        FrameLayout frame_emailAndReview = new FrameLayout(this);
        frame_emailAndReview.addView(ln_emailAndReview);
        
        //Score
        final TextView NameAndCash = new TextView(this);
        
		// First run shows, for example, "Guest  $9500".
		NameAndCash.setText(s.UserName+"  $"+s.TotalCash);
        NameAndCash.setTextSize(27);
        NameAndCash.setTypeface(font);
        NameAndCash.setTextColor(Color.parseColor("#ff0038"));
        NameAndCash.setGravity(Gravity.CENTER_HORIZONTAL);
        
        ln_ver.addView(NameAndCash,width, height*8/100);
        
        //Refresh cash
        int delay = 1000;  
        int period = 3000;
        // Cancelled in onDestroy, so it stops with this activity.
        timer = new Timer(); 
        // First refresh after 1000 ms, then every 3000 ms. TimerTask runs on the timer thread, so
        // the text is set through handler.post on the main thread, picking up changes to
        // s.TotalCash made elsewhere.
        timer.scheduleAtFixedRate(new TimerTask() {  
           public void run() {   
              handler.post(new Runnable() { 
                 public void run() {  
                	NameAndCash.setText(s.UserName+"  $"+s.TotalCash);
                 }  
              });
           }}, delay, period);


        ln_ver.addView(frame_emailAndReview);

        // Ad Banner
        container = new FrameLayout(this);
        TextView empty2 = new TextView(this);
        
        // A 5% spacer above an 11%-high container that holds the AppBrain banner.
        ln_ver.addView(empty2,width,height*5/100);
        ln_ver.addView(container,width,height*11/100);
        // loadAd clears the container before adding the banner; adLinearLayout is added
        // afterwards, so a later loadAd call would remove it as well.
        loadAd();
        adLinearLayout = new LinearLayout(this);
        container.addView(adLinearLayout);
        
        // Setting, Play and the get-chips button each start their own activity and keep this menu
        // on the back stack.
        btnUpdateDetails.setOnClickListener(new View.OnClickListener(){ 

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,SettingActivity.class));						
			}
        });  
        

        btnStart.setOnClickListener(new View.OnClickListener(){ 

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,SubjectsActivity.class));				
			}        	
        });  
        
        btnGetChips.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this,GetChipsActivity.class));				
			}
        });  
        
        btnEarnChips.setOnClickListener(new View.OnClickListener(){ 

			@Override
			public void onClick(View v) {			
			}
        });
        
        btnMoreApps.setOnClickListener(new View.OnClickListener(){
        	@Override
			public void onClick(View v) {			
			// Opens the AppBrain offer wall through the AdService stored in onCreate.
			adsb.showOfferWall(MainActivity.this);
			}
        });
        
        btnEmail.setOnClickListener(new View.OnClickListener(){
        	@Override
			public void onClick(View v) {
        		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        		    @Override
        		    public void onClick(DialogInterface dialog, int which) {
        		        // Only the positive button opens the Email activity; AlertDialog dismisses
        		        // itself on either button, so Cancel needs no code.
        		        switch (which){
        		        case DialogInterface.BUTTON_POSITIVE:
        		        
        		        	startActivity(new Intent(MainActivity.this,Email.class));
        		            break;

        		        case DialogInterface.BUTTON_NEGATIVE:
        		            //No button clicked
        		            break;
        		        }
        		    }
        		};
        		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        		builder.setMessage("We would be very happy if you will help us improving this application!")
        		    .setPositiveButton("Send E-mail", dialogClickListener)
        		    .setNegativeButton("Cancel", dialogClickListener)
        		    .show();
					
			}
        });
       
          
        btnReview.setOnClickListener(new View.OnClickListener(){
        	@Override
			public void onClick(View v) {
        		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        		    @Override
        		    public void onClick(DialogInterface dialog, int which) {
        		        switch (which){
        		        case DialogInterface.BUTTON_POSITIVE:
        		        	// A market: URI for this app's own package asks an installed store app
        		        	// to open its listing.
        		        	String myUrl = "market://details?id="+getPackageName();
        		    		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(myUrl));
        		    		startActivity(i);
        		            break;

        		        case DialogInterface.BUTTON_NEGATIVE:
        		            //No button clicked
        		            break;
        		        }
        		    }
        		};
        		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        		builder.setMessage("If you liked this application, we would be very happy if you will rate us at the market!")
        		    .setPositiveButton("Rate", dialogClickListener)
        		    .setNegativeButton("Cancel", dialogClickListener)
        		    .show();
					
			}
        });        
	}

	@Override
	protected void onDestroy() {
		// Stops the periodic refresh before teardown so no further ticks post text to this
		// activity's label; the timer is always created in onCreate.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Runs only on the main thread through mUpdateResults; when an ad is flagged it puts adView in
	 * adLinearLayout.
	 */
	private void updateResultsInUi() {

        if (update_display_ad) {
            
            // Clearing first leaves one ad at a time and lets the same adView be added again,
            // since addView throws if the view already has a parent.
            adLinearLayout.removeAllViews();
            adLinearLayout.addView(adView);
            // Reset so later posts for text updates do not add the ad again.
            update_display_ad = false;
        }
        
		if (pointsTextView != null && update_text) {    
  
			update_text = false;
		}
	}


	
	/**
	 * Assigned in onCreate; stays null if ad setup threw before that point.
	 */
	AdService adsb = null;
	
	
	/**
	 * Posted by every callback below so that view changes happen on the main thread.
	 */
	final Runnable mUpdateResults = new Runnable() {
		public void run() {
			updateResultsInUi();
		}
	};

	
	
    
    public void getUpdatePoints(String currencyName, int pointTotal) {
        Log.i("EASY_APP", "currencyName: " + currencyName);
        Log.i("EASY_APP", "pointTotal: " + pointTotal);
        
        currency_name = currencyName;
        point_total = pointTotal; 
        
         
        // Credits only growth since the last saved total: stored 120 and server 150 give x = 30,
        // cash 9500 becomes 9530 and 150 is saved. An equal or lower total credits nothing, so a
        // repeated report does not pay twice.
        int x = point_total - s.TotalTapJoyPointsFromServer;
        
     	if(x>0)          	
        {
        	s.updateCash(s.TotalCash+x);
        	s.updateTotalTapJoyPoints(point_total);
        }
        
   
        update_text = true;
        // When earnedPoints is set the new total is appended as a new line; otherwise it replaces
        // the text.
        if (earnedPoints) {
            displayText = displayText + "\n" + currencyName + ": " + pointTotal;     
            earnedPoints = false;
        } else {
        	displayText = currencyName + ": " + pointTotal; 
        }
        mHandler.post(mUpdateResults);
    }
    
    public void getUpdatePointsFailed(String error) {
        Log.i("EASY_APP", "getTapPoints error: " + error);
       
        update_text = true;
        displayText = "Unable to retrieve tap points from server.";
        mHandler.post(mUpdateResults);
    }
    
    /**
     * Records the balance after spending as display text only; cash and stored totals are not
     * changed.
     */
    public void getSpendPointsResponse(String currencyName, int pointTotal) {
        Log.i("EASY_APP", "currencyName: " + currencyName);
        Log.i("EASY_APP", "pointTotal: " + pointTotal);
        
        update_text = true;
        displayText = currencyName + ": " + pointTotal;
        mHandler.post(mUpdateResults);
    }
    
    public void getSpendPointsResponseFailed(String error) {
        Log.i("EASY_APP", "spendTapPoints error: " + error);
        
        update_text = true;
        displayText = "Spend Tap Points: " + error;
        mHandler.post(mUpdateResults);
    }
 
    /**
     * Scales the received ad to fit the layout width while keeping its aspect ratio: a 320x50 ad
     * in a 240-pixel layout becomes 240x37 (240*50/320 truncated). A wider layout keeps the ad's
     * own 320x50, and an unmeasured layout (width 0) gives 0x0.
     */
    public void getDisplayAdResponse(View view) {
        adView = view;
        int ad_width = adView.getLayoutParams().width;
        int ad_height = adView.getLayoutParams().height;
        Log.i("EASY_APP", "adView dimensions: " + ad_width + "x" + ad_height);
         
        int desired_width = adLinearLayout.getMeasuredWidth();
        if (desired_width > ad_width)
            desired_width = ad_width;
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(desired_width, desired_width * ad_height / ad_width);
        adView.setLayoutParams(layout);
        Log.i("EASY_APP", "adLinearLayout dimensions: " + adLinearLayout.getMeasuredWidth() + "x" + adLinearLayout.getMeasuredHeight());
        update_display_ad = true;
        mHandler.post(mUpdateResults);
    }
    
    public void getDisplayAdResponseFailed(String error) {
        Log.i("EASY_APP", "getDisplayAd error: " + error);
         
        // Failure is reported only as display text; no new ad is requested.
        update_text = true;
        displayText = "Banner Ads: " + error;
        mHandler.post(mUpdateResults);
    }
    
    /**
     * Replaces anything in the container with a fresh AppBrain banner and asks it to load.
     */
    private void loadAd() {
		
		
		container.removeAllViews();
		AppBrainBanner banner = new AppBrainBanner(this);

		banner.setBannerListener(new BannerListener() {
			// Results and clicks are ignored, so a failed request is not retried.
			public void onAdRequestDone(boolean requestSucceeded) { }
			public void onClick() {}
		});
		// Banner look: title, button text, design and colors
		banner.setTitleIndex(0);
		banner.setButtonTextIndex(2);
		banner.setDesign(3);
		banner.setColors(1);
		container.addView(banner);
		banner.requestAd(); // Request the banner ad
	}	 
}
