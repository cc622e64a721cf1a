/*
 * Stand-in for Play billing's record of a purchase: the product bought.
 */
package com.example.android.trivialdrivesample.util;

public class Purchase {

	final String sku;

	/**
	 * Built from a bare sku; the real class parses signed purchase data.
	 */
	Purchase(String sku) {
		this.sku = sku;
	}
}
