/*
 * Checks that choosing the second tab starts HoraireActivity inside the tab host, fills its
 * WebView with an HTML country form and asks its banner for an ad. Idling the main looper after
 * the tab switch lets the newly started activity finish its setup before its views are read.
 */
package qibla.direction.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HoraireActivityTest {

	@Test
	public void secondTabShowsTheCountryFormAndLoadsTheBanner() {
		TabActivityy tabs = Robolectric.buildActivity(TabActivityy.class).setup().get();
		tabs.getTabHost().setCurrentTab(1);
		shadowOf(Looper.getMainLooper()).idle();
		HoraireActivity prayerTimes = (HoraireActivity) tabs.getCurrentActivity();

		// The page comes from the shadow's record of the last loadDataWithBaseURL call, so the
		// HTML is checked as text and is never rendered.
		ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) prayerTimes.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
		assertEquals("file:///android_res/drawable/", page.baseUrl);
		assertEquals("text/html", page.mimeType);
		assertEquals("UTF-8", page.encoding);
		assertTrue(page.data.startsWith("<!DOCTYPE html>"));
		assertTrue(page.data.contains("background-image:url(file:///android_res/drawable/a.jpg)"));
		assertTrue(page.data.contains("<form method=GET target='_blank' action='http://www.islamicfinder.org/cityPrayer.php'>"));
		assertTrue(page.data.contains("<select class=ft11 name='country'"));
		assertTrue(page.data.endsWith("</form></center></body></html>"));
		// The page's background a.jpg resolves against the drawable base URL only if a drawable
		// named a exists, and getIdentifier returns 0 when it does not.
		assertNotEquals(0, prayerTimes.getResources().getIdentifier("a", "drawable", prayerTimes.getPackageName()));

		// AdView logs every loadAd under Ads, so one entry means the banner was loaded exactly
		// once while the tab opened.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
	}
}
