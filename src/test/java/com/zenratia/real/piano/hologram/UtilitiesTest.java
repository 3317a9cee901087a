/*
 * Plain JUnit checks of Utilities at the boundaries of each conversion; Utilities needs no Android
 * runtime.
 */
package com.zenratia.real.piano.hologram;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilitiesTest {

	private final Utilities utils = new Utilities();

	@Test
	public void timerShowsMinutesAndTwoDigitSecondsWithHoursFromAnHourOn() {
		assertEquals("0:00", utils.milliSecondsToTimer(0));
		// 59999 ms shows 0:59, since leftover milliseconds are cut off, not rounded.
		assertEquals("0:59", utils.milliSecondsToTimer(59999));
		assertEquals("1:00", utils.milliSecondsToTimer(60000));
		assertEquals("59:59", utils.milliSecondsToTimer(3599999));
		// One millisecond past 59:59, the hours field appears and the minutes take a leading zero.
		assertEquals("1:00:00", utils.milliSecondsToTimer(3600000));
		assertEquals("1:01:05", utils.milliSecondsToTimer(3665000));
	}

	@Test
	public void progressIsTheShareOfTheTrackOnAHundredScale() {
		// The delta of 0 requires exact results, which these values give.
		assertEquals(0, utils.getProgressPercentage(0, 180000), 0);
		assertEquals(50, utils.getProgressPercentage(90000, 180000), 0);
		assertEquals(100, utils.getProgressPercentage(180000, 180000), 0);
	}

	@Test
	public void thumbPositionTurnsBackIntoTrackTime() {
		assertEquals(0, utils.progressToTimer(0, 180000));
		assertEquals(45000, utils.progressToTimer(25, 180000));
		assertEquals(180000, utils.progressToTimer(100, 180000));
		// A track of seven hours, whose product with 100 passes an int.
		assertEquals(25200000, utils.progressToTimer(100, 25200000));
	}
}
