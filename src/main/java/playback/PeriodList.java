package playback;

import lists.MediaItemList;
import lists.ShuffleSequence;

/** One sequence of a playlist: its periods and its play order. */
public final class PeriodList {

    public final MediaItemList periods;
    public final ShuffleSequence shuffleSequence;

    public PeriodList(PeriodBuilder builder) {
        this.periods = new MediaItemList(builder.periods);
        this.shuffleSequence = builder.shuffleSequence;
    }
}
