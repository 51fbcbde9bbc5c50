/*
 * Collects periods in a mutable list together with their play order; PeriodList copies the list
 * when built, so periods added here later do not reach it.
 */
package playback;

import java.util.ArrayList;
import java.util.List;

import lists.ShuffleSequence;

/** Collects the periods of a sequence. */
public final class PeriodBuilder {

    public final List<Object> periods = new ArrayList<>();
    public final ShuffleSequence shuffleSequence;

    public PeriodBuilder(ShuffleSequence shuffleSequence) {
        this.shuffleSequence = shuffleSequence;
    }
}
