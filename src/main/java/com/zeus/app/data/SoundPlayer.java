/*
 * Singleton that creates a new MediaPlayer for each play call and has it release itself when
 * playback ends, so overlapping calls each use their own player.
 */
package com.zeus.app.data;

import android.content.Context;
import android.media.MediaPlayer;

import com.hhh.hahakh.R;

/**
 * Plays the short tones: type 1 before closing, any other type after a draw.
 */
public class SoundPlayer {
    private static SoundPlayer instance;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    public void play(Context context, int type) {
        MediaPlayer player = MediaPlayer.create(context, type == 1 ? R.raw.sound_close : R.raw.sound_draw);
        // MediaPlayer.create returns null when the sound cannot be prepared, and the call then
        // plays nothing.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releasing on completion frees the player once the tone has finished.
                mp.release();
            }
        });
        player.start();
    }
}
