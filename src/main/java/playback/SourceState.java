package playback;

import androidx.media3.common.MediaItem;

/** A saved source and the position in it, in milliseconds. */
public final class SourceState {

    public final long position;
    public final MediaItem source;

    public SourceState(long position, MediaItem source) {
        this.position = position;
        this.source = source;
    }
}
