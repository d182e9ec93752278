/*
 * Toggles the menu music on tap: the player's actual playing state, not the saved setting, decides
 * whether to pause or resume. The resulting state is then saved and shown on the music button
 * icon.
 */
package ua.com.brivemex.drawerdesk;

import android.view.View;

import ua.com.brivemex.drawerdesk.utils.ScreenUtils;
import ua.com.brivemex.littlewriter.R;

class MusicToggleListener implements View.OnClickListener {
    final MenuFragment fragment;

    MusicToggleListener(MenuFragment fragment) {
        this.fragment = fragment;
    }

    private void toggleMusic() {
        boolean musicIsOn;
        if (fragment.soundPlayer.isMusicPlaying()) {
            fragment.soundPlayer.pauseMusic();
            musicIsOn = false;
        } else {
            fragment.soundPlayer.resumeMusic();
            musicIsOn = true;
        }
        // Saved after the player changes, so that MenuFragment.onResume honours the user's choice.
        ScreenUtils.setMusicEnabled(musicIsOn, fragment.context);
        fragment.updateMusicIcon();
    }

    @Override
    public void onClick(View v) {
        fragment.soundPlayer.playEffect(R.raw.click_basic);
        toggleMusic();
    }
}
