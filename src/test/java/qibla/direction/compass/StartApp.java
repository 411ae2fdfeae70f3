/*
 * Builds the app once, applies the requested input in a fixed order, then reports and renders the
 * result. The fix must be placed before any tab switch because it goes to the LocationManager of
 * the current activity, which is the compass tab only until tab is applied. Headings come after
 * both, so each reading sees the chosen tab and the fix. After the menu click and a final idle, it
 * prints the tab labels, prayer-times page, ad log lines, latest toast, next started intent and
 * any open dialog. It then draws the screen twice, one second apart, with the dialog painted on
 * top.
 */
package qibla.direction.compass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.util.ReflectionHelpers;

// Starts the app under Robolectric as Android does, from the launcher TabActivityy, on a device
// with an orientation sensor. The user's and the device's input come as system properties:
// -Dfix=LAT,LON (location on, with that GPS fix), -Dheading=DEGREES[,DEGREES...] (compass readings),
// -Dtab=1 (select the prayer-times tab), -Dmenu=item1|item2|item3 (choose a menu item).
// Prints what the screen shows and writes it to target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SensorManager sensorManager = (SensorManager) app.getSystemService(Application.SENSOR_SERVICE);
		Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
		// The sensor and the location permission are registered before setup, so both are present
		// when the activities are created and when CompassView checks the permission.
		shadowOf(sensorManager).addSensor(orientation);
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

		TabActivityy activity = Robolectric.buildActivity(TabActivityy.class).setup().get();
		TabHost tabHost = activity.getTabHost();
		// Each context here has its own LocationManager: the device's fix goes to the compass tab's.
		String fix = System.getProperty("fix");
		if (fix != null) {
			LocationManager locationManager = (LocationManager) activity.getCurrentActivity().getSystemService(Application.LOCATION_SERVICE);
			Location location = new Location(LocationManager.GPS_PROVIDER);
			// The value must be two numbers separated by a comma; otherwise parsing throws and the
			// run fails.
			location.setLatitude(Double.parseDouble(fix.split(",")[0]));
			location.setLongitude(Double.parseDouble(fix.split(",")[1]));
			shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
			// CompassView reads the last known location of each provider the manager has, so
			// enabling GPS with this fix lets it take the fix at its first reading.
			shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
		}
		if (System.getProperty("tab") != null) {
			tabHost.setCurrentTab(Integer.parseInt(System.getProperty("tab")));
		}
		if (System.getProperty("heading") != null) {
			// Each heading is sent as its own event and the looper is idled after it, so the
			// readings are handled one at a time in the given order.
			for (String heading : System.getProperty("heading").split(",")) {
				shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
						.setSensor(orientation)
						.setValues(new float[] {Float.parseFloat(heading), 0, 0})
						.build());
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		if (System.getProperty("menu") != null) {
			// The menu name is turned into its resource id in the app's package and clicked on the
			// TabActivity, as the menu tests do.
			shadowOf((Activity) activity).clickMenuItem(app.getResources().getIdentifier(System.getProperty("menu"), "id", app.getPackageName()));
		}
		shadowOf(Looper.getMainLooper()).idle();

		for (int i = 0; i < tabHost.getTabWidget().getTabCount(); i++) {
			TextView label = tabHost.getTabWidget().getChildTabViewAt(i).findViewById(android.R.id.title);
			System.out.println("tab " + i + ": " + label.getText() + (i == tabHost.getCurrentTab() ? " (showing " + activity.getCurrentActivity().getClass().getSimpleName() + ")" : ""));
		}
		if (activity.getCurrentActivity() instanceof HoraireActivity) {
			ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) activity.getCurrentActivity().findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
			File html = new File("target/prayer-times.html").getAbsoluteFile();
			Files.writeString(html.toPath(), page.data);
			System.out.println("web page (base " + page.baseUrl + "): " + html);
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			System.out.println("ads: " + item.msg);
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast() + " (" + ShadowToast.shownToastCount() + " shown)");
		}
		// Only the first intent still queued is printed; for the share item it is a chooser, and
		// the intent it wraps is printed below.
		Intent started = shadowOf(app).getNextStartedActivity();
		if (started != null) {
			System.out.println("started: " + started.toUri(0));
			if (started.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
				System.out.println("  with: " + ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).toUri(0));
			}
		}
		// The dialog is taken before drawing so it can be painted over the screen image
		// afterwards.
		Dialog dialog = ShadowDialog.getLatestDialog();

		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
		// is zero.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		draw(screen, canvas);
		// Drawing, advancing the clock one second and drawing again lets started rotations reach
		// their end, so the second pass paints the final angles over the first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		draw(screen, canvas);
		if (dialog != null && dialog.isShowing()) {
			View window = dialog.getWindow().getDecorView();
			System.out.println("dialog: " + ((TextView) window.findViewById(android.R.id.message)).getText());
			// Shifting the canvas by half the size difference centres the dialog's window on the
			// screen image.
			canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
			draw(window, canvas);
		}
		File file = new File("target/screen.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file);
	}

	// Draws at the current time, as a frame on a phone does, so that running animations advance.
	private static void draw(View view, Canvas canvas) {
		// mAttachInfo is set only while the view is attached to a window, so this works for the
		// screen and for a dialog that is showing.
		ReflectionHelpers.setField(ReflectionHelpers.getField(view, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
		view.draw(canvas);
	}
}
