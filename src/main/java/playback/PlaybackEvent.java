package playback;

/** An event of a playback. */
public final class PlaybackEvent {
}
