/* Stand-in for media3's FormatHolder (not served here). */
package androidx.media3.exoplayer;

/** Holds a format read from a stream. */
public final class FormatHolder {
}
