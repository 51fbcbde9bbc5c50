/* Stand-in for media3's MediaMetricsListener (not served here): holds the platform metrics session. */
package androidx.media3.exoplayer.analytics;

import android.content.Context;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackSession;

/** Reports playback metrics to a platform PlaybackSession. */
public final class MediaMetricsListener {

    public final PlaybackSession playbackSession;

    public MediaMetricsListener(Context context) {
        this.playbackSession = context.getSystemService(MediaMetricsManager.class).createPlaybackSession();
    }
}
