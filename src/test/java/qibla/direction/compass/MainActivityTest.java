/*
 * Drives the compass tab with sensor readings and location fixes, then checks where the compass
 * and Qibla images turn and when the app asks for permission, shows its toast and offers the
 * location settings. Each test builds the tab activity through start. It sends orientation events
 * through reading, which idles the main looper so the resulting work runs. It then reads the end
 * angle of each image's current animation. A missing animation reads as NaN, and JUnit's float
 * assertEquals treats NaN as equal to NaN.
 */
package qibla.direction.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.animation.Animation;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Activity.SENSOR_SERVICE);
	private final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
	private ActivityController<TabActivityy> controller;
	private TabActivityy tabs;
	private MainActivity main;
	private ShadowLocationManager locationManager;

	/**
	 * The sensor and the permission are set before the activities are built. The location manager
	 * comes from MainActivity's context because CompassView asks its own context for one, and
	 * fixes have to reach that instance.
	 */
	private void start(boolean permission) {
		shadowOf(sensorManager).addSensor(orientation);
		if (permission) {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		controller = Robolectric.buildActivity(TabActivityy.class).setup();
		tabs = controller.get();
		main = (MainActivity) tabs.getCurrentActivity();
		// Robolectric's ShadowActivity answers getParent() with null; on a phone it is the TabActivity.
		shadowOf(main).setParent(tabs);
		locationManager = shadowOf((LocationManager) main.getSystemService(Activity.LOCATION_SERVICE));
	}

	private void reading(float azimuth) {
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(orientation).setValues(new float[] {azimuth, 0, 0}).build());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Location fix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return location;
	}

	private float endAngle(int image) {
		Animation animation = main.findViewById(image).getAnimation();
		// mToDegrees is the angle the rotation ends at, read by reflection because the animation
		// keeps it private.
		return animation == null ? Float.NaN : (float) ReflectionHelpers.getField(animation, "mToDegrees");
	}

	@Test
	public void readingTurnsCompassAndArrowTowardsQibla() {
		start(true);
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.86, 2.35));
		reading(123.6f);

		assertEquals(123.6f, ((CompassView) main.findViewById(R.id.compassView)).northOrientation, 0);
		// With a fix present, a 123.6 reading ends the compass image at -124, and the Qibla image
		// ends 254.958 degrees further anticlockwise. The third test gets the same offset for this
		// fix with a reading of 0.
		assertEquals(-124f, endAngle(R.id.imageViewCompass), 0);
		assertEquals(-124 - 254.958, endAngle(R.id.imageViewQibla), 0.001);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void withoutLocationAsksForItAndOffersTheSettingsOnceAResume() {
		start(false);
		reading(10);
		// Without the permission, CompassView sends its request through host(), which returns the
		// TabActivity set as parent in start, so the request is looked for on tabs.
		String[] requested = shadowOf((Activity) tabs).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, requested[0]);
		assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, requested[1]);
		assertEquals("for more accurate result open gps..", ShadowToast.getTextOfLatestToast());

		// A second reading adds neither a toast nor a dialog, and the compass image is still not
		// turned because there is no location.
		reading(20);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(Float.NaN, endAngle(R.id.imageViewCompass), 0);
		// Clears intents queued earlier, so getNextStartedActivity below returns the one the
		// Settings button starts.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		// The click has closed the dialog, yet a further reading within the same resume opens no
		// new one.
		reading(30);
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// Back from the settings with location still off, the offer is made again.
		controller.pause().stop().restart().start().resume();
		reading(40);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void fixesArrivingAfterTheStartAreUsed() {
		start(true);
		locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// This first reading makes CompassView register for GPS updates; without it the simulated
		// fixes below would reach no listener. With no fix yet, the Qibla image is not animated.
		reading(0);
		assertEquals(Float.NaN, endAngle(R.id.imageViewQibla), 0);

		locationManager.simulateLocation(fix(21.42, 39.83));
		shadowOf(Looper.getMainLooper()).idle();
		// The view keeps the fix delivered to onLocationChanged, so this latitude comes from the
		// simulated location rather than a last known one.
		reading(0);
		assertEquals(21.42, main.gps.getLatitude(), 0);
		// The compass asks for an update a second at most.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		locationManager.simulateLocation(fix(48.86, 2.35));
		shadowOf(Looper.getMainLooper()).idle();
		reading(0);
		// The second simulated fix replaces the first through onLocationChanged, and the Qibla
		// angle follows it.
		assertEquals(2.35, main.gps.getLongitude(), 0);
		assertEquals(-254.958, endAngle(R.id.imageViewQibla), 0.001);
	}
}
