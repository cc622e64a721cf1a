package belviria.pack.slotsfreebb2;

import android.graphics.Bitmap;

/**
 * Plain holder for one card of a reel: its picture and its number on the strip.
 */
public class Graphic {

	public Bitmap Picture	= null;
	public int Number		= -1;

}
