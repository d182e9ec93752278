/*
 * Builds one ImageView per icon id as the pager asks for a page, and routes each page's click to
 * the callback with that page's index. The page count is the length of the icon array.
 */
package ua.com.brivemex.drawerdesk.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Carousel pages: one icon a page; a tap on a page is passed to the callback with its position.
 */
public class ItemPagerAdapter extends PagerAdapter {

    public interface ItemClickCallback {
        void onItemClick(View v, int position);
    }

    private final Context context;
    private final int[] iconIds;
    private final ItemClickCallback callback;

    public ItemPagerAdapter(Context context, int[] iconIds, ItemClickCallback callback) {
        this.context = context;
        this.iconIds = iconIds;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return iconIds.length;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        ImageView page = new ImageView(context);
        page.setImageResource(iconIds[position]);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the tapped view as well, so it can animate or inspect that
                // view.
                callback.onItemClick(v, position);
            }
        });
        return page;
    }
}
