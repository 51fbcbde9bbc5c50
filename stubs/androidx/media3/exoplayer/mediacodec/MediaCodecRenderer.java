/* Stand-in for media3's MediaCodecRenderer (not served here). */
package androidx.media3.exoplayer.mediacodec;

import androidx.media3.exoplayer.FormatHolder;

import java.util.concurrent.atomic.AtomicReference;

/** A renderer that decodes through a media codec. */
public abstract class MediaCodecRenderer {

    public final AtomicReference<Object> readResult = new AtomicReference<>();
    public Object buffer;

    /** Reads a format from the holder and returns what was read. */
    public abstract Object readSource(FormatHolder formatHolder, Object buffer, int flags);
}
