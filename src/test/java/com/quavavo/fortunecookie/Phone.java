package com.quavavo.fortunecookie;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Plays the phone's part for MainActivity under Robolectric: draws the screen into a 1080 × 1920
 * bitmap frame after frame, steps the main looper 2 ms a frame and delivers taps. The tests drive
 * the app through it; run on its own it starts the app with the taps given, where "start" starts
 * it again as a user reopening it: mvn -q test -Dtest=Phone -Dtaps="540,960 540,1000"
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    final Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
    /** The texts drawn in the last frame, and the typeface of the last one. */
    final List<String> texts = new ArrayList<String>();
    Typeface font;
    final Canvas canvas = new Canvas(screen) {
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            font = paint.getTypeface();
            super.drawText(text, x, y, paint);
        }
    };
    MainActivity activity;
    DrawView view;
    View banner;

    Phone start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        view = (DrawView) layout.getChildAt(0);
        banner = layout.getChildAt(1);
        frames(1);
        return this;
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            texts.clear();
            activity.getWindow().getDecorView().draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2));
        }
    }

    /** A tap at once, with no frames before it. */
    void touch(float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** 30 frames of waiting, past the start delay and the toggle debounce, the tap and one frame. */
    Phone tap(float x, float y) {
        frames(30);
        touch(x, y);
        frames(1);
        return this;
    }

    int px(int x, int y) {
        return screen.getPixel(x, y);
    }

    Intent nextIntent() {
        return shadowOf(activity).getNextStartedActivity();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static String today() {
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date());
    }

    @Test
    public void run() throws Exception {
        start();
        String taps = System.getProperty("taps", "").trim();
        String[] points = taps.isEmpty() ? new String[0] : taps.split("\\s+");
        int toasts = 0;
        for (int n = 0; n <= points.length; n++) {
            if (n > 0 && points[n - 1].equals("start")) {
                start();
            } else if (n > 0) {
                String[] xy = points[n - 1].split(",");
                tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            }
            String file = "target/screen-" + n + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + file + (n > 0 ? " after tap " + points[n - 1] : "") + ", texts " + texts);
            for (Intent i = nextIntent(); i != null; i = nextIntent())
                System.out.println("intent " + i.toUri(0));
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
