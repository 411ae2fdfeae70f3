/*
 * Checks the launcher TabActivityy: its two tabs and layout on opening, and its three options menu
 * items, each clicked through the activity's shadow. JUnit creates the test class once per test
 * method, so every test gets a freshly built activity, and clicks and started intents never carry
 * over. Started activities are read back from the shadow's queue with getNextStartedActivity,
 * which returns null when nothing was started.
 */
package qibla.direction.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TabActivityyTest {

	private final TabActivityy activity = Robolectric.buildActivity(TabActivityy.class).setup().get();
	private final ShadowActivity shadow = shadowOf((Activity) activity);

	@Test
	public void opensWithBothTabsAndTheCompassShowing() {
		TabHost tabHost = activity.getTabHost();
		assertEquals(2, tabHost.getTabWidget().getTabCount());
		assertEquals("Direction Qibla", label(tabHost, 0));
		assertEquals("Prayer Times", label(tabHost, 1));
		assertEquals(0, tabHost.getCurrentTab());
		assertTrue(activity.getCurrentActivity() instanceof MainActivity);

		int shown = activity.getActionBar().getDisplayOptions();
		// Masking the display options with these two flags must give zero, so both the home icon
		// and the title are hidden.
		assertEquals(0, shown & (ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE));
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		// The tab strip is expected to span the full width of the display.
		assertEquals(size.x, tabHost.getTabWidget().getLayoutParams().width);
	}

	@Test
	public void shareSendsTheStoreLinkThroughAChooser() {
		// clickMenuItem returns true when the activity handled the item; the share item then
		// queues a chooser around a plain-text send.
		assertTrue(shadow.clickMenuItem(R.id.item1));
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share...", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=qibla.direction.compass", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void informationDialogShowsAndOkClosesIt() {
		shadow.clickMenuItem(R.id.item2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Informations", shadowOf(dialog).getTitle().toString());
		// The message is checked by an excerpt that includes its line break, not in full.
		assertTrue(shadowOf(dialog).getMessage().toString().contains("La flèche rouge indique Qibla.\nAstuce"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void otherAppPageOpensOnlyWhenSomethingCanOpenIt() {
		Uri page = Uri.parse("https://play.google.com/store/apps/details?id=mawsoua.adkar.ad3iya");
		assertTrue(shadow.clickMenuItem(R.id.item3));
		// While no app can handle the page, clicking the item starts nothing.
		assertNull(shadow.getNextStartedActivity());

		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "a.browser";
		browser.activityInfo.name = "Browser";
		// Registering a handler for a view intent on that page is what lets the second click start
		// it.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
		shadow.clickMenuItem(R.id.item3);
		Intent view = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(page, view.getData());
	}

	/**
	 * The label is the title text view inside the tab's indicator view.
	 */
	private static String label(TabHost tabHost, int tab) {
		return ((TextView) tabHost.getTabWidget().getChildTabViewAt(tab).findViewById(android.R.id.title)).getText().toString();
	}
}
