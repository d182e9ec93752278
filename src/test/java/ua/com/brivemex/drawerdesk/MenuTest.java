/*
 * Robolectric tests that drive MainActivity through the Host helper and check the menu shown in
 * the drawer frame: mode browsing by arrows, swipes and carousel taps, opening a mode and coming
 * back, the music toggle, and the ad-removal and rating dialogs. Each test gets a freshly started
 * activity from start(). Later steps read state left by earlier ones, such as stored settings, the
 * static MainActivity.isMainMenu flag and the latest dialog.
 */
package ua.com.brivemex.drawerdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import ua.com.brivemex.drawerdesk.utils.ScreenUtils;
import ua.com.brivemex.littlewriter.R;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * Kept so tests can pause, resume and recreate the same activity. After recreate() the
     * activity field must be read again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Host.start();
        activity = controller.get();
    }

    /**
     * Looks the fragment up on every call because going back builds a new MenuFragment. The cast
     * throws if a ToolsFragment is in the frame.
     */
    private MenuFragment menu() {
        return (MenuFragment) activity.getFragmentManager().findFragmentById(R.id.drawer_frame);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tv_game_mode)).getText().toString();
    }

    @Test
    public void startShowsMenuAndStoresScreen() {
        assertTrue(menu() instanceof MenuFragment);
        assertEquals("Blank", title());
        int width = activity.getWindow().getDecorView().getWidth();
        int height = activity.getWindow().getDecorView().getHeight();
        // Width is stored as the shorter side of the decor view and height as the longer one,
        // whatever the orientation.
        assertEquals(Math.min(width, height), ScreenUtils.getScreenWidth(activity));
        assertEquals(Math.max(width, height), ScreenUtils.getScreenHeight(activity));
        assertTrue(ScreenUtils.getAdMode(activity) >= 0 && ScreenUtils.getAdMode(activity) <= 2);
        assertTrue(menu().soundPlayer.isMusicPlaying());
    }

    @Test
    public void arrowsAndSwipeBrowseModesInsideRange() {
        View left = activity.findViewById(R.id.iv_left);
        View right = activity.findViewById(R.id.iv_right);
        // Pressing left on the first mode leaves "Blank" showing, yet the click sound still plays.
        Host.click(left);
        assertEquals("Blank", title());
        assertTrue(Host.played(menu().soundPlayer, R.raw.click_basic));
        // Six presses from Blank end on Transport, and the single left press after them shows each
        // press moves exactly one mode.
        for (int i = 0; i < 6; i++) {
            Host.click(right);
        }
        assertEquals("Transport", title());
        Host.click(left);
        assertEquals("Animals", title());
        View pager = activity.findViewById(R.id.menuPager);
        // A leftward drag from x 250 to 50 goes well past the touch slop, so the pager moves
        // forward one page. The reverse drag moves back.
        Host.drag(pager, 250, 50, 100);
        assertEquals("Transport", title());
        Host.drag(pager, 50, 250, 100);
        assertEquals("Animals", title());
    }

    @Test
    public void playOpensChosenModeAndBackRebuildsMenu() {
        MenuFragment menu = menu();
        // One right press selects mode 1. Play sounds the alert, and about a second later
        // ToolsFragment replaces the menu, with 1 in its arguments and in the "settings"
        // preferences.
        Host.click(activity.findViewById(R.id.iv_right));
        Host.click(activity.findViewById(R.id.tv_play));
        assertTrue(Host.played(menu.soundPlayer, R.raw.alert));
        Host.run(1000);
        ToolsFragment tools = (ToolsFragment) activity.getFragmentManager().findFragmentById(R.id.drawer_frame);
        assertEquals(1, tools.getArguments().getInt("choice"));
        assertEquals(1, activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("choice", -1));
        assertFalse(MainActivity.isMainMenu);

        // Recreating checks that the opened mode survives through the fragment's arguments.
        controller.recreate();
        activity = controller.get();
        tools = (ToolsFragment) activity.getFragmentManager().findFragmentById(R.id.drawer_frame);
        assertEquals(1, tools.getArguments().getInt("choice"));

        // Back from a mode rebuilds the menu on "Blank" even though choice 1 is stored, and
        // restarts the music.
        activity.onBackPressed();
        Host.run(100);
        assertTrue(menu() instanceof MenuFragment);
        assertTrue(MainActivity.isMainMenu);
        assertEquals("Blank", title());
        assertTrue(menu().soundPlayer.isMusicPlaying());
    }

    @Test
    public void carouselItemOpensItsMode() {
        View pager = activity.findViewById(R.id.menuPager);
        // The pager passes taps on a page through when there is no movement, so clicking its first
        // child opens that mode.
        Host.click(((android.view.ViewGroup) pager).getChildAt(0));
        Host.run(1000);
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.drawer_frame) instanceof ToolsFragment);
    }

    @Test
    public void musicButtonTogglesMusicSettingAndIcon() {
        ImageButton music = activity.findViewById(R.id.ib_music);
        Host.click(music);
        assertFalse(menu().soundPlayer.isMusicPlaying());
        assertFalse(ScreenUtils.isMusicOn(activity));
        // Once music is off the button shows music_on, the state a press would switch to.
        assertEquals(activity.getDrawable(R.drawable.music_on).getConstantState(), music.getDrawable().getConstantState());
        Host.click(music);
        assertTrue(menu().soundPlayer.isMusicPlaying());
        assertTrue(ScreenUtils.isMusicOn(activity));
        assertEquals(activity.getDrawable(R.drawable.music_off).getConstantState(), music.getDrawable().getConstantState());
    }

    @Test
    public void adRemovalOpensStoreOnRateAndNothingOnLater() {
        Host.click(activity.findViewById(R.id.ib_ads_block));
        assertTrue(Host.played(menu().soundPlayer, R.raw.click_basic));
        // "Later" starts no activity.
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertNull(shadowOf(activity).getNextStartedActivity());

        Host.click(activity.findViewById(R.id.ib_ads_block));
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=ua.com.brivemex.littlewriter", store.getDataString());
        // The positive button opens the store page and logs "action 2". The not-rated flag stays
        // set and the activity keeps running.
        assertTrue(ShadowLog.getLogsForTag("action").get(0).msg.endsWith("action 2"));
        assertTrue(ScreenUtils.isNotRated(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnMenuAsksForRatingUntilRated() {
        // Back on the main menu asks for a rating, and declining finishes the activity but keeps
        // it unrated.
        activity.onBackPressed();
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
        assertTrue(ScreenUtils.isNotRated(activity));

        activity.onBackPressed();
        // Accepting opens the store, clears the not-rated flag and logs "action 1".
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=ua.com.brivemex.littlewriter",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(ScreenUtils.isNotRated(activity));
        assertTrue(ShadowLog.getLogsForTag("action").get(0).msg.endsWith("action 1"));

        // Clearing the remembered dialog means null proves no rating dialog appears once rated.
        ShadowAlertDialog.reset();
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void musicFollowsPauseAndResumeOnlyWhenOn() {
        controller.pause();
        assertFalse(menu().soundPlayer.isMusicPlaying());
        controller.resume();
        assertTrue(menu().soundPlayer.isMusicPlaying());
        Host.click(activity.findViewById(R.id.ib_music));
        // With music switched off, a pause and resume must not restart it.
        controller.pause().resume();
        assertFalse(menu().soundPlayer.isMusicPlaying());
    }
}
