// Stand-in for PLDroidPlayer's IMediaController (com.pili.pldroid.player): the controller view a
// PLVideoView drives (the app's video.MediaController implements it). PLVideoView hands itself
// over as the MediaPlayerControl and shows or hides the controller when the picture is tapped.
package com.pili.pldroid.player;

public interface IMediaController {
    void setMediaPlayer(MediaPlayerControl player);

    void show();

    void hide();

    boolean isShowing();

    /** What a controller may do to the player (position in ms). */
    interface MediaPlayerControl {
        void start();

        void pause();

        boolean isPlaying();

        long getCurrentPosition();
    }
}
