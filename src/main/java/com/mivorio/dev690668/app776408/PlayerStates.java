/*
 * Groups the PlaybackState enum: four playback states from Stopped through Paused.
 */
package com.mivorio.dev690668.app776408;

public final class PlayerStates {
    enum PlaybackState {
        Stopped,
        Preparing,
        Playing,
        Paused
    }
}
