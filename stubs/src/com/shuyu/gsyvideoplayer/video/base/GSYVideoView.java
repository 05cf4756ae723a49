// Stand-in for GSYVideoPlayer's GSYVideoView (not served): the base of its players, holding the state, the play tag
// and position that say which list item owns playback, and whether losing audio focus releases the player.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoView extends FrameLayout {
    /** CURRENT_STATE_NORMAL (0) until started, then CURRENT_STATE_PLAYING (2). */
    protected int mCurrentState = 0;
    private String playTag = "";
    private int playPosition = -1;
    private boolean releaseWhenLossAudio = true;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentState() { return mCurrentState; }

    public String getPlayTag() { return playTag; }

    public void setPlayTag(String playTag) { this.playTag = playTag; }

    public int getPlayPosition() { return playPosition; }

    public void setPlayPosition(int playPosition) { this.playPosition = playPosition; }

    public boolean isReleaseWhenLossAudio() { return releaseWhenLossAudio; }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) { this.releaseWhenLossAudio = releaseWhenLossAudio; }

    /** Stops the video and puts the player back to its first state. */
    public void onVideoReset() { mCurrentState = 0; }
}
