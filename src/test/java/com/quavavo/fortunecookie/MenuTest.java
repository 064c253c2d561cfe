/*
 * Drives the menu through Phone: the start screen and banner, the daily top-up, the OPENVAL open
 * counter that adds a rate button, the two toggles saved as MUSIC and VIBRATE, and the link
 * buttons. Links are checked on the next started intent. The apps that resolve a link are
 * registered in Robolectric's package manager beforehand, and checkActivities(true) makes a start
 * with no resolving app fail.
 */
package com.quavavo.fortunecookie;

import static com.quavavo.fortunecookie.Phone.prefs;
import static com.quavavo.fortunecookie.Phone.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static final String POLICY = "https://docs.google.com/document/d/EXAMPLE_POLICY_DOCUMENT_ID/edit?usp=sharing";
    /**
     * The digits at its end reappear in the app-page link asserted in the last test.
     */
    static final String FACEBOOK = "https://www.facebook.com/groups/123456789012345";
    final Phone phone = new Phone();

    /** Apps that open the given url, in this order. */
    static void handlers(String url, String... packages) {
        for (String pkg : packages) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = pkg;
            // The name is derived from the package, so each registered resolver has its own
            // component.
            info.activityInfo.name = pkg + ".Main";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
        }
    }

    /**
     * Installs a package with the given version and enabled flag. Installing under the same name
     * again replaces it, which lets the last test go through three states.
     */
    static void facebookApp(int versionCode, boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.enabled = enabled;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void startShowsTheMenuFillingTheScreenWithABanner() {
        phone.start();
        assertEquals(1080, phone.view.getWidth());
        assertEquals(1920, phone.view.getHeight());
        // Visible after one frame, though MainActivity creates it invisible, so the first frames
        // already ask for the banner.
        assertEquals(View.VISIBLE, phone.banner.getVisibility());
        assertTrue(phone.banner.getHeight() > 0);
        assertTrue(phone.texts.isEmpty());
        // Two points differ, so the menu drew something, not one uniform fill.
        assertNotEquals(phone.px(540, 960), phone.px(540, 1400));
    }

    @Test
    public void aNewDayTurnsNoCookiesIntoThree() {
        phone.start();
        assertEquals(3, prefs().getInt("COOKIES", 0));
        assertEquals(today(), prefs().getString("DATE", ""));
    }

    @Test
    public void topUpKeepsACountAndComesOnceADay() {
        // A past date with 5 cookies: the top-up keeps the nonzero count and only restamps the
        // date.
        prefs().edit().putInt("COOKIES", 5).putString("DATE", "01-01-2020").apply();
        phone.start();
        assertEquals(5, prefs().getInt("COOKIES", 0));
        assertEquals(today(), prefs().getString("DATE", ""));

        // DATE is already today, so a second start leaves a count of 0 unrefilled.
        prefs().edit().putInt("COOKIES", 0).apply();
        new Phone().start();
        assertEquals(0, prefs().getInt("COOKIES", -1));
    }

    @Test
    public void rateButtonShowsFromTheFourthOpen() {
        // Each start adds one, so 2 becomes 3 for the first Phone and 4 for the second, when the
        // rate button first shows.
        prefs().edit().putInt("OPENVAL", 2).apply();
        Phone third = new Phone().start();
        assertEquals(3, prefs().getInt("OPENVAL", 0));
        phone.start();
        assertEquals(4, prefs().getInt("OPENVAL", 0));
        // Corners of the second and third buttons of the right-hand column.
        assertNotEquals(third.px(900, 250), phone.px(900, 250));
        // The third open's button at y 250 sits 198 px lower on the fourth open, so the rate
        // button takes the slot at y 313 and pushes the rest down.
        assertEquals(third.px(900, 250), phone.px(900, 448));
    }

    @Test
    public void policyOpensInABrowser() {
        handlers(POLICY, "com.example.viewer", "org.example.browser");
        phone.start().tap(115, 115);
        Intent intent = phone.nextIntent();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(POLICY, intent.getDataString());
        // The app sets the chosen package on the intent instead of leaving the choice to the
        // system.
        assertEquals("org.example.browser", intent.getPackage());
    }

    @Test
    public void policyTakesTheLastBrowserElseTheFirstApp() {
        handlers(POLICY, "com.example.viewer", "com.example.reader");
        phone.start().tap(115, 115);
        assertEquals("com.example.viewer", phone.nextIntent().getPackage());

        handlers(POLICY, "org.example.browser", "com.android.chrome");
        // The same Phone is tapped again without restarting, since the menu is still showing.
        phone.tap(115, 115);
        assertEquals("com.android.chrome", phone.nextIntent().getPackage());
    }

    @Test
    public void soundToggleIsSavedAndSilencesSounds() {
        phone.start();
        int on = phone.px(900, 50);
        // The sound toggle's state shows at (900, 50). Once it is off, the click that entering the
        // cookie screen plays is no longer heard.
        phone.tap(964, 115);
        assertFalse(prefs().getBoolean("MUSIC", true));
        assertNotEquals(on, phone.px(900, 50));
        phone.tap(540, 960);
        assertFalse(shadowOf(phone.view.sp).wasResourcePlayed(R.raw.click));
    }

    @Test
    public void togglesIgnoreASecondTapWithinTheDebounce() {
        phone.start().tap(964, 115);
        // touch sends its taps with no frames in between, so a repeat on the sound toggle and a
        // tap on the vibrate toggle both fall inside the debounce and are dropped. The 30 frames
        // before the later tap pass it, and MUSIC flips back.
        phone.touch(964, 115);
        phone.touch(766, 115);
        phone.frames(1);
        assertFalse(prefs().getBoolean("MUSIC", true));
        assertTrue(prefs().getBoolean("VIBRATE", true));
        phone.tap(964, 115);
        assertTrue(prefs().getBoolean("MUSIC", false));
    }

    @Test
    public void vibrateToggleIsSavedAndStopsVibration() {
        phone.start();
        int on = phone.px(702, 50);
        phone.tap(766, 115);
        assertFalse(prefs().getBoolean("VIBRATE", true));
        assertNotEquals(on, phone.px(702, 50));
        phone.tap(540, 960).tap(540, 1000);
        // With vibration off, a crack still spends a cookie, taking the count from 3 to 2.
        assertEquals(2, prefs().getInt("COOKIES", 0));
        Vibrator vibrator = (Vibrator) phone.activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void rateOpensTheStoreApp() {
        // 3 becomes 4 at start, so (964, 313) is the rate button.
        prefs().edit().putInt("OPENVAL", 3).apply();
        phone.start().tap(964, 313);
        assertEquals("market://details?id=com.quavavo.fortunecookie", phone.nextIntent().getDataString());
    }

    @Test
    public void rateFallsBackToTheStoreWebPage() {
        String web = "https://play.google.com/store/apps/details?id=com.quavavo.fortunecookie";
        handlers(web, "org.example.browser");
        // With no app registered for the store link, starting it fails, and the app then opens the
        // web page that has a handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        prefs().edit().putInt("OPENVAL", 3).apply();
        phone.start().tap(964, 313);
        assertEquals(web, phone.nextIntent().getDataString());
    }

    @Test
    public void facebookWithoutTheAppOpensTheWebPage() {
        // Without OPENVAL the first open has no rate button, so (964, 313) is the Facebook button.
        phone.start().tap(964, 313);
        assertEquals(FACEBOOK, phone.nextIntent().getDataString());
    }

    @Test
    public void facebookLinkFollowsTheAppsVersionAndState() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        phone.start().tap(964, 313);
        // With activity checks on and neither the app nor a handler present, the start fails and
        // this toast appears.
        assertEquals(" You can't to open Facebook", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        // At version 3002850 the app gets the facewebmodal link wrapping the web page, at 3002849
        // the page link, and when disabled the plain web page.
        facebookApp(3002850, true);
        phone.tap(964, 313);
        assertEquals("fb://facewebmodal/f?href=" + FACEBOOK, phone.nextIntent().getDataString());
        facebookApp(3002849, true);
        phone.tap(964, 313);
        assertEquals("fb://page/123456789012345", phone.nextIntent().getDataString());
        facebookApp(3002850, false);
        phone.tap(964, 313);
        assertEquals(FACEBOOK, phone.nextIntent().getDataString());
    }
}
