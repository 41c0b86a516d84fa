package com.valravel.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.valravel.R;
import com.valravel.activity.Loading;

/** Drives the app under Robolectric the way a person would: from the launcher, screen to screen, against the stand-in server. */
public final class App {

	private App() {
	}

	/** Starts the server stand-in (once per JVM) and points the app's service clients at it. */
	public static void server() {
		standin.VisaServer.startForTests();
	}

	/** Starts the app from its launcher screen and returns the screen it reaches. */
	public static Activity launch() {
		server();
		Activity loading = Robolectric.buildActivity(Loading.class).setup().get();
		return next(loading);
	}

	/** Runs the main thread (and its clock) until the condition holds; the app's own threads run meanwhile. */
	public static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The stand-in's ship account whose FLDM (form class, 01 to 12) is given; its login password is {@link #PASSWORD}. */
	public static String ship(String fldm) {
		return "CN100000000" + fldm;
	}

	public static final String PASSWORD = "123456";
	/** The declaration password of every stand-in ship. */
	public static final String SBMM = "654321";

	/** Starts the app, logs in on its Login screen as the ship of that FLDM, and returns the main menu. */
	public static Activity login(String fldm) {
		Activity login = launch();
		type(login, R.id.edit_login_user, ship(fldm));
		type(login, R.id.edit_login_pass, PASSWORD);
		click(login, R.id.btn_login);
		return next(login);
	}

	/** Waits for the screen that {@code from} (or anything since) starts, and opens it. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		// the newest screen is the one to open; screens a test already handled itself are dropped
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		try {
			Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
			return Robolectric.buildActivity(type, started[0]).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the view of that id on the screen. */
	public static void click(Activity screen, int id) {
		View view = screen.findViewById(id);
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types the text into the field of that id. */
	public static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Waits until a toast shows and returns its text. */
	public static String toast() {
		waitUntil(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}
}
