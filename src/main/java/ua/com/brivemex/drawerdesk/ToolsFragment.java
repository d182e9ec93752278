/*
 * Builds the tool overlay for the drawing desk. It reads a mode from the fragment arguments,
 * builds an item catalog for that mode, inflates the layout and clears the activity's paint view.
 * Buttons, brush icons and thumbnails all send their clicks to one onClick. Generated views get
 * ids in bands: brush icons from 2000, top thumbnails from 3000, bottom items from 4000. Picking a
 * top thumbnail refills the bottom panel, and tapping a bottom item shows it on the desk, clears
 * the canvas and sets up its sound button. A single SoundPlayer follows the fragment lifecycle,
 * and the ad mode chooses between a banner and an interstitial shown on back.
 */
package ua.com.brivemex.drawerdesk;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import ua.com.brivemex.drawerdesk.a.AdManager;
import ua.com.brivemex.drawerdesk.b.ItemCatalog;
import ua.com.brivemex.drawerdesk.b.SoundPlayer;
import ua.com.brivemex.drawerdesk.drawing.PixelPaintView;
import ua.com.brivemex.drawerdesk.model.DrawerItem;
import ua.com.brivemex.drawerdesk.utils.ScreenUtils;
import ua.com.brivemex.drawerdesk.utils.SlidingPanel;
import ua.com.brivemex.drawerdesk.utils.SoundUtils;
import ua.com.brivemex.littlewriter.R;

public class ToolsFragment extends Fragment implements
        OnClickListener{

    /**
     * Lives in the activity layout, not in this fragment's view, so it is looked up through the
     * activity. It is reused once found.
     */
    PixelPaintView paintView;

    Context context;
    private Activity activity;
    /**
     * Taken from the "choice" argument and stays 0 when there are no arguments. It selects the
     * catalog, the music, and the setupViews branch; only values 0 to 4 have a branch there.
     */
    private int mode;

    /**
     * The brush icon currently scaled up, kept so it can be shrunk back when another brush is
     * picked.
     */
    private View selectedBrushView;

    private View rootView;

    private SlidingPanel bottomPanel;
    private SlidingPanel leftPanel;
    private SlidingPanel topPanel;

    private LinearLayout leftPanelLayout;
    private LinearLayout topPanelLayout;
    private LinearLayout bottomPanelLayout;

    private LinearLayout sizeLayout;

    private ImageButton eraseButton;
    private ImageButton musicButton;

    /**
     * Assigned only in modes 1, 3 and 4; loadImage skips a null view, so in other modes images do
     * not reach it.
     */
    private ImageView deskImage;
    /**
     * Assigned only in mode 2; showItem writes the text of items without an image into it.
     */
    private TextView letterView;

    /**
     * Starting brush size in pixels, used for both the preview circle and the SeekBar progress.
     */
    int brushSize = 30;

    // Player for background music and sounds.
    private SoundPlayer musicPlayer;

    private ItemCatalog items;

    private int screenWidth;
    private int screenHeight;

    /**
     * Assigned only in ad mode 2; the banner branch of setupAds uses a local instance, so the back
     * button shows an interstitial only when this field is set.
     */
    private AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing "choice" key gives 0 from getInt, the same as mode 0.
            mode = getArguments().getInt("choice");
        }

        // Built once per fragment instance, before any view exists, so every later view rebuild
        // reuses the same catalog.
        items = new ItemCatalog(mode);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container != null){
            // Later methods all use this field for resources, preferences and new views.
            context = container.getContext();
        }

        // The player takes the application context so it does not hold on to the activity after
        // the fragment goes away; it is kept when the view is rebuilt.
        if (musicPlayer == null) {
            musicPlayer = new SoundPlayer(context.getApplicationContext());
        }
        // Called on every view creation with the current mode, even when the player was kept from
        // an earlier view.
        musicPlayer.playMusic(mode);

        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);

        rootView = inflater
                .inflate(R.layout.drawerdesk, container, false);

        // Looked up only the first time; later view rebuilds keep the existing reference.
        if(paintView == null)
            paintView = (PixelPaintView) activity.findViewById(R.id.paintView);

        try {
            // this line can throw OutOfMemoryError if bitmap can't be created for some reason
            paintView.resetCanvas();
        } catch (OutOfMemoryError e){
            e.printStackTrace();
            paintView = null;
            // trying to make bitmap
            paintView = (PixelPaintView) activity.findViewById(R.id.paintView);
            paintView.resetCanvas();
        }

        // Must be assigned before updateMusicIcon, which sets this button's image.
        musicButton = (ImageButton) rootView.findViewById(R.id.ib_music);
        updateMusicIcon();
        musicButton.setOnClickListener(this);

        // setupViews relies on rootView and context being assigned above; setupAds then adds the
        // ad views on top.
        setupViews();
        setupAds(rootView);

        return rootView;
    }

    @Override
    public void onPause() {
        // Drawing is paused before the fragment pause, and the music is paused after it.
        paintView.pause();
        Log.d("cycle", "Tools fragment onPause");
        super.onPause();
        if(musicPlayer != null) {
            musicPlayer.pauseMusic();
        }
    }

    @Override
    public void onResume() {
        // The MainActivity.isMainMenu flag is cleared on every resume.
        MainActivity.isMainMenu = false;
        Log.d("cycle", "Tools fragment onResume");
        super.onResume();
        if (musicPlayer != null) {
            // Music resumes only when the stored preference says it is on, so a user who switched
            // it off stays in silence after returning.
            if (ScreenUtils.isMusicOn(context)) {
                musicPlayer.resumeMusic();
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d("cycle", "Tools fragment onDestroy");
        super.onDestroy();
        // letterView and, in mode 1, deskImage come from the activity layout and outlive this
        // fragment, so they are hidden here.
        if (letterView != null) {
            letterView.setVisibility(View.GONE);
        }
        if(deskImage != null){
            deskImage.setVisibility(View.GONE);
        }
        if(musicPlayer != null){
            musicPlayer.stopMusic();
        }
    }

    /**
     * Toggles background music and updates its icon
     */
    private void toggleMusic() {
        Log.d("music", "backgroundIsPlaying: " + musicPlayer.isMusicPlaying());
        boolean musicIsOn;

        // The branch follows the player's actual state rather than the preference, and the
        // preference is then written to match it.
        if (musicPlayer.isMusicPlaying()) {
            musicPlayer.pauseMusic();
            musicIsOn = false;
        } else {
            musicPlayer.resumeMusic();
            musicIsOn = true;
        }
        ScreenUtils.setMusicEnabled(musicIsOn, context);
        // Called after the preference is written because updateMusicIcon reads the preference, not
        // the player.
        updateMusicIcon();
    }

    private void populateTopPanel() {
        // One LayoutParams object with equal margins on all sides is shared by every top
        // thumbnail.
        LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int offset = context.getResources().getDimensionPixelSize(
                R.dimen.top_item_margin);
        marginParams.setMargins(offset, offset, offset,
                offset);

        // if there are top panel resources
        if(items.getTopImages()!= null) {
            ArrayList<Integer> resources = items.getTopImages();

            // populating top thumbnail panel
            for (int x = 0; x < resources.size(); x++) {
                ImageView imageView = new ImageView(context);
                // The id is 3000 plus the index; selectTopItem maps it back, so the third
                // thumbnail, id 3002, selects category 2.
                imageView.setId(3000 + x);
                RequestCreator creator = Picasso.get().load(resources.get(x));

                creator.resizeDimen(R.dimen.top_item_width, R.dimen.top_item_height);

                creator.into(imageView);
                imageView.setOnClickListener(this);
                imageView.setLayoutParams(marginParams);
                topPanelLayout.addView(imageView);
            }

        }

        // get resources for bottom and left panels
        final ArrayList<DrawerItem> startingList = items.getItems(0);

        // show items in bottom panel
        showBottomItems(0);

        // display first item in the list
        showItem(startingList.get(0));
    }

    private void populateBrushes(){
        ImageView padding = new ImageView(context);

        // A blank spacer 170 px wide and 0 px high placed at the top of the left panel, before the
        // brush icons.
        leftPanelLayout.addView(padding, 170,0);

        int[] colors = items.getBrushIcons();
        for (int y = 0; y < colors.length; y++) {
            ImageView imageView = new ImageView(context);

            // The id is 2000 plus the index, which selectBrush turns back into an index into the
            // brush color array.
            imageView.setId(2000 + y);
            imageView.setImageResource(colors[y]);
            imageView.setOnClickListener(this);

            // Each brush icon is added at a fixed 150 by 88 px.
            leftPanelLayout.addView(imageView, 150, 88);

            if (y==5) {
                // Selects the sixth brush as the default through the normal click path, so the
                // click animation and sound also run. This needs at least six icons.
                onClick(imageView);
            }
        }
    }

    private void setupViews() {

        // load and set description image as background
        ImageButton descriptionButton = (ImageButton) rootView.findViewById(R.id.btn_miniatures);
        // get layout and target views for background image; depending on mode
        switch (mode) {
            // Mode 0 has no desk image; showItem puts item images in the full-screen background
            // instead.
            case 0:
                descriptionButton.setBackgroundResource(R.drawable.button_blank);
                break;

            case 1:
                setBackgroundImage(R.drawable.shapes_background);
                descriptionButton.setBackgroundResource(R.drawable.button_shapes);
                // In mode 1 the desk image comes from the activity layout, unlike modes 3 and 4,
                // which use desk_forimage from this fragment's layout.
                deskImage = (ImageView) activity
                        .findViewById(R.id.desk_backimage);
                deskImage.setVisibility(View.VISIBLE);
                break;
            case 2:
                descriptionButton.setBackgroundResource(R.drawable.button_letters);
                setBackgroundImage(R.drawable.letter_background);
                // Text items are shown in this activity-level view, which is made visible only in
                // this mode.
                letterView = (TextView) activity.findViewById(R.id.letter);
                letterView.setVisibility(View.VISIBLE);
                break;
            case 3:
                setBackgroundImage(R.drawable.animals_background);
                descriptionButton.setBackgroundResource(R.drawable.button_animals);
                deskImage = (ImageView) rootView
                        .findViewById(R.id.desk_forimage);
                deskImage.setVisibility(View.VISIBLE);
                break;
            case 4:
                setBackgroundImage(R.drawable.transport_background);
                // Mode 4 uses the same fragment-level view as mode 3 but does not change its
                // visibility here.
                deskImage = (ImageView) rootView
                        .findViewById(R.id.desk_forimage);
                descriptionButton.setBackgroundResource(R.drawable.button_transport);
                break;
        }

        eraseButton = (ImageButton) rootView.findViewById(R.id.btn_erase);
        eraseButton.setOnClickListener(this);
        ImageButton paletteButton = (ImageButton) rootView
                .findViewById(R.id.btn_palette);
        paletteButton.setOnClickListener(this);
        ImageButton recyclerButton = (ImageButton) rootView
                .findViewById(R.id.btn_recycler);
        recyclerButton.setOnClickListener(this);
        descriptionButton.setOnClickListener(this);
        ImageButton sizeButton = (ImageButton) rootView
                .findViewById(R.id.btn_size);
        sizeButton.setOnClickListener(this);
        ImageView backButton = (ImageView) rootView.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);

        final ImageView sizeCircle = (ImageView) rootView
                .findViewById(R.id.size_circle);
        // The preview circle size is in pixels and follows the SeekBar progress, starting at
        // brushSize (30); BrushSizeListener passes the size to the paint view when the drag ends.
        sizeCircle.getLayoutParams().height = brushSize;
        sizeCircle.getLayoutParams().width = brushSize;

        final SeekBar sizeAdjust = (SeekBar) rootView
                .findViewById(R.id.size_bar);
        sizeAdjust.setProgress(brushSize);
        sizeAdjust.setOnSeekBarChangeListener(new BrushSizeListener(this, sizeCircle));

        // panels
        View mainBottomPanel = rootView.findViewById(R.id.bottom_panel);
        View mainLeftPanel = rootView.findViewById(R.id.left_panel);
        View mainTopPanel = rootView.findViewById(R.id.top_panel);

        bottomPanel = new SlidingPanel(mainBottomPanel,
                0);
        // Each panel is reset right after it is wrapped, before any content is added.
        bottomPanel.reset();

        leftPanel = new SlidingPanel(mainLeftPanel, 2);
        leftPanel.reset();

        topPanel = new SlidingPanel(mainTopPanel, 1);
        topPanel.reset();

        // set size
        sizeLayout = (LinearLayout) rootView.findViewById(R.id.size_layout);
        // Hidden until the size button fades it in.
        sizeLayout.setVisibility(View.GONE);

        // panel layouts
        leftPanelLayout = (LinearLayout) rootView
                .findViewById(R.id.left_panel_layout);
        // The top panel view is itself the LinearLayout that receives the thumbnails.
        topPanelLayout = (LinearLayout) mainTopPanel;
        bottomPanelLayout = (LinearLayout) rootView
                .findViewById(R.id.bottom_panel_layout);

        // Order matters. Brushes come first because the default-brush click needs paintView and
        // the left layout. populateTopPanel needs both panel layouts and the deskImage or
        // letterView chosen in the switch above.
        populateBrushes();
        populateTopPanel();
    }

    @Override
    public void onClick(View v) {
        // click feedback on the pressed view
        SoundUtils.animateClick(v, context);
        // onClick depending on button chosen
        switch (v.getId()) {
            case R.id.btn_back:
                // The interstitial is attempted only when the field was set by ad mode 2.
                activity.onBackPressed();
                if(adManager != null) {
                    adManager.showInterstitial();
                }
                break;

            case R.id.btn_palette:
                togglePanel(leftPanel);
                break;

            case R.id.btn_size:
                // The choice is based on the current visibility. fadeIn sets VISIBLE when it
                // starts and fadeOut sets GONE only when it ends, so a tap during a fade-out fades
                // out again.
                if (sizeLayout.getVisibility() == View.VISIBLE) {

                    fadeOut(sizeLayout);

                } else {

                    fadeIn(sizeLayout);

                }
                break;

            case R.id.btn_erase:
                // Flips the paint view's erase flag, then refreshes the button so its image
                // matches the new state.
                paintView.setErase(!paintView.isErase());
                updateEraseButton();
                break;

            case R.id.btn_recycler:
                paintView.resetCanvas();
                break;

            case R.id.btn_miniatures:
                togglePanel(bottomPanel);
                togglePanel(topPanel);
                break;

            case R.id.ib_music:
                toggleMusic();
                break;

            // Only generated views reach this branch. Each handler ignores ids outside its own
            // band: 2000 to 2999 for brushes, 3000 to 3999 for thumbnails.
            default:
                // actions for panels
                selectBrush(v);
                selectTopItem(v.getId());
                break;
        }
        // The click sound plays after every branch, including back and the music toggle.
        playSound(R.raw.click_basic);
    }

    private void setupAds(View rootView) {
        // Ad mode 1 shows a banner with a close link, ad mode 2 preloads an interstitial, and any
        // other value adds no ads.
        if(ScreenUtils.getAdMode(context) == 1){
            AdManager adManager = new AdManager(context);
            final View bannerView = rootView.findViewById(R.id.banner_view);
            final AdView adView = (AdView) rootView.findViewById(R.id.adView);
            adManager.showBanner(bannerView, adView);
            // The ad click handler gets this fragment, the local manager and both banner views.
            adView.setOnClickListener(new AdClickListener(this, adManager, bannerView, adView));
            TextView closeLink = (TextView) rootView.findViewById(R.id.tv_close);
            closeLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the banner shows an interstitial and hides both the banner container
                    // and the ad view.
                    adManager.showInterstitial();
                    bannerView.setVisibility(View.GONE);
                    adView.setVisibility(View.GONE);
                }
            });
        } else if(ScreenUtils.getAdMode(context) == 2){
            adManager = new AdManager(context);
            adManager.loadInterstitial();
        }
    }

    private void setBackgroundImage(int image) {
        // The full-screen background is in the activity layout. It is resized to the screen size
        // in pixels and center-cropped, so it fills the screen without distortion.
        ImageView background = (ImageView) activity
                .findViewById(R.id.iv_background);
        RequestCreator creator = Picasso.get().load(image);
        creator.resize(screenWidth, screenHeight);

        creator.centerCrop();
        creator.into(background);
    }

    private void selectBrush(View view) {
        Log.d("brushes", "id " + view.getId());
        // check first element
        if (view.getId() < 2000 || view.getId() >= 3000)
            return;

        final int[] colors = items.getBrushIcons();

        // The loop finds the index where 2000 plus the index equals the id. An id past the last
        // icon matches nothing and changes no state.
        for (int i = 0; i < colors.length; i++) {
            if ((i + 2000) == view.getId()) {
                // Pivot at 50,50 px, so the icon scales to 1.3 times around that point.
                view.setPivotX(50);
                view.setPivotY(50);
                view.animate().scaleX(1.3f);
                view.animate().scaleY(1.3f);
                // Brush colors are a parallel array to brush icons, so both must hold the same
                // order and length.
                paintView.setColor(getResources().getColor(items.getBrushColors()[i]));
                // The previous brush shrinks back to normal size, unless the same icon was tapped
                // again.
                if (selectedBrushView != null && selectedBrushView != view) {
                    selectedBrushView.animate().scaleX(1.0f);
                    selectedBrushView.animate().scaleY(1.0f);
                }
                selectedBrushView = view;
                return;
            }
        }
    }

    private void selectTopItem(int id) {
        // check first element
        if (id < 3000 || id >= 4000)
            return;

        if(items.getTopImages() == null) return;

        final ArrayList<Integer> list = items.getTopImages();

        for (int i = 0; i < list.size(); i++) {
            if ((i + 3000) == id) {
                // The chosen category index is stored through ScreenUtils before the bottom panel
                // is rebuilt for it.
                ScreenUtils.setSelectedTopItem(i, context);
                showBottomItems(i);
                return;
            }
        }
    }

    /**
     * shows or hides panel
     * @param panel  gets panel visibility and toggles it
     */
    private void togglePanel(SlidingPanel panel) {
        if (!panel.isOpen()) {
            panel.open();
        } else {
            panel.close();
        }
    }

    private void showBottomItems(int id) {

        // Old views are removed, so ids restart at 4000 for each category.
        bottomPanelLayout.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        int margin = context.getResources().getDimensionPixelSize(
                R.dimen.bottom_item_margin);

        // The id passed in is a category index, not a view id.
        final ArrayList<DrawerItem> list
                = items.getItems(id);
        for (int x = 0; x < list.size(); x++) {
            View view;
            // items without an image are shown as text
            if (list.get(x).getImage() == null) {
                view = new TextView(context);
                TextView tView = (TextView) view;

                view.setId(4000 + x);
                tView.setText(list.get(x).getText());
                tView.setTextSize(getResources().getDimension(R.dimen.miniature_letter_size));
                tView.setTextColor(getResources().getColor(R.color.text_color));
                params.setMargins(15, 0, 15, 0);

                view.setLayoutParams(params);
                view.setOnClickListener(createItemClickListener(list.get(x)));

            } else { // that is ImageView then
                view = new ImageView(context);

                view.setId(4000 + x);
                RequestCreator creator = Picasso.get().load(list.get(x).getImage());

                creator.resizeDimen(R.dimen.bottom_item_width,
                        R.dimen.bottom_item_height);
                creator.centerInside();
                creator.into((ImageView) view);
                view.setOnClickListener(createItemClickListener(list.get(x)));
                params.setMargins(margin, margin, margin, margin);
                view.setLayoutParams(params);
            }
            bottomPanelLayout.addView(view);
        }
    }

    // react to bottom thumbnail click and display chosen item
    private OnClickListener createItemClickListener(final DrawerItem item) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // show item
                showItem(item);
                // play sound if needed
                if (item.hasSound()) {
                    playSound(item.getSound());
                }
            }
        };
    }

    /**
     * Shows an item in content view depending on its type and execution mode
     * @param item an item to be shown
     */
    void showItem(DrawerItem item) {
        if(item.getImage() != null){
            // In mode 0, item images replace the full-screen background; other modes load them
            // into deskImage.
            if (mode == 0) {
                setBackgroundImage(item.getImage());
            } else {
                loadImage(deskImage, item.getImage());
            }
        } else {
            // Items without an image use letterView, which is assigned only in mode 2.
            letterView.setText(item.getText());
        }
        // clear the canvas
        paintView.resetCanvas();
        // show sound button if item has sound
        showPlayButton(item);
    }

    /**
     * Shows or hides the sound playback button depending on whether the item has sound
     * @param item an item which is currently being displayed
     */
    private void showPlayButton(final DrawerItem item) {
        // show sound button if item has sound
        if (item.hasSound()) {
            ImageView soundView = (ImageView) rootView.findViewById(R.id.iv_play_sound);
            soundView.setVisibility(View.VISIBLE);
            // The listener is replaced on each call, so the button always plays the item shown
            // last.
            soundView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    playSound(item.getSound());
                }
            });
        } else {
            ImageView sound = (ImageView) rootView
                    .findViewById(R.id.iv_play_sound);
            sound.setVisibility(View.GONE);
        }
    }

    /**
     * prepares and loads image into specified ImageView
     * by using Picasso library
     *
     * @param imageView an ImageView where image will be loaded
     * @param image an id of image in resources
     */
    private void loadImage(ImageView imageView, Integer image) {
        // Does nothing when either argument is null.
        if (imageView != null && image != null) {
            int width = ScreenUtils.getScreenWidth(context);
            int height = ScreenUtils.getScreenHeight(context);
            // target width is 60 px less than the screen width
            RequestCreator creator = Picasso.get().load(
                    image);
            // On a 1080 by 1920 screen the target box is 1020 by 1920. centerInside keeps the
            // aspect ratio and fits the image inside that box.
            creator.resize(width - 60, height);
            creator.centerInside();
            creator.into(imageView);
        }
    }

    /**
     * Fades in passed View
     * @param view  view to be faded in
     */
    private void fadeIn(final View view) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.addListener(new AnimatorListener() {
            public void onAnimationStart(Animator animator) {
                // Visibility is set when the animation starts, so the 300 ms rise from alpha 0 is
                // seen.
                view.setVisibility(View.VISIBLE);
            }
            public void onAnimationRepeat(Animator animator) {
            }
            public void onAnimationEnd(Animator animator) {
            }
            public void onAnimationCancel(Animator animator) {
            }
        });
        fadeIn.start();
    }

    /**
     * Fades out passed View
     * @param view  a view which will fade out
     */
    private void fadeOut(final View view) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(500);
        fadeOut.addListener(new AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }
            public void onAnimationRepeat(Animator animation) {
            }
            public void onAnimationEnd(Animator animation) {
                // Set to GONE only after the 500 ms fade, so the view stays visible while it fades
                // and frees its layout space afterwards.
                view.setVisibility(View.GONE);
            }
            public void onAnimationCancel(Animator animation) {
            }
        });
        fadeOut.start();
    }

    /**
     * Plays sound using SoundPlayer object
     * @param resId a resource id of the sound
     */
    void playSound(int resId) {
        // A resource id of 0 means no sound and is skipped.
        if(resId != 0){
            if(musicPlayer == null){
                // Created lazily with the plain context when no player exists yet.
                musicPlayer = new SoundPlayer(context);
            }
            musicPlayer.playEffect(resId);
        }
    }

    private void updateMusicIcon() {
        // The icon shows the opposite state: music_off while music is on, music_on while it is
        // off.
        if (ScreenUtils.isMusicOn(context)) {
            musicButton.setImageResource(R.drawable.music_off);
        } else {
            musicButton.setImageResource(R.drawable.music_on);
        }
    }

    private void updateEraseButton() {
        // While erasing, the button shows the brush image; otherwise it shows the clean image.
        if(paintView.isErase()){
            eraseButton.setBackgroundResource(R.drawable.brush40x40);
        }else{
            eraseButton.setBackgroundResource(R.drawable.clean40x40);
        }
    }

}
