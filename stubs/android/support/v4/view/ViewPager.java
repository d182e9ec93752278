/*
 * Lays all the adapter's pages side by side, each shifted by whole widths from the current one,
 * and turns a horizontal swipe past the touch slop into a one-page move that tells listeners only
 * of the selection.
 */
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's ViewPager: shows the adapter's pages
 * side by side around the current one, moves one page on a horizontal swipe, applies the page
 * transformer and tells its listeners. Taps still reach the pages.
 */
public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private PageTransformer transformer;
    private int currentItem;
    private int offscreenPageLimit = 1;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        currentItem = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.instantiateItem(this, i));
        }
        showPages();
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * The reverseDrawingOrder flag is ignored here, unlike the support library, which uses it to
     * set the child drawing order.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        this.transformer = transformer;
        showPages();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Keeps the item inside the adapter's range. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null) {
            return;
        }
        int position = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (position != currentItem) {
            currentItem = position;
            showPages();
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(position);
            }
        }
    }

    private void showPages() {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            int offset = i - currentItem;
            page.setVisibility(Math.abs(offset) <= offscreenPageLimit ? VISIBLE : INVISIBLE);
            page.setTranslationX(offset * getWidth());
            if (transformer != null) {
                transformer.transformPage(page, offset);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        showPages();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        return Math.abs(ev.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(ev.getX() - downX) > touchSlop) {
            setCurrentItem(currentItem + (ev.getX() < downX ? 1 : -1), true);
        }
        return true;
    }
}
