/*
 * Keeps the single MediaPlayer in a static field. stop releases it and nulls the field, so a
 * second stop does nothing.
 */
package sound;

import android.media.MediaPlayer;

/**
 * The one sound that plays at a time.
 */
public final class SoundPlayer {

    public static MediaPlayer player;

    /** Stops and releases the current player, if any. */
    public static void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
