/*
 * Reads each flag from the sound_switch preferences on every call, with no cached copy, so a value
 * written under the same key shows on the next read. No method here writes the flags.
 */
package com.zeus.app.data;

import android.content.Context;

/**
 * User switches for the draw sound and the draw notification, both on by default.
 */
public class SoundSwitch {
    private static SoundSwitch instance;

    private static final String PREFS = "sound_switch";

    public static SoundSwitch getInstance() {
        if (instance == null) {
            synchronized (SoundSwitch.class) {
                if (instance == null) {
                    instance = new SoundSwitch();
                }
            }
        }
        return instance;
    }

    public boolean isSoundEnabled(Context context) {
        // The context only opens the preferences file, so any context of the app reads the same
        // values.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("sound", true);
    }

    public boolean isNotifyEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("notify", true);
    }
}
