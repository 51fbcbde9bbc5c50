/* Stand-in for media3's MediaSourceEventListener (not served here). */
package androidx.media3.exoplayer.source;

/** Listens to events of a media source. */
public interface MediaSourceEventListener {
}
