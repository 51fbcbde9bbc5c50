package playback;

import java.util.List;

import lists.ItemList;

/** Builds a playlist from its sequences, each a PeriodList. */
public final class PlaylistBuilder {

    public ItemList sequences;

    public PlaylistBuilder(List<?> sequences) {
        setSequences(sequences);
    }

    public PlaylistBuilder copy() {
        return new PlaylistBuilder(sequences);
    }

    public void setSequences(List<?> sequences) {
        this.sequences = new ItemList(sequences);
    }

    /** Returns the finished playlist. */
    public ItemList build() {
        return sequences;
    }
}
