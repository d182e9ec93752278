/*
 * Builds and runs the start menu: a carousel of choice icons, a title and play text that follow
 * the current page, arrow buttons, a music toggle and an ad-removal button. A tap on a page and a
 * tap on the play text both end in playChoiceAnimation, which plays a sound, animates the view,
 * saves the choice and, when the animation ends, opens the tools screen. The fragment owns a
 * SoundPlayer whose music follows the lifecycle: it starts on view creation, pauses on pause,
 * resumes on resume only if enabled, and stops on destroy. The helper listener classes read the
 * package-level fields directly.
 */
package ua.com.brivemex.drawerdesk;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import ua.com.brivemex.drawerdesk.b.ItemCatalog;
import ua.com.brivemex.drawerdesk.b.SoundPlayer;
import ua.com.brivemex.drawerdesk.utils.ItemPagerAdapter;
import ua.com.brivemex.drawerdesk.utils.PagerTransformer;
import ua.com.brivemex.drawerdesk.utils.ScreenUtils;
import ua.com.brivemex.drawerdesk.utils.SoundUtils;
import ua.com.brivemex.littlewriter.R;

public class MenuFragment extends Fragment {

    private ViewPager menuPager;
    TextView gameModeText;
    TextView playText;
    private ImageButton musicButton;
    /**
     * Created once per fragment instance and kept across view rebuilds; it is null only before the
     * first onCreateView.
     */
    SoundPlayer soundPlayer;
    /**
     * Set in onCreate; ChoiceAnimationListener uses it to reach the fragment manager.
     */
    Activity parentActivity;
    /**
     * Taken from the inflating container in onCreateView and shared with the listeners for
     * resources, sounds and preferences.
     */
    Context context;

    private void setupPager(ViewPager pager) {
        // The adapter reports taps through ItemClickListener, and each icon's position is the
        // choice index that is later titled and saved.
        final ItemPagerAdapter viewPagerAdapter = new ItemPagerAdapter(context, ItemCatalog.getIconIds(), new ItemClickListener(this));
        pager.setAdapter(viewPagerAdapter);
        // Keeps up to five pages on each side of the current one in memory instead of rebuilding
        // them during swipes.
        pager.setOffscreenPageLimit(5);
        pager.setPageTransformer(true, new PagerTransformer());
        pager.addOnPageChangeListener(new PageChangeListener(this));
        // Sets the title and play listener for the starting page; after that, PageChangeListener
        // updates both on each selection.
        gameModeText.setText(getChoiceTitle(pager.getCurrentItem()));
        playText.setOnClickListener(createChoiceListener(pager.getCurrentItem()));
    }

    String getChoiceTitle(int choice) {
        // Choices 0 to 4 each map to a title string; any other value leaves titleId at 0.
        int titleId = 0;
        switch (choice) {
            case 0:
                titleId = R.string.blank;
                break;
            case 1:
                titleId = R.string.shapes;
                break;
            case 2:
                titleId = R.string.letters;
                break;
            case 3:
                titleId = R.string.animals;
                break;
            case 4:
                titleId = R.string.transport;
                break;
        }

        String title = null;
        // A null context makes the call throw NullPointerException; the catch leaves title null,
        // so the fixed fallback text is returned.
        try {
            title = context.getResources().getString(titleId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (title == null) {
            return "Drawer game";
        } else {
            return title;
        }
    }

    /**
     * Each call makes a new listener bound to its choice index, so replacing the play text's
     * listener on every page change keeps it matched to the visible page.
     */
    View.OnClickListener createChoiceListener(final int choice) {
        return new ChoiceClickListener(this, choice);

    }

    /**
     * The shared end point for a pager item tap and a play text tap: the choice is saved right
     * away, but the tools screen opens only after the push animation ends.
     */
    void playChoiceAnimation(View v, int choice) {
        //запускаем звук
        if (soundPlayer != null) {
            soundPlayer.playEffect(R.raw.alert);
        }
        //выбираю анимацию
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.touch_push);
        //ставлю в анимацию оброботчик
        animation.setAnimationListener(new ChoiceAnimationListener(this, choice));
        //устанавливаем анимацию на елемент
        v.setAnimation(animation);
        // Starting the animation on v is what later fires ChoiceAnimationListener.onAnimationEnd.
        v.startAnimation(animation);

        //сохраняем в настройках выбор пользователя
        ScreenUtils.saveChoice(choice, context);
    }

    final void updateMusicIcon() {
        if (ScreenUtils.isMusicOn(context)) {
            // The icon is the opposite of the setting: music on shows the music_off image, and
            // music off shows music_on.
            musicButton.setImageResource(R.drawable.music_off);
        } else {
            musicButton.setImageResource(R.drawable.music_on);
        }
    }

    final void goToPreviousPage() {
        // There is no bounds check here; ViewPager clamps the index, so on the first page the left
        // arrow leaves the page unchanged.
        menuPager.setCurrentItem(menuPager.getCurrentItem() - 1, true);
    }

    final void goToNextPage() {
        menuPager.setCurrentItem(menuPager.getCurrentItem() + 1, true);
    }

    @Override
    public void onDestroy() {
        // Stops the music only when the fragment itself is destroyed, not when only its view goes
        // to the back stack.
        if (soundPlayer != null) {
            soundPlayer.stopMusic();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (soundPlayer != null) {
            soundPlayer.pauseMusic();
        }
    }

    @Override
    public void onResume() {
        // Resuming the menu, including after a back-stack pop from the tools screen, marks the
        // main menu again so that back press takes the rate-or-exit path.
        MainActivity.isMainMenu = true;
        super.onResume();
        // Music resumes only if it is enabled in settings, so a user who turned it off still hears
        // nothing after returning.
        if (soundPlayer != null && ScreenUtils.isMusicOn(context)) {
            soundPlayer.resumeMusic();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container!=null){
            context=container.getContext();
        }

        //загоняем плеер
        // The player is kept when the view is rebuilt from the back stack; playMusic releases the
        // previous track and starts the music again.
        if (soundPlayer == null) {
            soundPlayer = new SoundPlayer(context.getApplicationContext());
        }
        soundPlayer.playMusic(5);
        //грузим стартовый макет
        View rootView = inflater.inflate(R.layout.start_menu_carousel, container, false);

        gameModeText = (TextView) rootView.findViewById(R.id.tv_game_mode);
        menuPager = (ViewPager) rootView.findViewById(R.id.menuPager);
        playText = (TextView) rootView.findViewById(R.id.tv_play);
        //заполняем адаптер
        setupPager(menuPager);
        //вешаем слушателей на кнопки
        ImageView prevButton = (ImageView) rootView.findViewById(R.id.iv_left);
        prevButton.setOnClickListener(new PrevButtonListener(this));
        ImageView nextButton = (ImageView) rootView.findViewById(R.id.iv_right);
        nextButton.setOnClickListener(new NextButtonListener(this));

        SoundUtils.startLeftAnimation(prevButton,context);
        SoundUtils.startRightAnimation(nextButton,context);

        //управление звуком
        musicButton = (ImageButton) rootView.findViewById(R.id.ib_music);
        // Sets the icon from the saved setting before wiring the toggle, so the icon is right
        // after every view rebuild.
        updateMusicIcon();
        musicButton.setOnClickListener(new MusicToggleListener(this));

        //кнопка убрать рекламу
        ImageButton adButton = (ImageButton) rootView.findViewById(R.id.ib_ads_block);
        // Made visible here whatever the layout's default is.
        adButton.setVisibility(View.VISIBLE);
        adButton.setOnClickListener(new AdBlockButtonListener(this));


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //инициализируем активность
        parentActivity = getActivity();
    }
}
