/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): a
 * FrameLayout that plays the URL given to setUpLazy with android.media.MediaPlayer on a
 * TextureView (fitted to the video's aspect ratio), with a back button at the top left. It streams
 * without caching, has no fullscreen mode (getFullscreenButton() is null) and shows no title;
 * starting one player releases the one that played before, so one plays at a time.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;
    private static StandardGSYVideoPlayer playing;

    private final TextureView texture;
    private final TextView backButton;
    private MediaPlayer player;
    private Surface surface;
    private String url;
    private Map<String, String> headers;
    private int state = CURRENT_STATE_NORMAL, videoWidth, videoHeight;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        texture = new TextureView(context);
        texture.setSurfaceTextureListener(this);
        addView(texture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backButton = new TextView(context);
        backButton.setText("\u2039");
        backButton.setTextColor(Color.WHITE);
        backButton.setTextSize(32);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        backButton.setPadding(pad, 0, pad, 0);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    public View getFullscreenButton() {
        return null;
    }

    public View getBackButton() {
        return backButton;
    }

    /** Keeps the source for the next startPlayLogic(); cache arguments and title are not used. */
    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        this.url = url;
        this.headers = mapHeadData;
    }

    /*
     * The next three are accepted and have no effect here: players are not told apart by tag and
     * position (starting one releases the other), and with no fullscreen nothing is locked.
     */
    public void setPlayTag(String playTag) {
    }

    public void setPlayPosition(int playPosition) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public int getCurrentState() {
        return state;
    }

    public void startPlayLogic() {
        if (playing != null && playing != this) playing.release();
        playing = this;
        releasePlayer();
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(getContext(), Uri.parse(url), headers);
        } catch (Exception e) {
            state = CURRENT_STATE_ERROR;
            return;
        }
        if (surface != null) mp.setSurface(surface);
        mp.setOnPreparedListener(p -> {
            p.start();
            state = CURRENT_STATE_PLAYING;
        });
        mp.setOnCompletionListener(p -> state = CURRENT_STATE_AUTO_COMPLETE);
        mp.setOnErrorListener((p, what, extra) -> {
            state = CURRENT_STATE_ERROR;
            return true;
        });
        mp.setOnVideoSizeChangedListener((p, w, h) -> {
            videoWidth = w;
            videoHeight = h;
            fitVideo();
        });
        state = CURRENT_STATE_PREPAREING;
        mp.prepareAsync();
    }

    public void onVideoPause() {
        if (player != null && state == CURRENT_STATE_PLAYING) {
            player.pause();
            state = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (player != null && state == CURRENT_STATE_PAUSE) {
            player.start();
            state = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        releasePlayer();
        if (playing == this) playing = null;
        state = CURRENT_STATE_NORMAL;
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void fitVideo() {
        int w = texture.getWidth(), h = texture.getHeight();
        if (w == 0 || h == 0 || videoWidth == 0 || videoHeight == 0) return;
        float scale = Math.min((float) w / videoWidth, (float) h / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / w, videoHeight * scale / h, w / 2f, h / 2f);
        texture.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        if (player != null) player.setSurface(surface);
        fitVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        fitVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        if (player != null) player.setSurface(null);
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }
}
