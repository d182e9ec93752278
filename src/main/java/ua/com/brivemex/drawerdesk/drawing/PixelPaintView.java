/*
 * Keeps an off-screen bitmap the size of the view and draws finger strokes onto it as line
 * segments with one shared paint. onDraw only copies that bitmap to the screen. Colour, width and
 * erase mode change the paint, so they affect only the segments drawn after the change. A size
 * change replaces the bitmap, which discards any drawing.
 */
package ua.com.brivemex.drawerdesk.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The canvas: finger strokes are drawn onto a bitmap in the current colour and brush size.
 */
public class PixelPaintView extends View {
    /**
     * Round joins and caps make consecutive segments look like one smooth stroke. The width starts
     * at 30 pixels.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    private boolean erase;
    /**
     * Set by a touch-down and cleared by a touch-up or pause, so a move only draws while a stroke
     * is open.
     */
    private boolean stroking;
    private float lastX;
    private float lastY;

    public PixelPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(30);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setBrushSize(int size) {
        paint.setStrokeWidth(size);
    }

    /** Erasing clears to transparent, so the background shows. */
    public void setErase(boolean erase) {
        this.erase = erase;
        paint.setXfermode(erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public boolean isErase() {
        return erase;
    }

    /** A new blank bitmap the size of the view; can throw OutOfMemoryError. */
    public void resetCanvas() {
        // A view not yet laid out has zero size, and createBitmap rejects zero dimensions, so the
        // bitmap is at least one pixel square.
        bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        invalidate();
    }

    /** Ends a stroke in progress. */
    public void pause() {
        stroking = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding here means the bitmap always matches the view's current size.
        resetCanvas();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Example: a down at (20,100), a move at (110,100) and an up at (200,100) draw a line from
        // 20 to 110, then one from 110 to 200, and then close the stroke.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroking = true;
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Each segment goes straight onto the bitmap, so erasing clears it as the finger moves.
                if (stroking) {
                    bitmapCanvas.drawLine(lastX, lastY, x, y, paint);
                    lastX = x;
                    lastY = y;
                }
                // Only a move keeps the stroke open, so after an up the next move draws nothing
                // until a new down.
                stroking = event.getActionMasked() == MotionEvent.ACTION_MOVE;
                break;
            default:
                // Other actions, such as cancel, are not consumed and do not redraw.
                return false;
        }
        invalidate();
        return true;
    }
}
