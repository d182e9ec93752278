/*
 * Turns seek bar movement into a brush size: each progress change resizes a square preview at
 * once, but the paint view and the fragment get the size only when the user lets go.
 */
package ua.com.brivemex.drawerdesk;

import android.widget.ImageView;
import android.widget.SeekBar;

class BrushSizeListener implements SeekBar.OnSeekBarChangeListener{
    final ToolsFragment owner;
    final ImageView preview;
    int brushSize;

    BrushSizeListener(ToolsFragment owner, ImageView preview) {
        this.owner = owner;
        this.preview = preview;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset of 20 sets the smallest size: progress 0 gives 20, and progress 30 gives 50
        // for both sides of the preview.
        brushSize = progress + 20;
        preview.getLayoutParams().height = brushSize;
        preview.getLayoutParams().width = brushSize;
        preview.requestLayout();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        owner.paintView.setBrushSize(brushSize);
        owner.brushSize = brushSize;
    }
}
