/*
 * Stand-in for Play billing's result of a billing call: success or failure, with a message.
 */
package com.example.android.trivialdrivesample.util;

public class IabResult {

	private final boolean success;
	private final String message;

	/**
	 * Unlike the real class, this takes a success flag rather than a billing response code.
	 */
	IabResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isFailure() {
		return !success;
	}

	public String getMessage() {
		return message;
	}
}
