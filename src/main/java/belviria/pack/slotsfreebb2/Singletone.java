/*
 * Holds app-wide state in one lazily created instance: screen sizes in static fields, and player
 * name, sound settings, cash and bet limits as instance fields. Each update method sets a field
 * and then writes it to its own SharedPreferences file with commit(). myContext must therefore be
 * assigned before any update method runs, or the call throws NullPointerException.
 */
package belviria.pack.slotsfreebb2;

import android.content.Context;
import android.content.SharedPreferences;

public class Singletone {
	
	
	protected static Singletone instance = null;	
	
	/**
	 * These stay -1 until setScreenSize runs, so layouts that compute percentages from them need
	 * that call first.
	 */
	public static int screenWidth = -1;
	public static int screenHeight = -1;

	public static int screenWidthPanel = -1;
	public static int screenHeightPanel = -1;
	
	public int numberOfSlots = 3;
	
	
	public int TotalTapJoyPointsFromServer = -1;
	
	
	
	public String Subject = ""; 
	
	
	public  String packageName = ""; 
	
	
	public int NumberOfPlayers = 5;
	
	public String UserName = "Guest";
	public boolean isMute = false;
	public boolean isVibrant = false;
	
	public Context myContext = null;
	
	public boolean gamePaused = false;
	
	/**
	 * Stays -1 until set; while it is -1, every cash check against a threshold of 0 or more fails.
	 */
	public int TotalCash = -1;
	
	public int minimalBet = 50;
	public int maximalBet = 10000;
	public int buyIn = 2000;

	public void updateTotalTapJoyPoints(int newTotal)
    {
		TotalTapJoyPointsFromServer		= newTotal;
		// Each preference has its own file name and key; commit() writes synchronously before
		// returning.
		SharedPreferences settings 		= myContext.getSharedPreferences("tapjoy1", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    
		editor.putInt("totalPoints",TotalTapJoyPointsFromServer );
	    editor.commit();
		
    }
	
	
	public void updateUserName(String Name)
	{
		UserName 				= Name;
		SharedPreferences settings 		= myContext.getSharedPreferences("Name1", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();	    
		editor.putString("UserName", UserName);
	    editor.commit();		
	}
	
	public void updateIsMute(boolean isMuteGot)
	{
		isMute = isMuteGot;
		SharedPreferences settings 		= myContext.getSharedPreferences("IsMute1", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();	    
		editor.putBoolean("IsMute", isMute);
	    editor.commit();		
	}
	
	public void updateIsVibrant(boolean isVibrantGot)
	{
		isVibrant = isVibrantGot;
		SharedPreferences settings 		= myContext.getSharedPreferences("IsVibrant1", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();	    
		editor.putBoolean("IsVibrant", isVibrant);
	    editor.commit();		
	}


    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static Singletone getClientInstance()
    {
        if (instance == null)
        {
            if (instance == null)

            {
                instance = new Singletone();
            }
        }

        return instance;
    }
    
    
    
    public static void setScreenSize(int screenWidth1, int screenHeight1)
    {
        screenWidth		 = screenWidth1;
        screenHeight     = screenHeight1;
    }

    public static void setScreenSizePanel(int screenWidth1, int screenHeight1)
    {
        screenWidthPanel     = screenWidth1;
        screenHeightPanel    = screenHeight1;
    }
    
    

    /**
     * Replaces the balance rather than adding to it, so callers pass the new total.
     */
    public void updateCash(int Cash)
	{
    	TotalCash 		= Cash;
		SharedPreferences settings 		= myContext.getSharedPreferences("Cash1", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();	    
		editor.putInt("cashAvailable", TotalCash);
	    editor.commit();		
	}
    
}
