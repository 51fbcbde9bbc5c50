/* Stand-in for media3's CodecParameters (not served here). */
package androidx.media3.exoplayer;

/** Parameters of a codec. */
public final class CodecParameters {
}
