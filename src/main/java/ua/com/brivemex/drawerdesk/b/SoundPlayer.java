package ua.com.brivemex.drawerdesk.b;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import ua.com.brivemex.drawerdesk.utils.ScreenUtils;
import ua.com.brivemex.littlewriter.R;

/**
 * Short sounds through a SoundPool and one music track at a time through a MediaPlayer.
 */
public class SoundPlayer implements SoundPool.OnLoadCompleteListener {

    // Tracks 0-4 are the modes' music, 5 the menu's.
    private static final int[] TRACKS = {R.raw.music_blank, R.raw.music_shapes, R.raw.music_letters,
            R.raw.music_animals, R.raw.music_transport, R.raw.music_menu};

    private final Context context;
    /**
     * Up to 4 effects play at once.
     */
    private final SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
    private final SparseIntArray effects = new SparseIntArray();
    private final List<Integer> waiting = new ArrayList<>();
    private MediaPlayer music;

    public SoundPlayer(Context context) {
        this.context = context;
        soundPool.setOnLoadCompleteListener(this);
    }

    public void playEffect(int resId) {
        // get returns 0 for a resource not loaded yet. load returns a nonzero sample id, so 0
        // marks "not loaded".
        int soundId = effects.get(resId);
        if (soundId == 0) {
            soundId = soundPool.load(context, resId, 1);
            effects.put(resId, soundId);
        }
        // A sample that is still loading is played once its loading completes.
        if (soundPool.play(soundId, 1f, 1f, 1, 0, 1f) == 0) {
            // play returns 0 while the sample is not ready.
            waiting.add(soundId);
        }
    }

    @Override
    public void onLoadComplete(SoundPool pool, int sampleId, int status) {
        // The Integer cast makes remove take the id as an element, not as a list index. Status 0
        // is a successful load. A failed load leaves waiting without playing.
        if (waiting.remove((Integer) sampleId) && status == 0) {
            pool.play(sampleId, 1f, 1f, 1, 0, 1f);
        }
    }

    /** Prepares the track and starts it only when the stored setting says music is on. */
    public void playMusic(int track) {
        // Releases the previous track first, so only one player exists.
        stopMusic();
        music = MediaPlayer.create(context, TRACKS[track]);
        // create returns null when the track can't be prepared. Then nothing plays and music stays
        // null.
        if (music != null) {
            music.setLooping(true);
            if (ScreenUtils.isMusicOn(context)) {
                music.start();
            }
        }
    }

    /**
     * Does not consult the music setting.
     */
    public void resumeMusic() {
        if (music != null && !music.isPlaying()) {
            music.start();
        }
    }

    public void pauseMusic() {
        if (isMusicPlaying()) {
            music.pause();
        }
    }

    public boolean isMusicPlaying() {
        return music != null && music.isPlaying();
    }

    public void stopMusic() {
        if (music != null) {
            music.stop();
            music.release();
            music = null;
        }
    }
}
