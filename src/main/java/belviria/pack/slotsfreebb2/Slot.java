/*
 * Plain data holder for one slot: its Graphic list, name, position and source offsets, and glow
 * and spinning flags, with no methods.
 */
package belviria.pack.slotsfreebb2;

import java.util.ArrayList;

public class Slot {
	
	public ArrayList<Graphic> CardList 	= new ArrayList<Graphic>();	
	
	public String Name 					= "";
	public int x 						= 0;
	public int y						= 0;
	public int xRand					= 0;
	public int srcX						= 0;
	public int srcY						= 0;
	
	boolean isGlow						= false;
	
	public boolean isSpinning			= false;

}
