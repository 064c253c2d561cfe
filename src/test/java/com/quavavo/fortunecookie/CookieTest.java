/*
 * Drives the cookie screen through Phone. Each test starts the app and taps the screen centre to
 * leave the menu, then checks the saved COOKIES, ANSWER and WAITTIME values, the drawn texts,
 * pixels, sounds and vibration. Without given(), fresh preferences start with three cookies.
 */
package com.quavavo.fortunecookie;

import static com.quavavo.fortunecookie.Phone.prefs;
import static com.quavavo.fortunecookie.Phone.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class CookieTest {
    final Phone phone = new Phone();

    /**
     * Stamps the values with today's date, so the daily top-up at start leaves them as given
     * instead of turning 0 cookies into 3.
     */
    static void given(int cookies, int answer, int waitTime) {
        prefs().edit().putInt("COOKIES", cookies).putInt("ANSWER", answer).putInt("WAITTIME", waitTime)
                .putString("DATE", today()).apply();
    }

    /**
     * Looks the string up by name, so for n = 7 it reads answer7, and the test can match whatever
     * answer index was saved without knowing its text.
     */
    String answer(int n) {
        return phone.activity.getString(phone.activity.getResources()
                .getIdentifier("answer" + n, "string", phone.activity.getPackageName()));
    }

    /** Puts in a loaded interstitial whose showing the test sees. */
    static AtomicBoolean loadedAd() {
        final AtomicBoolean shown = new AtomicBoolean();
        // The field is static, so setting it reaches the view that the running Phone already
        // started.
        DrawView.mInterstitialAd = new InterstitialAd();
        DrawView.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown.set(true);
            }
        });
        return shown;
    }

    @Test
    public void startShowsAnAdThenTheClosedCookie() {
        phone.start();
        // Set after start, so it replaces any ad the startup put in the field.
        AtomicBoolean shown = loadedAd();
        // Read while the menu is drawn; it must change once the centre tap leaves the menu.
        int menu = phone.px(540, 1400);
        phone.tap(540, 960);
        assertTrue(shown.get());
        assertNotEquals(menu, phone.px(540, 1400));
        assertTrue(shadowOf(phone.view.sp).wasResourcePlayed(R.raw.click));
        // Fresh preferences give three cookies and no drawn answer, so only the count is drawn.
        assertEquals(Arrays.asList(" x 3"), phone.texts);
    }

    @Test
    public void crackingSpendsACookieAndShowsTheSavedAnswer() {
        phone.start().tap(540, 960);
        int closed = phone.px(540, 1000);
        // Cracking at (540, 1000) lowers the count from 3 to 2 and draws the answer that ANSWER
        // names, then the count.
        phone.tap(540, 1000);
        assertNotEquals(closed, phone.px(540, 1000));
        assertEquals(2, prefs().getInt("COOKIES", 0));
        assertEquals(Arrays.asList(answer(prefs().getInt("ANSWER", 0)), " x 2"), phone.texts);
        assertEquals(Typefaces.get(phone.activity, "fonts/font.ttf"), phone.font);
        assertTrue(shadowOf(phone.view.sp).wasResourcePlayed(R.raw.sound_01));
        Vibrator vibrator = (Vibrator) phone.activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void resetClosesTheCookieAndSpendsNothing() {
        phone.start().tap(540, 960);
        int closed = phone.px(540, 1000);
        phone.tap(540, 1000);
        // ANSWER is zeroed before the reset at (115, 313), so finding it nonzero afterwards shows
        // that the reset picks a new answer.
        prefs().edit().putInt("ANSWER", 0).apply();
        phone.tap(115, 313);
        assertEquals(closed, phone.px(540, 1000));
        assertEquals(2, prefs().getInt("COOKIES", 0));
        assertEquals(Arrays.asList(" x 2"), phone.texts);
        assertNotEquals(0, prefs().getInt("ANSWER", 0));
        // A crack after the reset still spends a cookie, taking the count from 2 to 1.
        phone.tap(540, 1000);
        assertEquals(1, prefs().getInt("COOKIES", 0));
    }

    @Test
    public void theLastCookieStartsTheRefillWaitThatAddsOne() {
        // One cookie and no wait: cracking leaves 0 and sets WAITTIME to 36000, drawn as " x
        // 10:00".
        given(1, 5, 0);
        phone.start().tap(540, 960).tap(540, 1000);
        assertEquals(0, prefs().getInt("COOKIES", -1));
        assertEquals(36000, prefs().getInt("WAITTIME", 0));
        assertTrue(phone.texts.contains(" x 10:00"));
        phone.frames(300); // about 5 s
        // The wait counts down while frames run, so after 300 frames it is at most 10 below where
        // it began.
        assertTrue(prefs().getInt("WAITTIME", 0) >= 35990);

        // A wait of 1 is nearly over, so 500 frames end it and the count goes from 0 to 1.
        given(0, 5, 1);
        Phone next = new Phone().start().tap(540, 960);
        next.frames(500);
        assertEquals(1, prefs().getInt("COOKIES", 0));
        assertTrue(next.texts.contains(" x 1"));

        given(0, 5, 5);
        // Leaving through the exit at (964, 115) does not stop the refill, since the frames after
        // it still bring the count to 1.
        new Phone().start().tap(540, 960).tap(964, 115).frames(600);
        assertEquals(1, prefs().getInt("COOKIES", 0));
    }

    @Test
    public void rewardAddsACookie() {
        given(0, 5, 36000);
        // The reward tap at (115, 511) adds one when the count is 0, while the next test shows it
        // does nothing at 2.
        phone.start().tap(540, 960).tap(115, 511);
        assertEquals(1, prefs().getInt("COOKIES", 0));
    }

    @Test
    public void rewardDoesNothingWhileCookiesRemain() {
        phone.start().tap(540, 960).tap(540, 1000).tap(115, 511);
        assertEquals(2, prefs().getInt("COOKIES", 0));
    }

    @Test
    public void exitShowsAnAdAndReturnsToTheMenu() {
        phone.start().tap(540, 960);
        AtomicBoolean shown = loadedAd();
        phone.tap(964, 115);
        assertTrue(shown.get());
        assertTrue(phone.texts.isEmpty());
        // MUSIC stays true, so the exit tap does not also reach the menu's sound toggle at the
        // same point.
        assertTrue(prefs().getBoolean("MUSIC", true));
    }

    @Test
    public void reenteringWithNoCookiesShowsTheLastAnswerAndTheWait() {
        given(0, 7, 3725);
        phone.start().tap(540, 960);
        // Entering with 0 cookies draws saved answer 7, the count and the wait, with 3725 drawn as
        // " x 01:02".
        assertEquals(Arrays.asList(answer(7), " x 0", " x 01:02"), phone.texts);
    }
}
