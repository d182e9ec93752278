/*
 * Drives the whole app under Robolectric the way a user does: it opens a mode from the menu, taps
 * and drags views, then checks the resulting views, bitmap pixels, sounds, music state, panel
 * offsets and dialogs. Views with numbers for ids follow the pattern in the assertions: 2000 plus
 * the brush index, 3000 plus the category index and 4000 plus the item index. Host runs the main
 * looper after each click, so animations and delayed posts are checked after a set time.
 */
package ua.com.brivemex.drawerdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import ua.com.brivemex.drawerdesk.b.SoundPlayer;
import ua.com.brivemex.drawerdesk.drawing.PixelPaintView;
import ua.com.brivemex.drawerdesk.utils.ScreenUtils;
import ua.com.brivemex.littlewriter.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Host.start();
        activity = controller.get();
        // Set before any drawing screen opens, so a test has no ads unless it stores another mode
        // first.
        ScreenUtils.setAdMode(0, activity);
    }

    /** Chooses a mode on the menu as a user does: arrows, then the play text. */
    private ToolsFragment open(int mode) {
        // Each right-arrow tap moves the menu one mode on from the first. Example: open(3) taps
        // three times and lands on the animals mode.
        for (int i = 0; i < mode; i++) {
            Host.click(activity.findViewById(R.id.iv_right));
        }
        Host.click(activity.findViewById(R.id.tv_play));
        // One second lets the fragment switch and its image loads finish before the views are
        // queried.
        Host.run(1000);
        return (ToolsFragment) activity.getFragmentManager().findFragmentById(R.id.drawer_frame);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private ViewGroup strip(int id) {
        return view(id);
    }

    private SoundPlayer player(ToolsFragment tools) {
        return Host.field(tools, "musicPlayer");
    }

    private void stroke(float fromX, float toX, float y) {
        Host.drag(view(R.id.paintView), fromX, toX, y);
    }

    private Bitmap canvas() {
        View paint = view(R.id.paintView);
        Bitmap bitmap = Bitmap.createBitmap(paint.getWidth(), paint.getHeight(), Bitmap.Config.ARGB_8888);
        paint.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Height of the stroke drawn across column x. */
    private int strokeWidth(Bitmap bitmap, int x) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            // The alpha byte is the top eight bits of the pixel, so only fully opaque pixels
            // count. Soft anti-aliased edges are left out, and a horizontal stroke's count is
            // about its thickness.
            if (bitmap.getPixel(x, y) >>> 24 == 0xFF) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void shapesScreenShowsItsViewsAndFirstItem() {
        open(1);
        assertNotNull(((ImageView) view(R.id.iv_background)).getDrawable());
        assertEquals(View.VISIBLE, view(R.id.desk_backimage).getVisibility());
        assertNotNull(((ImageView) view(R.id.desk_backimage)).getDrawable());
        assertEquals(View.GONE, view(R.id.letter).getVisibility());
        // Seven children are expected in the left strip, six of them brushes.
        assertEquals(7, strip(R.id.left_panel_layout).getChildCount());
        // The enlarged brush is the selected one. Id 2005 is the sixth brush, purple, which is the
        // default.
        assertEquals(1.3f, view(2005).getScaleX(), 0.01f);
        assertEquals(2, strip(R.id.top_panel).getChildCount());
        assertEquals(3, strip(R.id.bottom_panel_layout).getChildCount());
        assertEquals(View.VISIBLE, view(R.id.iv_play_sound).getVisibility());
    }

    @Test
    public void strokesDrawInTheChosenBrushColour() {
        open(0);
        stroke(20, 200, 100);
        // y=100 is the stroke's centre line, where the pixel is fully opaque and equals the colour
        // exactly.
        assertEquals(activity.getColor(R.color.brush_purple), canvas().getPixel(100, 100));
        // Id 2000 is the first brush, red. Selecting it enlarges it and shrinks the old one back
        // to 1.0.
        Host.click(view(2000));
        assertEquals(1.3f, view(2000).getScaleX(), 0.01f);
        assertEquals(1.0f, view(2005).getScaleX(), 0.01f);
        stroke(20, 200, 200);
        assertEquals(activity.getColor(R.color.brush_red), canvas().getPixel(100, 200));
    }

    @Test
    public void sizeBarSetsBrushSizeWhenDragEnds() {
        open(0);
        Host.click(view(R.id.btn_size));
        Host.run(500);
        View bar = view(R.id.size_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());
        View seekBar = view(R.id.size_bar);
        // Dragging to 60 percent of the bar's width should give a size above 60, which the size
        // circle's width reflects.
        Host.drag(seekBar, 10, seekBar.getWidth() * 0.6f, seekBar.getHeight() / 2f);
        int size = view(R.id.size_circle).getLayoutParams().width;
        assertTrue(size > 60);
        stroke(20, 200, 200);
        // The counted thickness may differ from the chosen size by up to 4 pixels because of
        // anti-aliasing.
        assertEquals(size, strokeWidth(canvas(), 100), 4);
        Host.click(view(R.id.btn_size));
        // 700 ms lets the hide animation end before the bar is checked as gone.
        Host.run(700);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void eraserClearsStrokesAndRecyclerClearsCanvas() {
        open(0);
        PixelPaintView paint = view(R.id.paintView);
        stroke(20, 200, 100);
        Host.click(view(R.id.btn_erase));
        assertTrue(paint.isErase());
        // Two drawables loaded separately are different objects, so their shared constant state is
        // compared instead.
        assertEquals(activity.getDrawable(R.drawable.brush40x40).getConstantState(),
                view(R.id.btn_erase).getBackground().getConstantState());
        stroke(20, 200, 100);
        // The clear mode leaves pixels fully transparent, so the whole pixel reads 0 rather than a
        // colour.
        assertEquals(0, canvas().getPixel(100, 100));
        Host.click(view(R.id.btn_erase));
        assertFalse(paint.isErase());
        stroke(20, 200, 100);
        Host.click(view(R.id.btn_recycler));
        // Drawing again before the recycler tap makes sure the 0 comes from clearing, not from the
        // eraser.
        assertEquals(0, canvas().getPixel(100, 100));
    }

    @Test
    public void panelsSlideClosedAndOpen() {
        open(1);
        Host.click(view(R.id.btn_palette));
        Host.run(500);
        // The left panel closes sideways by its own width, and the top and bottom panels close
        // outward by their heights.
        assertEquals(-view(R.id.left_panel).getWidth(), view(R.id.left_panel).getTranslationX(), 1);
        Host.click(view(R.id.btn_miniatures));
        Host.run(500);
        assertEquals(-view(R.id.top_panel).getHeight(), view(R.id.top_panel).getTranslationY(), 1);
        assertEquals(view(R.id.bottom_panel).getHeight(), view(R.id.bottom_panel).getTranslationY(), 1);
        Host.click(view(R.id.btn_palette));
        Host.click(view(R.id.btn_miniatures));
        Host.run(500);
        // The second taps both reopen their panels, so every offset returns exactly to 0.
        assertEquals(0, view(R.id.left_panel).getTranslationX(), 0);
        assertEquals(0, view(R.id.top_panel).getTranslationY(), 0);
        assertEquals(0, view(R.id.bottom_panel).getTranslationY(), 0);
    }

    @Test
    public void categoryAndItemShowOnDeskClearCanvasAndPlaySound() {
        ToolsFragment tools = open(3);
        stroke(20, 200, 100);
        Drawable first = ((ImageView) view(R.id.desk_forimage)).getDrawable();
        // Id 3001 is the second animals category: lion, bear and monkey.
        Host.click(view(3001));
        assertEquals(3, strip(R.id.bottom_panel_layout).getChildCount());
        // Id 4002 is the third item of that category, so the monkey sound is expected.
        Host.click(view(4002));
        assertNotSame(first, ((ImageView) view(R.id.desk_forimage)).getDrawable());
        assertEquals(0, canvas().getPixel(100, 100));
        assertTrue(Host.played(player(tools), R.raw.monkey));
        Host.click(view(R.id.iv_play_sound));
        // The play button plays the same resource again, so the monkey has two playbacks in all.
        assertEquals(2, shadowOf((android.media.SoundPool) Host.field(player(tools), "soundPool"))
                .getResourcePlaybacks(R.raw.monkey).size());
    }

    @Test
    public void lettersModeShowsTextItems() {
        ToolsFragment tools = open(2);
        TextView letter = view(R.id.letter);
        assertEquals(View.VISIBLE, letter.getVisibility());
        // The first item of the first letters category, A, shows before any tap.
        assertEquals("A", letter.getText().toString());
        Host.click(view(3001));
        // The second category holds B, C and D, so item 4001 is C.
        assertEquals("C", ((TextView) view(4001)).getText().toString());
        Host.click(view(4001));
        assertEquals("C", letter.getText().toString());
        assertTrue(Host.played(player(tools), R.raw.letter_c));
        Host.click(view(R.id.btn_back));
        assertEquals(View.GONE, letter.getVisibility());
    }

    @Test
    public void blankModeShowsItemsAsBackground() {
        open(0);
        // Blank mode has no categories, so the top strip stays empty.
        assertEquals(0, strip(R.id.top_panel).getChildCount());
        Drawable first = ((ImageView) view(R.id.iv_background)).getDrawable();
        Host.click(view(4002));
        assertNotSame(first, ((ImageView) view(R.id.iv_background)).getDrawable());
        assertEquals(View.GONE, view(R.id.desk_backimage).getVisibility());
        // Every blank-mode sound is 0, and with no sound to play the button stays hidden.
        assertEquals(View.GONE, view(R.id.iv_play_sound).getVisibility());
    }

    @Test
    public void musicOffOnDrawingScreenStaysOffOnMenu() {
        ToolsFragment tools = open(1);
        assertTrue(player(tools).isMusicPlaying());
        Host.click(view(R.id.ib_music));
        assertFalse(player(tools).isMusicPlaying());
        // The off state is stored, not just held by the player, so the menu can read it.
        assertFalse(ScreenUtils.isMusicOn(activity));
        activity.onBackPressed();
        Host.run(100);
        MenuFragment menu = (MenuFragment) activity.getFragmentManager().findFragmentById(R.id.drawer_frame);
        // The menu fragment's own player must not start music while the stored setting is off.
        assertFalse(menu.soundPlayer.isMusicPlaying());
        assertEquals(activity.getDrawable(R.drawable.music_on).getConstantState(),
                ((ImageView) view(R.id.ib_music)).getDrawable().getConstantState());
    }

    @Test
    public void lifecyclePausesMusicAndDestroyHidesDeskViews() {
        ToolsFragment tools = open(1);
        SoundPlayer player = player(tools);
        controller.pause();
        assertFalse(player.isMusicPlaying());
        controller.resume();
        // Resume restarts the same player that the pause stopped.
        assertTrue(player.isMusicPlaying());
        Host.click(view(R.id.btn_back));
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.drawer_frame) instanceof MenuFragment);
        assertEquals(View.GONE, view(R.id.desk_backimage).getVisibility());
        // Going back releases the player, which leaves its music field null.
        assertNull(Host.field(player, "music"));
    }

    @Test
    public void adModeOneBannerHidesForThirtySecondsAndCloseShowsInterstitial() {
        ScreenUtils.setAdMode(1, activity);
        open(1);
        View banner = view(R.id.banner_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Tapping the ad hides the banner. The click's own 100 ms run counts toward the 30-second
        // delay.
        Host.click(view(R.id.adView));
        assertEquals(View.GONE, banner.getVisibility());
        Host.run(29000);
        assertEquals(View.GONE, banner.getVisibility());
        // Timeline: 100 + 29000 ms is still short of 30 s, and another 1100 ms reaches 30200 ms,
        // after the re-show.
        Host.run(1100);
        assertEquals(View.VISIBLE, banner.getVisibility());
        Host.click(view(R.id.tv_close));
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, view(R.id.adView).getVisibility());
        // The close tap must hide both views and leave an alert dialog on screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void adModeTwoShowsInterstitialOnBackAndModeZeroNone() {
        ScreenUtils.setAdMode(2, activity);
        open(1);
        assertEquals(View.GONE, view(R.id.banner_view).getVisibility());
        Host.click(view(R.id.btn_back));
        assertTrue(MainActivity.isMainMenu);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // Clearing the recorded dialogs makes the null check below see only what mode 0 does.
        ShadowAlertDialog.reset();
        ScreenUtils.setAdMode(0, activity);
        open(1);
        assertEquals(View.GONE, view(R.id.banner_view).getVisibility());
        Host.click(view(R.id.btn_back));
        assertTrue(MainActivity.isMainMenu);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
