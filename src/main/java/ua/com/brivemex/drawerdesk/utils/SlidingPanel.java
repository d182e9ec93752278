package ua.com.brivemex.drawerdesk.utils;

import android.view.View;

/**
 * Slides a panel out over its own edge and back: side 0 bottom, 1 top, 2 left.
 */
public class SlidingPanel {
    private final View panel;
    private final int side;
    private boolean open;

    public SlidingPanel(View panel, int side) {
        this.panel = panel;
        this.side = side;
    }

    /** Puts the panel where the layout has it, open. */
    public void reset() {
        // Instant, with no animation.
        panel.setTranslationX(0);
        panel.setTranslationY(0);
        open = true;
    }

    public void open() {
        // The open flag is set at once, before the animation ends.
        panel.animate().translationX(0).translationY(0);
        open = true;
    }

    public void close() {
        // Moves by the panel's own size, so it leaves entirely. Any side other than 0 or 2 slides
        // up like top.
        if (side == 2) {
            panel.animate().translationX(-panel.getWidth());
        } else {
            panel.animate().translationY(side == 0 ? panel.getHeight() : -panel.getHeight());
        }
        open = false;
    }

    public boolean isOpen() {
        return open;
    }
}
