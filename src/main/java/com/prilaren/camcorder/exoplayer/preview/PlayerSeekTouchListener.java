/*
 * Touch listener that scrubs the preview player. Down reports seeking started, records whether
 * playback was on and pauses; move maps the finger's raw x onto the screen width less a margin of
 * a_2.r(25) on each side and seeks to that fraction of the duration; up or cancel reports seeking
 * ended and resumes only if playback was on at down.
 */
package com.prilaren.camcorder.exoplayer.preview;

import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.Player;

import com.google.android.gms.internal.measurement.m6_2;
import com.prilaren.utils.ScreenUtils;

public class PlayerSeekTouchListener implements View.OnTouchListener {
        public final PreviewPlayerView view;
        /**
         * Set on down only when a player exists with playWhenReady on; cleared on up or cancel.
         */
        public boolean wasPlaying = false;

        public PlayerSeekTouchListener(PreviewPlayerView view) {
            this.view = view;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PreviewPlayerView view = this.view;

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    float x = event.getRawX();
                    Player player = view.getPlayer();
                    if (player == null) {
                        // Without a player the event is still consumed, but no seek happens.
                        return true;
                    }

                    float offset = x - com.google.common.primitives.a_2.r(25);
                    // Example: with screen width 1080 and a_2.r(25) equal to 50, x of 540 gives
                    // 490 / 980 = 0.5, seeking to half the duration.
                    float ratio = offset * 1f / (ScreenUtils.getScreenWidth() - com.google.common.primitives.a_2.r(25) * 2);
                    ratio = m6_2.e(ratio, 0f, 1f);
                    view.seekAndUpdate((long) (ratio * player.getDuration()));
                    return true;
                case MotionEvent.ACTION_DOWN:
                    player = view.getPlayer();
                    if (player == null || !player.getPlayWhenReady()) {
                    }else{
                        wasPlaying = true;
                    }
                    view.getSeekStateListener().invoke(Boolean.TRUE);
                    view.pausePlayer();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    view.getSeekStateListener().invoke(Boolean.FALSE);
                    if (wasPlaying) {
                        wasPlaying = false;
                        view.resumePlayback();
                    }
                    return true;
            }
            // Every action returns true, so this listener consumes all touch events on its view.
            return true;
        }
    }
