/*
 * Stateless helpers that format a track time for the labels and convert between play position and
 * seek bar progress.
 */
package com.zenratia.real.piano.hologram;

/**
 * The player's conversions between track times, in milliseconds, and the seek bar's 0 to 100 scale.
 */
public class Utilities {

	/**
	 * A time as minutes:seconds, or hours:minutes:seconds from an hour on.
	 */
	public String milliSecondsToTimer(long milliseconds) {
		long hours = milliseconds / 3600000;
		// The hour is removed before dividing, so 3665000 ms gives hours 1, minutes 1 and seconds
		// 5, shown as 1:01:05.
		long minutes = milliseconds % 3600000 / 60000;
		long seconds = milliseconds % 60000 / 1000;
		String timer = "";
		if (hours > 0) {
			timer = hours + ":" + (minutes < 10 ? "0" : "");
		}
		return timer + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
	}

	/**
	 * The share of the track played, from 0 to 100.
	 */
	public double getProgressPercentage(long currentDuration, long totalDuration) {
		// A zero total divides a double by zero, giving NaN or Infinity rather than an exception.
		return currentDuration * 100.0 / totalDuration;
	}

	/**
	 * A 0 to 100 seek bar position as milliseconds of the track.
	 */
	public int progressToTimer(int progress, int totalDuration) {
		// Widening to long keeps the product exact: 25 of 180000 gives 4500000 / 100 = 45000.
		return (int) ((long) progress * totalDuration / 100);
	}
}
