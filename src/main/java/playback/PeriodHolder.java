package playback;

import androidx.media3.common.MediaItem;

/** One period of a sequence, playing a media item. */
public final class PeriodHolder {

    public final MediaItem mediaItem;

    public PeriodHolder(PeriodInfo info) {
        this.mediaItem = info.mediaItem;
    }

    public PeriodInfo toBuilder() {
        return new PeriodInfo(mediaItem);
    }
}
