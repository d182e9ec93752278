package ua.com.brivemex.drawerdesk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

import ua.com.brivemex.drawerdesk.b.SoundPlayer;

/**
 * The host's part under Robolectric: media info for its MediaPlayer, Picasso's provider, and
 * MainActivity launched as Android launches it; then lets the main looper and image loads run.
 */
final class Host {

    static ActivityController<MainActivity> start() {
        // Every data source gets 600000 ms, ten minutes, so music tracks can be created and played
        // under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Registers Picasso's provider so Picasso has a context before the activity loads images.
        Robolectric.setupContentProvider(PicassoProvider.class, "ua.com.brivemex.littlewriter.com.squareup.picasso");
        // setup drives create, start and resume and makes the activity visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets work posted during startup finish.
        run(100);
        return controller;
    }

    /** Runs the main looper for ms, giving Picasso's loads time to finish. */
    static void run(long ms) {
        // Runs in steps of 50 ms, so ms rounds up to a multiple of 50; run(100) is two steps.
        // idleFor only advances the fake clock. The short real sleep gives Picasso's background
        // threads time to deliver.
        for (long done = 0; done < ms; done += 50) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void click(View view) {
        view.performClick();
        // Lets the click's posted work run for 100 ms.
        run(100);
    }

    /** A finger drag across the view, from fromX to toX at height y. */
    static void drag(View view, float fromX, float toX, float y) {
        long time = SystemClock.uptimeMillis();
        // One gesture sharing one downTime: DOWN at fromX, MOVE at the midpoint, UP at toX. That
        // draws two segments.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Lists the views on screen, each with its text if it has one. */
    static String describe(View view) {
        String out = view.getClass().getSimpleName();
        if (view instanceof android.widget.TextView) {
            out += " \"" + ((android.widget.TextView) view).getText() + "\"";
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Views that are not VISIBLE are left out with all their children. Each level
                // indents two more spaces.
                if (child.getVisibility() == View.VISIBLE) {
                    out += "\n  " + describe(child).replace("\n", "\n  ");
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            // Only the owner's own class is searched, not its superclasses. A missing field fails
            // the test with AssertionError.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean played(SoundPlayer player, int resId) {
        SoundPool pool = field(player, "soundPool");
        // True if the shadow SoundPool played resId at least once.
        return shadowOf(pool).wasResourcePlayed(resId);
    }
}
