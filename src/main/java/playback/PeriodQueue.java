package playback;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;
import java.util.List;

/** Clips playlists. */
public final class PeriodQueue {

    private PeriodQueue() {
    }

    /**
     * Returns a copy of the playlist whose first period of the first sequence plays the source
     * clipped from startMs to endMs; the flags say whether each bound is applied.
     */
    public static PlaylistBuilder clipPlaylist(PlaylistBuilder playlist, long startMs, long endMs,
            MediaItem source, boolean clipStart, boolean clipEnd) {
        MediaItem.Builder itemBuilder = source.buildUpon();
        if (clipStart) {
            itemBuilder.clippingConfiguration.startPositionMs = startMs;
        }
        if (clipEnd) {
            itemBuilder.clippingConfiguration.endPositionMs = endMs;
        }
        PeriodList first = (PeriodList) playlist.sequences.get(0);
        PeriodBuilder periodBuilder = new PeriodBuilder(first.shuffleSequence);
        periodBuilder.periods.addAll(first.periods);
        periodBuilder.periods.set(0, new PeriodHolder(new PeriodInfo(itemBuilder.build())));
        List<Object> sequences = new ArrayList<>(playlist.sequences);
        sequences.set(0, new PeriodList(periodBuilder));
        return new PlaylistBuilder(sequences);
    }
}
