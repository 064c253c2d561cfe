/*
 * Draws and runs a small fortune-cookie game on a single canvas. It has a menu screen (action 0)
 * and a cookie screen (action 1). onDraw loads and scales the bitmaps for the current screen the
 * first time it is shown, then draws that screen. It then queues its own next redraw and a
 * one-second countdown that refills cookies. onTouchEvent hit-tests taps against the same layout
 * numbers onDraw computes (canvX, canvY, buttonR) to switch screens, crack or reset a cookie,
 * toggle sound and vibration, show ads and open links. Cookie count, wait, last answer, day stamp,
 * open count and both toggles are kept in the default SharedPreferences, so they survive restarts.
 */
package com.quavavo.fortunecookie;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * onDraw, onTouchEvent, the two Handler runnables queued from onDraw and the ad callbacks all read
 * and write the fields below. A Handler made with no arguments binds to the looper of the thread
 * that creates it, and for onDraw that is the UI thread.
 */
@SuppressWarnings("unused")
class DrawView extends View {
    /**
     * Used only as the log tag in the rewarded-ad callbacks.
     */
    private final String TAG = "MainActivity";
    /**
     * Ad unit ids passed straight to InterstitialAd.load and RewardedAd.load.
     */
    String adInterstitial = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    String adReward = "YOUR_REWARDED_AD_UNIT_ID";
    /**
     * Appended to the store links opened by the like button.
     */
    final String appPackageName = "com.quavavo.fortunecookie";
    /**
     * Reference layout size for the cookie hit box in onTouchEvent. Its pixel bounds are scaled by
     * canvX / canvXall and canvY / canvYall. On a 540x960 canvas, the x range 305..755 becomes
     * 152.5..377.5.
     */
    final float canvXall = 1080, canvYall = 1920;
    /**
     * Refreshed from the canvas on every onDraw. The touch handler reads the values from the last
     * draw, so they are 0 until the first draw.
     */
    float canvX, canvY;
    /**
     * Static, so it is shared by every DrawView instance. It is null until a load succeeds and is
     * set back to null when the ad is dismissed or fails to show. The tap handlers check for null
     * before calling show.
     */
    public static InterstitialAd mInterstitialAd;

    /**
     * Holds a loaded rewarded ad, or null when none is ready. onDraw uses null to pick the shadow
     * reward icon and to start another load. The reward tap only works while this is non-null.
     */
    private RewardedAd rewardedAd;

    float x, y;
    public static final float DRAW_X = 600, DRAW_Y = 1067;
    /**
     * isMenuLoaded and isCookieScreenLoaded guard the one-time bitmap decoding for each screen.
     * isCookiePlus marks a pending refill, and onDraw keeps it true exactly while cookies is 0.
     * isTimePosted stops a second one-second countdown from being queued while one is still
     * waiting.
     */
    boolean isMenuLoaded = false, isCookieScreenLoaded = false, fl2 = false, isCookiePlus = false, isTimePosted = false;
    Paint p;
    /**
     * A new builder is made on every draw. Both printText overloads clear it and then append the
     * text they draw.
     */
    StringBuilder sb;
    /**
     * 0 is the menu and 1 is the cookie screen. onTouchEvent declares a local named action, so
     * inside it this field must be written as this.action.
     */
    int action = 0;
    float textX, textY, textY1, textY2, widthText;
    boolean right = false;
    /**
     * 101 slots so that indexes 1..100 match the resource names answer1..answer100. answerInit
     * never fills slot 0, and random.nextInt(100) + 1 never picks it.
     */
    String answer[] = new String[101];


    Bitmap bitmap_fon, bitmap_fon2_1, bitmap_fon2_2, bitmap_fon1;
    Bitmap bitmap_start, bitmap_exit, bitmap_cookie, bitmap_sound_on, bitmap_sound_off;
    Bitmap bitmap_vibrate_on, bitmap_vibrate_off, bitmap_fb;
    Bitmap bitmap_like, bitmap_policy;
    Bitmap bitmap_reset, bitmap_reset_normal, bitmap_reset_shadow;
    Bitmap bitmap_reward, bitmap_reward_normal, bitmap_reward_shadow;

    boolean isPressed = false;
    float touchX, touchY;
    int MAX_TOUCHPOINTS = 1;
    /**
     * Tick counters, each advanced by redrawDelay in the redraw runnable. toggleTime debounces the
     * menu toggles, and timeFromStart guards the cookie screen against taps right after entering
     * it.
     */
    private int redrawDelay = 2, toggleTime = 0, elapsedTime = 0, allPlayedTime = 0, timeFromStart = 0;
    private int actionTime = 100;
    private boolean isAds = true;
    private int ads = 0, adsA = 2;
    /**
     * Side of every square icon, recomputed on each draw. On a 1080x1920 canvas the start button
     * height is (1080 - 135 - 135) / 3 = 270, so buttonR = (960 - 135) / 5 = 165. The gap buttonR
     * / 5 between icons is then 33.
     */
    float buttonR;
    public int soundStop;
    /**
     * thatAnswer indexes answer. isThatAnswer means an answer has already been picked for the
     * current cookie. isOpened means the cookie is cracked and its text is drawn.
     */
    private int thatAnswer;
    private boolean isThatAnswer = false, isOpened = false;
    /**
     * firstEntry makes openVal count only once per DrawView instance. isLikeVisible turns on from
     * the fourth counted open.
     */
    boolean firstEntry = true, isLikeVisible = false;

    /**
     * The constructor casts the activity to this type, so an activity that does not implement it
     * fails with a ClassCastException there.
     */
    private final MyAdListener myAdListener;

    boolean isVibrate = false;
    private boolean vibrate;
    private boolean music;
    /**
     * cookies is the number of cookies left. waitTime is the refill wait in seconds, lowered once
     * a second by the timer in onDraw. ans is the last picked answer index, stored so it can be
     * shown again after a restart.
     */
    private int cookies, waitTime, ans;
    /**
     * The day stamp of the last refill check, compared as a string with formatDate.
     */
    private String date;
    private int openVal;

    SharedPreferences preferences;

    SoundPool sp;
    int sound1, sound2;
    public int sound_click;
    private Vibrator v;

    /**
     * Computed once in the constructor, so a view that stays alive past midnight keeps the earlier
     * day.
     */
    public String formatDate;
    private CountDownTimer myCountDownTimer;

    /**
     * Restores the saved state, stamps today's date, loads the three sounds and starts loading
     * both kinds of ad before the first draw.
     */
    public DrawView(Activity activity) {
        super(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Sound and vibration default to on, counters to 0, and the date to "". So on a first run
        // the stored date never matches today and the daily refill runs.
        music = preferences.getBoolean("MUSIC", true); // по умолчанию звук и вибра включены
        cookies = preferences.getInt("COOKIES", 0);
        waitTime = preferences.getInt("WAITTIME", 0); // таймер
        ans = preferences.getInt("ANSWER", 0); // ответ
        date = preferences.getString("DATE", ""); // checking diffeen date from now to the previous session time
        openVal = preferences.getInt("OPENVAL", 0);
        vibrate = preferences.getBoolean("VIBRATE", true); // по умолчанию звук и вибра включены

        // The activity is the host for the banner; onDraw calls showBannerAd on it for both
        // screens.
        myAdListener = (MyAdListener) activity;
        v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        final Calendar cal = Calendar.getInstance();
        // Only equality of this string is tested later, so any day different from the stored one
        // counts as a new day, in either direction.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy"); // day-month-year
        formatDate = sdf.format(cal.getTime());

        p = new Paint();

        // At most two sounds can play at the same time. load returns an id right away, and that id
        // is what play takes later.
        sp = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        sound1 = sp.load(getContext(), R.raw.sound_01, 1);
        sound2 = sp.load(getContext(), R.raw.sound_02, 1);
        sound_click = sp.load(getContext(), R.raw.click, 1);

        // Starting both loads here gives the ads time to be ready before the first Start tap or
        // the first time the reward button is offered.
        requestNewInterstitial();
        loadRewardedVideoAd();
    }


    /**
     * Each call sends a fresh load request, and a successful load replaces rewardedAd. onDraw and
     * onTouchEvent call this many times, including on every draw while the reward icon is
     * shadowed.
     */
    public void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(getContext(), adReward,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // The content callback set below clears this field after a dismiss or a
                        // failed show, so one loaded ad is shown at most once.
                        rewardedAd = ad;
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });
                        Log.d(TAG, "Ad was loaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // Left null, the reward button is drawn shadowed and its tap is ignored
                        // until a later load succeeds.
                        rewardedAd = null;
                    }
                });
    }

    /**
     * Loads an interstitial into the shared static field. After a dismiss it clears the field and
     * loads the next one; after a failed load it asks again straight away.
     */
    public void requestNewInterstitial() {

        AdRequest adIRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getContext(), adInterstitial, adIRequest,
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;
                    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitialAd = null;
                            // Make a request for a new ad.
                            requestNewInterstitial();

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitialAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }
                    });

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    mInterstitialAd = null;
                    // Make a request for a new ad if ad failed to load.
                    requestNewInterstitial();
                }
            });

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Random on each draw. It is only used when a new answer has to be picked.
        Random random = new Random();
        Paint pp = new Paint();
        final Typeface font = Typefaces.get(getContext(), "fonts/font.ttf");
        sb = new StringBuilder();

        // All layout comes from the current canvas size. For 1080x1920: textX is about 90, textY1
        // is about 1244, textY2 is about 1448, and textY, their midpoint, is about 1346.
        canvX = canvas.getWidth();
        canvY = canvas.getHeight();
        textX = (float) (canvX * 0.0833);
        textY1 = (float) (canvY * 0.648);
        textY2 = (float) (canvY * 0.754);
        textY = textY1 + (textY2 - textY1) / 2;
        buttonR = (canvY / 2 - (canvX - canvX / 8 - canvX / 8) / 6) / 5;

        // Counts this view as one app open and saves the count at once. firstEntry keeps later
        // draws from counting again.
        if (firstEntry == true) {
            openVal++;
            final SharedPreferences.Editor editorOpenVal = PreferenceManager.
                    getDefaultSharedPreferences(this.getContext()).edit();
            editorOpenVal.putInt("OPENVAL", openVal).apply();
            firstEntry = false;
        }

        // openVal is never lowered in the code shown, so once it reaches 4 the like button stays
        // visible on every later run.
        if (openVal >= 4)
            isLikeVisible = true;

        if (action == 0) {
            myAdListener.showBannerAd();
        }

        if (action == 1) {
            myAdListener.showBannerAd();
        }
        if (action == 0) {
            // Runs on the first menu draw only. Icons are scaled to a buttonR square, the start
            // button to 3/4 of the width by a third of that, and the background to the full
            // canvas. On 1080x1920 the start button is 810x270. The sizes come from the canvas at
            // that first draw and are never recomputed.
            if (!isMenuLoaded) { // init resources
                bitmap_fon1 = BitmapFactory.decodeResource(getResources(), R.drawable.fon1);
                bitmap_sound_on = BitmapFactory.decodeResource(getResources(), R.drawable.sound_on);
                bitmap_sound_off = BitmapFactory.decodeResource(getResources(), R.drawable.sound_off);
                bitmap_vibrate_on = BitmapFactory.decodeResource(getResources(), R.drawable.vibrate_on);
                bitmap_vibrate_off = BitmapFactory.decodeResource(getResources(), R.drawable.vibrate_off);

                bitmap_start = BitmapFactory.decodeResource(getResources(), R.drawable.button_start);

                bitmap_fb = BitmapFactory.decodeResource(getResources(), R.drawable.fb);
                bitmap_like = BitmapFactory.decodeResource(getResources(), R.drawable.like);
                bitmap_policy = BitmapFactory.decodeResource(getResources(), R.drawable.policy);

                bitmap_sound_on = Bitmap.createScaledBitmap(bitmap_sound_on, (int) buttonR, (int) buttonR, true);
                bitmap_sound_off = Bitmap.createScaledBitmap(bitmap_sound_off, (int) buttonR, (int) buttonR, true);
                bitmap_vibrate_on = Bitmap.createScaledBitmap(bitmap_vibrate_on, (int) buttonR, (int) buttonR, true);
                bitmap_vibrate_off = Bitmap.createScaledBitmap(bitmap_vibrate_off, (int) buttonR, (int) buttonR, true);

                bitmap_start = Bitmap.createScaledBitmap(bitmap_start, (int) (canvX - canvX / 8 - canvX / 8),
                        (int) (canvX - canvX / 8 - canvX / 8) / 3, true);

                bitmap_fb = Bitmap.createScaledBitmap(bitmap_fb, (int) buttonR, (int) buttonR, true);
                bitmap_like = Bitmap.createScaledBitmap(bitmap_like, (int) buttonR, (int) buttonR, true);
                bitmap_policy = Bitmap.createScaledBitmap(bitmap_policy, (int) buttonR, (int) buttonR, true);

                bitmap_fon1 = Bitmap.createScaledBitmap(bitmap_fon1, (int) canvX, (int) canvY, true);

                isMenuLoaded = true;
                // One more rewarded load, started when the menu is first built.
                loadRewardedVideoAd();

                System.out.println(formatDate);
                System.out.println(date);

                // Daily refill: on a new day an empty count becomes 3, while any count above 0 is
                // left unchanged. The new date is stored either way, so this runs at most once per
                // day stamp.
                if (!date.equals(formatDate)) {
                    if (cookies == 0) {
                        cookies = 3;
                    }
                    SharedPreferences.Editor editor = PreferenceManager.
                            getDefaultSharedPreferences(this.getContext()).edit();
                    editor.putInt("COOKIES", cookies);
                    editor.apply();
                    editor.putString("DATE", formatDate);
                    editor.apply();
                }
            }
            // Also records the menu background in bitmap_fon, the field the cookie screen later
            // reassigns.
            canvas.drawBitmap(bitmap_fon = bitmap_fon1, 0, 0, null);
            // Centres the button vertically: its top is canvY/2 minus half its height, which is
            // (canvX*3/4)/6. On 1080x1920 it covers y 825..1095 and x 135..945, the same band the
            // touch handler tests.
            canvas.drawBitmap(bitmap_start, canvX / 8, canvY / 2 - (canvX - canvX / 8 - canvX / 8) / 6, null);

            canvas.drawBitmap(bitmap_policy, buttonR / 5, buttonR / 5, null);

            // The sound icon sits in the top-right corner at x = canvX - buttonR - gap, which is
            // 882 on a 1080 wide canvas. The vibrate icon is one slot further left, at 684.
            if (music)
                canvas.drawBitmap(bitmap_sound_on,
                        canvX - buttonR - buttonR / 5, buttonR / 5, null);
            if (!music)
                canvas.drawBitmap(bitmap_sound_off,
                        canvX - buttonR - buttonR / 5, buttonR / 5, null);
            if (vibrate)
                canvas.drawBitmap(bitmap_vibrate_on,
                        canvX - buttonR - buttonR / 5 - buttonR - buttonR / 5, buttonR / 5, null);
            if (!vibrate)
                canvas.drawBitmap(bitmap_vibrate_off,
                        canvX - buttonR - buttonR / 5 - buttonR - buttonR / 5, buttonR / 5, null);

            // With the like button visible, it takes the second row and the social button moves
            // down to the third row. Without it, the social button takes the second row.
            // onTouchEvent uses the same two layouts.
            if (isLikeVisible) {
                canvas.drawBitmap(bitmap_like,
                        canvX - buttonR - buttonR / 5,
                        buttonR / 5 + buttonR + buttonR / 5, null);
                canvas.drawBitmap(bitmap_fb,
                        canvX - buttonR - buttonR / 5,
                        buttonR / 5 + buttonR + buttonR / 5 + buttonR + buttonR / 5, null);
            } else
                canvas.drawBitmap(bitmap_fb,
                        canvX - buttonR - buttonR / 5,
                        buttonR / 5 + buttonR + buttonR / 5, null);
        }

        if (action == 1) {
            // isCookieScreenLoaded is only ever set to true, so this block runs on the first
            // cookie-screen entry of this view. If there are no cookies at that moment, it shows
            // the saved answer ans as already opened, so the last fortune stays on screen during
            // the wait.
            if (!isCookieScreenLoaded) { // init resources
                bitmap_fon2_1 = BitmapFactory.decodeResource(getResources(), R.drawable.fon2_1);
                bitmap_fon2_2 = BitmapFactory.decodeResource(getResources(), R.drawable.fon2_2);
                bitmap_exit = BitmapFactory.decodeResource(getResources(), R.drawable.exit);
                bitmap_cookie = BitmapFactory.decodeResource(getResources(), R.drawable.cookie);
                bitmap_reward_normal = BitmapFactory.decodeResource(getResources(), R.drawable.reward_normal);
                bitmap_reward_shadow = BitmapFactory.decodeResource(getResources(), R.drawable.reward_shadow);
                bitmap_reset_normal = BitmapFactory.decodeResource(getResources(), R.drawable.reset_normal);
                bitmap_reset_shadow = BitmapFactory.decodeResource(getResources(), R.drawable.reset_shadow);

                bitmap_exit = Bitmap.createScaledBitmap(bitmap_exit, (int) buttonR, (int) buttonR, true);
                bitmap_cookie = Bitmap.createScaledBitmap(bitmap_cookie, (int) buttonR, (int) buttonR, true);
                bitmap_reward_normal = Bitmap.createScaledBitmap(bitmap_reward_normal, (int) buttonR, (int) buttonR, true);
                bitmap_reward_shadow = Bitmap.createScaledBitmap(bitmap_reward_shadow, (int) buttonR, (int) buttonR, true);
                bitmap_reset_normal = Bitmap.createScaledBitmap(bitmap_reset_normal, (int) buttonR, (int) buttonR, true);
                bitmap_reset_shadow = Bitmap.createScaledBitmap(bitmap_reset_shadow, (int) buttonR, (int) buttonR, true);

                bitmap_fon2_1 = Bitmap.createScaledBitmap(bitmap_fon2_1, (int) canvX, (int) canvY, true);
                bitmap_fon2_2 = Bitmap.createScaledBitmap(bitmap_fon2_2, (int) canvX, (int) canvY, true);

                // Fills answer[1..100] before any index into it is drawn below.
                answerInit();

                isThatAnswer = false;
                isOpened = false;

                isCookieScreenLoaded = true;
                if (cookies == 0) {
                    isCookiePlus = true;
                    isThatAnswer = true;
                    thatAnswer = ans;
                    isOpened = true;
                }
            }
            // Picks and saves a fortune in 1..100 as soon as the closed cookie is drawn, before
            // any tap. The reset and exit paths clear isThatAnswer so the next draw picks again.
            if (!isThatAnswer) {
                thatAnswer = random.nextInt(100) + 1;
                ans = thatAnswer;

                final SharedPreferences.Editor editor = PreferenceManager.
                        getDefaultSharedPreferences(this.getContext()).edit();
                editor.putInt("ANSWER", ans);
                editor.apply();

                isThatAnswer = true;
            }

            // The closed background is shown until a crack sets isOpened, then the opened one.
            if (!isOpened)
                bitmap_fon = bitmap_fon2_1;
            if (isOpened)
                bitmap_fon = bitmap_fon2_2;

            canvas.drawBitmap(bitmap_fon, 0, 0, null);

            p.setTypeface(font);

            // Uses the self-sizing printText so the fortune fits the text band centred at textY.
            if (isOpened)
                printText(textX, textY, answer[thatAnswer], canvas);
            // Draws the count beside the cookie icon. On 1080x1920 its baseline is 165 + 33 -
            // 41.25 = 156.75, with a text size of buttonR / 2 = 82.5.
            printText(buttonR + buttonR / 5, buttonR + buttonR / 5 - buttonR / 4, " x " + cookies, buttonR / 2, canvas);

            canvas.drawBitmap(bitmap_exit, canvX - buttonR - buttonR / 5, buttonR / 5, null);
            canvas.drawBitmap(bitmap_cookie, buttonR / 5, buttonR / 5, null);

            // While a refill is pending, the remaining wait is drawn as hours and minutes one row
            // below the count.
            if (isCookiePlus)
                printText(buttonR + buttonR / 5, buttonR + buttonR / 5 + buttonR / 5 + buttonR
                        - buttonR / 4, " x " + timeToString(waitTime), buttonR / 2, canvas);
            // The reset button goes in the second row and the reward button in the third. At 0
            // cookies reset is shadowed, and reward is shadowed (with a reload started) or normal,
            // depending on whether a rewarded ad is ready. With cookies left, reset is normal and
            // reward is not drawn.
            if (isOpened || cookies == 0) {
                if (cookies == 0) {
                    bitmap_reset = bitmap_reset_shadow;
                    if (rewardedAd == null) {
                        loadRewardedVideoAd(); // reload if nedeed
                        bitmap_reward = bitmap_reward_shadow;
                    } else
                        bitmap_reward = bitmap_reward_normal;
                }
                if (cookies > 0)
                    bitmap_reset = bitmap_reset_normal;

                if (cookies == 0)
                    canvas.drawBitmap(bitmap_reward, buttonR / 5,
                            buttonR / 5 + buttonR + buttonR / 5 + buttonR + buttonR / 5, null);

                canvas.drawBitmap(bitmap_reset, buttonR / 5, buttonR / 5 + buttonR + buttonR / 5, null);
            }
            // This keeps isCookiePlus equal to cookies == 0 on every cookie-screen draw. The
            // countdown below depends on it to decide whether a finished wait adds a cookie.
            if (cookies == 0)
                isCookiePlus = true;
            if (cookies > 0)
                isCookiePlus = false;
        }

        // This is the redraw loop. Each draw queues the next invalidate redrawDelay ms later and
        // advances every tick counter by redrawDelay, so these counters measure redraw ticks
        // rather than exact time.
        Handler handlerSpeed = new Handler();
        // With redrawDelay at 2, each runnable forces one more redraw about 2 ms later. That draw
        // posts the next runnable, so the loop keeps running for as long as draws happen.
        handlerSpeed.postDelayed(new Runnable() {
            public void run() {
                postInvalidate();
                elapsedTime = elapsedTime + redrawDelay;
                allPlayedTime = allPlayedTime + redrawDelay;
                toggleTime = toggleTime + redrawDelay;
                timeFromStart = timeFromStart + redrawDelay;
                actionTime = actionTime + redrawDelay;
            }
        }, redrawDelay);

        // Queued by a draw when none is pending and run one second later, so it runs once a
        // second. It lowers the stored wait by one and, once the wait is at or below zero while a
        // refill is pending, adds a cookie, saves it and ends the refill.
        Handler handlerTime = new Handler();
        // postDelayed returns true when the runnable is queued, which blocks further posts. The
        // runnable clears the flag when it runs, so the next draw queues the next second.
        if (!isTimePosted) isTimePosted = handlerTime.postDelayed(new Runnable() {
            public void run() {
                isTimePosted = false;
                // The wait keeps dropping, even below zero, whether or not a refill is pending.
                // When the last cookie is spent, the touch handler sets it to 36000, which is
                // 36000 one-second steps and is shown as 10:00.
                waitTime--;
                final SharedPreferences.Editor editor = PreferenceManager.
                        getDefaultSharedPreferences(getContext()).edit();
                editor.putInt("WAITTIME", waitTime);
                editor.apply();

                // Adds at most one cookie per expiry. Clearing isCookiePlus stops a second add
                // until a later draw sets it again when cookies is back at 0.
                if (waitTime <= 0 && isCookiePlus) {
                    cookies++;
                    isCookiePlus = false;
                    editor.putInt("COOKIES", cookies);
                    editor.apply();
                }
            }
        }, 1000); // 1 second
    }

    /**
     * Measures the height of the first 150 characters of a string with a default paint.
     *
     * @param text      The string
     * @param textPaint Not used
     * @return The height of the string
     */
    private float getTextHeight(String text, TextPaint textPaint) {
        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, 150, rect);
        // Adds the part below the baseline on top of the full bounds height. For a rect with top
        // -30 and bottom 8, the result is 38 + 8 = 46.
        return rect.height() + rect.bottom;
    }


    //обработка нажатия
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Shadows the field: every screen test below uses this.action, and this local holds only
        // the masked event type.
        int action = event.getActionMasked();
        int actionIndex = event.getActionIndex();

        switch (action) {
            // All game input is handled on the first finger's down event, at pointer index 0. The
            // other cases only redraw or reset counters.
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX(0);
                touchY = event.getY(0);
                if (this.action == 0) {
                    // Hit box of the start button, the same rectangle onDraw draws. On 1080x1920
                    // that is x 135..945 and y 825..1095.
                    if (touchX >= canvX / 8 && touchX <= canvX - canvX / 8) {
                        if (touchY >= canvY / 2 - (canvX - canvX / 8 - canvX / 8) / 6 && touchY <= canvY / 2 + (canvX - canvX / 8 - canvX / 8) / 6) {
                            // When an interstitial is ready, it is shown and the next one
                            // requested. The screen switches to the cookie screen at once, so that
                            // screen is what appears behind the ad.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show((Activity) getContext());
                                requestNewInterstitial();
                                this.action = 1;
                                fl2 = false;
                                // Resetting timeFromStart means that the test for the cookie
                                // screen further down, which this same tap now reaches with
                                // this.action set to 1, fails this time. The cookie cannot be
                                // cracked until 10 tick units, five redraw ticks, have passed.
                                timeFromStart = 0;
                                actionTime = 100;
                                if (music)
                                    sp.play(sound_click, 1, 1, 1, 0, 1);
                            } else {
                                this.action = 1;
                                timeFromStart = 0;
                                actionTime = 100;
                                if (music)
                                    sp.play(sound_click, 1, 1, 1, 0, 1);
                            }
                        }
                    }

                    // The policy icon in the top-left corner, with the same box onDraw uses.
                    if (touchX >= buttonR / 5 && touchX <= buttonR / 5 + buttonR) {
                        if (touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
                            openUrlViaChromeBrowser("https://docs.google.com/document/d/EXAMPLE_POLICY_DOCUMENT_ID/edit?usp=sharing");
                        }
                    }

                    if (music && toggleTime >= 50) {
                        if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5) {
                            if (touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
                                music = false;
                                // Resetting to 0 is required here. The next block tests !music on
                                // this same tap and would switch music straight back on otherwise.
                                // It also debounces: another toggle needs toggleTime to reach 50
                                // again, which is 25 redraw ticks of 2.
                                toggleTime = 0;

                                SharedPreferences.Editor editorMusic = PreferenceManager.
                                        getDefaultSharedPreferences(this.getContext()).edit();
                                editorMusic.putBoolean("MUSIC", false);
                                editorMusic.apply();

                            }
                        }
                    }
                    if (!music && toggleTime >= 50) {
                        if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5) {
                            if (touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
                                music = true;
                                toggleTime = 0;

                                SharedPreferences.Editor editorMusic = PreferenceManager.
                                        getDefaultSharedPreferences(this.getContext()).edit();
                                editorMusic.putBoolean("MUSIC", true);
                                editorMusic.apply();

                                if (music)
                                    sp.play(sound_click, 1, 1, 1, 0, 1);
                            }
                        }
                    }
                    // The vibrate toggle shares toggleTime with the sound toggle, so tapping
                    // either one blocks both for the next 25 ticks. On a 1080 wide canvas its x
                    // range is 684 < x <= 849.
                    if (vibrate && toggleTime >= 50) {
                        if (touchX > canvX - buttonR - buttonR / 5 - buttonR - buttonR / 5 &&
                                touchX <= canvX - buttonR / 5 - buttonR - buttonR / 5) {
                            if (touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
                                vibrate = false;
                                toggleTime = 0;

                                SharedPreferences.Editor editorVibrate = PreferenceManager.
                                        getDefaultSharedPreferences(this.getContext()).edit();
                                editorVibrate.putBoolean("VIBRATE", false);
                                editorVibrate.apply();

                                if (music)
                                    sp.play(sound_click, 1, 1, 1, 0, 1);
                            }
                        }
                    }
                    // Switching vibration on plays the click only when sound is also on.
                    if (!vibrate && toggleTime >= 50) {
                        if (touchX > canvX - buttonR - buttonR / 5 - buttonR - buttonR / 5 &&
                                touchX <= canvX - buttonR / 5 - buttonR - buttonR / 5) {
                            if (touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
                                vibrate = true;
                                toggleTime = 0;

                                SharedPreferences.Editor editorVibrate = PreferenceManager.
                                        getDefaultSharedPreferences(this.getContext()).edit();
                                editorVibrate.putBoolean("VIBRATE", true);
                                editorVibrate.apply();

                                if (music)
                                    sp.play(sound_click, 1, 1, 1, 0, 1);
                            }
                        }
                    }

                    // Second row: the like button. Third row: the social button. These match
                    // onDraw's layout while the like button is visible.
                    if (isLikeVisible) {
                        if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5) {
                            if (touchY >= buttonR / 5 + buttonR + buttonR / 5 &&
                                    touchY <= buttonR / 5 + buttonR + buttonR / 5 + buttonR) {
                                // Tries the store app's own link scheme first. If no activity
                                // handles it, the same listing is opened as a web page.
                                try {
                                    this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                }
                            }
                        }
                        if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5) {
                            if (touchY >= buttonR / 5 + buttonR + buttonR / 5 + buttonR + buttonR / 5
                                    && touchY <= buttonR / 5 + buttonR + buttonR / 5 + buttonR + buttonR / 5 + buttonR) {
                                openFacebookPage("123456789012345");
                            }
                        }
                    }

                    // With the like button hidden, the social button sits in the second row, as
                    // onDraw places it.
                    if (!isLikeVisible) {
                        if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5) {
                            if (touchY >= buttonR / 5 + buttonR + buttonR / 5
                                    && touchY <= buttonR / 5 + buttonR + buttonR / 5 + buttonR) {
                                openFacebookPage("123456789012345");
                            }
                        }
                    }
                }

                // Cookie-screen taps. The timeFromStart guard also ignores all of them, including
                // exit and reset, during the first moments after entering.
                if (this.action == 1 && timeFromStart >= 10) {
                    // The cookie box from the reference layout, scaled to the canvas. On 1080x1920
                    // it is used as drawn: x 305..755 and y 784..1250.
                    if (touchX > 305 * canvX / canvXall && touchX < 755 * canvX / canvXall) {
                        if (touchY >= 784 * canvY / canvYall && touchY <= 1250 * canvY / canvYall) {
                            elapsedTime = 0;
                            isPressed = true;
                            // A tap on a closed cookie spends one cookie, saves the count, opens
                            // the cookie, plays the crack sound and vibrates for 100 ms. With 0
                            // cookies nothing is spent, and the cookie stays closed.
                            if (!isOpened) {
                                if (cookies > 0) {
                                    cookies--;
                                    loadRewardedVideoAd(); // reload if nedeed
                                    final SharedPreferences.Editor editor = PreferenceManager.
                                            getDefaultSharedPreferences(this.getContext()).edit();
                                    editor.putInt("COOKIES", cookies);
                                    editor.apply();
                                    isOpened = true;
                                    if (music)
                                        sp.play(sound1, 1, 1, 1, 0, 1);
                                    if (vibrate)
                                        v.vibrate(100); // Вибро
                                }

                                // Starts the refill only when this crack used the last cookie. At
                                // 0 cookies onDraw has already set isCookiePlus, so later taps do
                                // not restart the 36000 s wait.
                                if (cookies == 0 && !isCookiePlus) {
                                    waitTime = 36000;
                                    isCookiePlus = true;

                                    final SharedPreferences.Editor editorTime = PreferenceManager.
                                            getDefaultSharedPreferences(this.getContext()).edit();
                                    editorTime.putInt("WAITTIME", waitTime);
                                    editorTime.apply();
                                }
                            }
                        }
                    }

                    // Exit button in the top-right corner. With an ad ready, it shows the ad and
                    // clears the answer and open flags, so the next visit picks a new fortune.
                    // Without one, only the screen changes, and the same opened cookie is shown on
                    // the next visit.
                    if (touchX > canvX - buttonR - buttonR / 5 && touchX <= canvX - buttonR / 5) {
                        if (touchY >= buttonR / 5 && touchY <= buttonR + buttonR / 5) {
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show((Activity) getContext());
                                requestNewInterstitial();
                                isPressed = false;
                                isOpened = isThatAnswer = false;
                                this.action = 0;
                                fl2 = false;
                                if (music) {
                                    sp.stop(soundStop);
                                }
                            } else {
                                this.action = 0;
                                if (music) {
                                    sp.play(sound_click, 1, 1, 1, 0, 1);
                                    sp.stop(soundStop);
                                }
                            }
                        }
                    }

                    // Reset is only live with cookies left and an opened cookie. Clearing the
                    // flags makes the next draw pick and save a new answer and show a closed
                    // cookie, which costs a cookie to open.
                    if (cookies > 0) {
                        if (((touchX > (buttonR / 5) && (touchX < buttonR / 5 + buttonR)) && (touchY >= buttonR / 5 + buttonR + buttonR / 5 &&
                                touchY <= buttonR / 5 + buttonR + buttonR / 5 + buttonR) && (isOpened))) {
                            isThatAnswer = false;
                            isPressed = false;
                            isOpened = false;
                            loadRewardedVideoAd(); // reload if nedeed
                        }
                    }

                    // The reward button in the third row, live only at 0 cookies with an ad
                    // loaded. On 1080x1920 its y range is 429..594.
                    if (cookies == 0 && rewardedAd != null) {
                        if (((touchX > (buttonR / 5) && (touchX < buttonR / 5 + buttonR)) &&
                                (touchY >= buttonR / 5 + buttonR + buttonR / 5 + buttonR / 5 + buttonR &&
                                        touchY <= buttonR / 5 + buttonR + buttonR / 5 + buttonR + buttonR / 5 + buttonR))) {

                            Activity activityContext = (Activity) getContext();
                            rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // Handle the reward.
                                    Log.d(TAG, "The user earned the reward.");

                                    // Adds one cookie and saves it. The next draw then sees
                                    // cookies above 0 and clears isCookiePlus, so a finished
                                    // countdown no longer adds another.
                                    cookies++;

                                    final SharedPreferences.Editor editorTime = PreferenceManager.
                                            getDefaultSharedPreferences(getContext()).edit();
                                    editorTime.putInt("COOKIES", cookies);
                                    editorTime.apply();
                                }
                            });

                        }
                    }
                }

                // Redraws so that any state changed by this tap shows right away.
                postInvalidate(); // update display
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (actionIndex == 1)
                    postInvalidate();
                break;
            // Lifting the finger redraws and then falls through to clear elapsedTime and fl2, the
            // same reset the pointer-up case does.
            case MotionEvent.ACTION_UP:
                postInvalidate();
                // falls through
            case MotionEvent.ACTION_POINTER_UP:
                elapsedTime = 0;
                fl2 = false;
                postInvalidate();
                break;
        }
        return true;
    }

    /**
     * Fits text to the fortune band. It grows the size in steps of canvY/5000 until the width is
     * over 82.5% of canvX, caps it at canvY*0.135/6, then subtracts canvY/3000. On a 1920 tall
     * canvas the step is 0.384, the cap is 43.2 and the size drawn is at most 42.56.
     */
    private void printText(float xp, float yp, String strs, Canvas canvas) {
        float size = canvY / 5000F, limit;
        // Clears the shared builder; the end index is clamped to the builder's length.
        sb.delete(0, 400);

        p.setTextSize(size);
        widthText = p.measureText(strs);
        while (widthText <= (float) (canvX * 0.825)) {
            size += canvY / 5000F;
            p.setTextSize(size);
            widthText = p.measureText(strs);
        }

        limit = canvY * 0.135F / 6F;
        if (size > limit)
            size = limit;
        // The final shrink gives a little room on each side, since the loop stops just past the
        // width limit.
        size -= canvY / 3000F;

        float rx = (float) (canvX * 0.825);

        p.setTextSize(size);
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.FILL);
        sb.append(strs);
        widthText = p.measureText(strs);

        // Centres the text in a box 82.5% of canvX wide that starts at xp. With xp = textX on a
        // 1080 wide canvas, that box runs from about 90 to 981.
        float xx = (rx - widthText) / 2;
        // Adding half the size to yp lowers the baseline so the text sits roughly centred on yp.
        canvas.drawText(sb.toString(), xp + xx, yp + size / 2, p);
    }

    /**
     * Fixed-size text for the counters. FILL_AND_STROKE draws slightly heavier glyphs. Size,
     * colour and style stay on the shared paint p, so the other overload sets its own before it
     * draws.
     */
    private void printText(float xp, float yp, String strs, float textsize, Canvas canvas) {
        sb.delete(0, 400);

        p.setTextSize(textsize);
        p.setColor(Color.BLACK);
        p.setStyle(Paint.Style.FILL_AND_STROKE);
        sb.append(strs);
        canvas.drawText(sb.toString(), xp, yp, p);
    }


    /**
     * Seconds are turned into hours and minutes, and leftover seconds are dropped. 36000 becomes
     * 10:00, 3599 becomes 00:59 and 59 becomes 00:00.
     */
    private static String timeToString(int sec) {
        int hours = sec / 3600;
        int minutes = (sec / 60) % 60;
        return String.format("%02d:%02d", hours, minutes);
    }

    /**
     * Opens the given url, preferring Chrome or another browser app.<br/>
     * If none is found, the first app that can handle the url is used.
     *
     * @param url Url to open
     */
    private void openUrlViaChromeBrowser(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            List<ResolveInfo> resolveInfos;
            // On Android M and later, MATCH_ALL lists every activity that can take the link, not
            // only the default ones.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resolveInfos = this.getContext().getPackageManager().queryIntentActivities(i, PackageManager.MATCH_ALL);
            } else {
                resolveInfos = this.getContext().getPackageManager().queryIntentActivities(i, 0);
            }
            String chromePkg = "";
            List<String> pkgs = new ArrayList<String>();
            for (ResolveInfo resolveInfo : resolveInfos) {
                String pkgName = resolveInfo.activityInfo.packageName;
                pkgs.add(pkgName);
                // The loop overwrites chromePkg on each match, so the last matching package in the
                // list wins.
                if ("com.android.chrome".equals(pkgName) || pkgName.toLowerCase().contains("browser")) {
                    chromePkg = pkgName;
                }
            }
            // With no match, the first handler found is used.
            if (TextUtils.isEmpty(chromePkg) && !pkgs.isEmpty()) {
                chromePkg = pkgs.get(0);
            }
            i.setPackage(chromePkg);
            this.getContext().startActivity(i);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the Facebook app using a specific url Scheme. Fall on a web URL if
     * the is procedure fails
     */
    private void openFacebookPage(final String id) {
        // The web address of the group, built from id. It is used as the fallback and, for newer
        // app versions, wrapped inside the app link.
        String facebookUrl = "https://www.facebook.com/groups/" + id;
        try {
            int versionCode = -1;
            ApplicationInfo applicationInfo;
            boolean enabled;
            // This lookup throws when the package is not installed. The catch below then opens the
            // web address instead.
            applicationInfo = this.getContext().getPackageManager().getApplicationInfo(
                    "com.facebook.katana", 0);
            enabled = applicationInfo.enabled;
            if (enabled) {
                PackageInfo packageInfo = this.getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                versionCode = packageInfo.versionCode;
            } else {
                // A disabled app is sent to the same web fallback by throwing on purpose.
                throw new Exception("Facebook is disabled");
            }
            // Check the Facebook App Version to use the correct Scheme:
            // newer versions use the FACEWEB Modal.
            final String FACEBOOK_URL;
            // The app's version code decides the link form: at or above this threshold the web
            // address is wrapped in a faceweb link, and below it a page link is built from the id.
            if (versionCode >= 3002850) {
                FACEBOOK_URL = "fb://facewebmodal/f?href=" + facebookUrl;
            } else { // older versions have a different uri Scheme
                FACEBOOK_URL = "fb://page/" + id;
            }
            this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_URL)));
        } catch (Exception e) { // Facebook App is not present or disabled on the device
            try {
                // Opens the web address; a toast is shown only when no activity can handle it.
                this.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl)));
            } catch (ActivityNotFoundException err) {
                Toast.makeText(this.getContext(), " You can't to open Facebook", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Loads the 100 fortune strings into answer[1..100]. It is called once, on the first
     * cookie-screen setup, so the strings come from the locale active at that moment.
     */
    private void answerInit() {

        answer[1] = getContext().getString(R.string.answer1);
        answer[2] = getContext().getString(R.string.answer2);
        answer[3] = getContext().getString(R.string.answer3);
        answer[4] = getContext().getString(R.string.answer4);
        answer[5] = getContext().getString(R.string.answer5);
        answer[6] = getContext().getString(R.string.answer6);
        answer[7] = getContext().getString(R.string.answer7);
        answer[8] = getContext().getString(R.string.answer8);
        answer[9] = getContext().getString(R.string.answer9);
        answer[10] = getContext().getString(R.string.answer10);
        answer[11] = getContext().getString(R.string.answer11);
        answer[12] = getContext().getString(R.string.answer12);
        answer[13] = getContext().getString(R.string.answer13);
        answer[14] = getContext().getString(R.string.answer14);
        answer[15] = getContext().getString(R.string.answer15);
        answer[16] = getContext().getString(R.string.answer16);
        answer[17] = getContext().getString(R.string.answer17);
        answer[18] = getContext().getString(R.string.answer18);
        answer[19] = getContext().getString(R.string.answer19);
        answer[20] = getContext().getString(R.string.answer20);
        answer[21] = getContext().getString(R.string.answer21);
        answer[22] = getContext().getString(R.string.answer22);
        answer[23] = getContext().getString(R.string.answer23);
        answer[24] = getContext().getString(R.string.answer24);
        answer[25] = getContext().getString(R.string.answer25);
        answer[26] = getContext().getString(R.string.answer26);
        answer[27] = getContext().getString(R.string.answer27);
        answer[28] = getContext().getString(R.string.answer28);
        answer[29] = getContext().getString(R.string.answer29);
        answer[30] = getContext().getString(R.string.answer30);
        answer[31] = getContext().getString(R.string.answer31);
        answer[32] = getContext().getString(R.string.answer32);
        answer[33] = getContext().getString(R.string.answer33);
        answer[34] = getContext().getString(R.string.answer34);
        answer[35] = getContext().getString(R.string.answer35);
        answer[36] = getContext().getString(R.string.answer36);
        answer[37] = getContext().getString(R.string.answer37);
        answer[38] = getContext().getString(R.string.answer38);
        answer[39] = getContext().getString(R.string.answer39);
        answer[40] = getContext().getString(R.string.answer40);
        answer[41] = getContext().getString(R.string.answer41);
        answer[42] = getContext().getString(R.string.answer42);
        answer[43] = getContext().getString(R.string.answer43);
        answer[44] = getContext().getString(R.string.answer44);
        answer[45] = getContext().getString(R.string.answer45);
        answer[46] = getContext().getString(R.string.answer46);
        answer[47] = getContext().getString(R.string.answer47);
        answer[48] = getContext().getString(R.string.answer48);
        answer[49] = getContext().getString(R.string.answer49);
        answer[50] = getContext().getString(R.string.answer50);
        answer[51] = getContext().getString(R.string.answer51);
        answer[52] = getContext().getString(R.string.answer52);
        answer[53] = getContext().getString(R.string.answer53);
        answer[54] = getContext().getString(R.string.answer54);
        answer[55] = getContext().getString(R.string.answer55);
        answer[56] = getContext().getString(R.string.answer56);
        answer[57] = getContext().getString(R.string.answer57);
        answer[58] = getContext().getString(R.string.answer58);
        answer[59] = getContext().getString(R.string.answer59);
        answer[60] = getContext().getString(R.string.answer60);
        answer[61] = getContext().getString(R.string.answer61);
        answer[62] = getContext().getString(R.string.answer62);
        answer[63] = getContext().getString(R.string.answer63);
        answer[64] = getContext().getString(R.string.answer64);
        answer[65] = getContext().getString(R.string.answer65);
        answer[66] = getContext().getString(R.string.answer66);
        answer[67] = getContext().getString(R.string.answer67);
        answer[68] = getContext().getString(R.string.answer68);
        answer[69] = getContext().getString(R.string.answer69);
        answer[70] = getContext().getString(R.string.answer70);
        answer[71] = getContext().getString(R.string.answer71);
        answer[72] = getContext().getString(R.string.answer72);
        answer[73] = getContext().getString(R.string.answer73);
        answer[74] = getContext().getString(R.string.answer74);
        answer[75] = getContext().getString(R.string.answer75);
        answer[76] = getContext().getString(R.string.answer76);
        answer[77] = getContext().getString(R.string.answer77);
        answer[78] = getContext().getString(R.string.answer78);
        answer[79] = getContext().getString(R.string.answer79);
        answer[80] = getContext().getString(R.string.answer80);
        answer[81] = getContext().getString(R.string.answer81);
        answer[82] = getContext().getString(R.string.answer82);
        answer[83] = getContext().getString(R.string.answer83);
        answer[84] = getContext().getString(R.string.answer84);
        answer[85] = getContext().getString(R.string.answer85);
        answer[86] = getContext().getString(R.string.answer86);
        answer[87] = getContext().getString(R.string.answer87);
        answer[88] = getContext().getString(R.string.answer88);
        answer[89] = getContext().getString(R.string.answer89);
        answer[90] = getContext().getString(R.string.answer90);
        answer[91] = getContext().getString(R.string.answer91);
        answer[92] = getContext().getString(R.string.answer92);
        answer[93] = getContext().getString(R.string.answer93);
        answer[94] = getContext().getString(R.string.answer94);
        answer[95] = getContext().getString(R.string.answer95);
        answer[96] = getContext().getString(R.string.answer96);
        answer[97] = getContext().getString(R.string.answer97);
        answer[98] = getContext().getString(R.string.answer98);
        answer[99] = getContext().getString(R.string.answer99);
        answer[100] = getContext().getString(R.string.answer100);
    }
}
