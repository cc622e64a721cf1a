/*
 * Holds one purchasable item's pictures, numbers and text in public mutable fields; numbers start
 * at -1 and strings empty until set.
 */
package belviria.pack.slotsfreebb2;

import android.graphics.Bitmap;

public class itemToBuyBO 
{
	 public Bitmap SmallPicture = null;
	 public Bitmap Picture = null;
	 public int ProductKey = -1;
	 public int Level = -1;
	 public int Price = -1;
	 public int Type = -1;
	 public String id = "";
	 public String Description = "";
	 public String FullInfo = "";
	 
	 /**
	  * Package-private, so only classes in this package can create items.
	  */
	 itemToBuyBO() {}
}
