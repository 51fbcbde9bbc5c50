package playback;

/** The queue of a playback, with its state number. */
public final class PlaybackQueue {

    public int state;

    public PlaybackQueue(int state) {
        this.state = state;
    }
}
