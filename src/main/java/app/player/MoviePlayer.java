package app.player;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/**
 * One ExoPlayer that plays a movie from a URL or from a raw resource in a player view: the
 * movie lists' auto-play, the splash movie and the full-screen movie.
 */
public class MoviePlayer {
    public ExoPlayer player;
    /** told of the player's events; set before play */
    public Player.Listener listener;
    /** when the current movie was started (ms), 0 before */
    public long startedAt;
    /** where the movie was when the player was released (ms) */
    public long position;
    private StyledPlayerView view;

    /**
     * Plays url (sourceType 0) or the raw resource rawId (sourceType 1) in view, muted and
     * repeating when asked. The player is made on the first call and reused after.
     */
    public void play(Context context, StyledPlayerView view, String url, int rawId,
                     boolean muted, boolean repeat, int sourceType) {
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            if (listener != null) {
                player.addListener(listener);
            }
        }
        Uri uri = sourceType == 1 ? RawResourceDataSource.buildRawResourceUri(rawId) : Uri.parse(url);
        StyledPlayerView.switchTargetView(player, this.view, view);
        this.view = view;
        player.setVolume(muted ? 0f : 1f);
        player.setRepeatMode(repeat ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.setPlayWhenReady(true);
        startedAt = System.currentTimeMillis();
    }

    public void seekTo(long positionMs) {
        if (player != null) {
            player.seekTo(positionMs);
        }
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            if (listener != null) {
                player.removeListener(listener);
            }
            position = player.getCurrentPosition();
            player.release();
            player = null;
            view = null;
        }
        startedAt = 0L;
    }
}
