package playback;

import androidx.media3.common.MediaItem;

/** Builds a period around a media item. */
public final class PeriodInfo {

    public MediaItem mediaItem;

    public PeriodInfo(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
