package playback;

import androidx.media3.common.util.Consumer;

/** The state machine of a playback, which hands its metadata on to a listener as it advances. */
public final class PlaybackController {

    public final ItemMetadata metadata;
    public final Consumer<? super ItemMetadata> listener;
    public Object pending;
    public int state;
    public PlaylistBuilder playlist;
    public PlaybackQueue queue;
    public SourceState sourceState;
    public Object settings;
    public long startPositionMs;

    public PlaybackController(ItemMetadata metadata, Consumer<? super ItemMetadata> listener) {
        this.metadata = metadata;
        this.listener = listener;
    }

    /** Keeps the playlist, queue and settings to play from the given position. */
    public void prepare(PlaylistBuilder playlist, PlaybackQueue queue, Object settings, long startPositionMs) {
        this.playlist = playlist;
        this.queue = queue;
        this.settings = settings;
        this.startPositionMs = startPositionMs;
    }

    /** Hands the controller's metadata on to its listener. */
    public static void advance(PlaybackController controller) {
        controller.listener.accept(controller.metadata);
    }
}
