/*
 * Shows a MediaPlayer's video on this TextureView. The view listens to its own surface texture and
 * attaches the current player to it whenever both exist, and it releases the player when the
 * texture is destroyed. Callers hand over a player, set the prepared listener and then call
 * setUrl, which prepares asynchronously. startPlay belongs inside that listener, after preparation
 * has finished.
 */
package zennono.com.cn.task.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

/**
 * 播放视频流的 TextureView：setmMediaPlayer 给播放器，setUrl 开始准备，准备好后 startPlay
 */
public class VideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mMediaPlayer;
    private MediaPlayer.OnPreparedListener preparedListener;

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /**
     * 换播放器时停掉并释放原来的
     */
    public void setmMediaPlayer(MediaPlayer mediaPlayer) {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mMediaPlayer = mediaPlayer;
        // If the texture already exists the player is attached at once; otherwise
        // onSurfaceTextureAvailable attaches it later.
        if (isAvailable()) {
            mMediaPlayer.setSurface(new Surface(getSurfaceTexture()));
        }
    }

    public void setPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setUrl(String url) {
        try {
            mMediaPlayer.setDataSource(url);
            // The listener is read at this moment, so setPreparedListener must be called before
            // setUrl to take effect.
            mMediaPlayer.setOnPreparedListener(preparedListener);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("VideoTextureView", "setUrl: " + e.getMessage());
        }
    }

    public void startPlay() {
        mMediaPlayer.start();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(new Surface(surface));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // After this the field is null, so setmMediaPlayer must supply a new player before setUrl
        // or startPlay are used again.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
