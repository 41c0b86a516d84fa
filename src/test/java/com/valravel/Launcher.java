package com.valravel;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.valravel.testing.App;

/** The README's start command: the server stand-in and the app from its launcher, under Robolectric. Kept out of the default test run. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		Activity screen = App.launch();
		System.out.println("Screen reached: " + screen.getClass().getName() + " (" + screen.getTitle() + ")");
	}
}
