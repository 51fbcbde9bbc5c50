package player;

import samples.DataSample;

/** The event that carries a video sample to a player's listeners. */
public final class SampleListener {

    public final DataSample sample;

    public SampleListener(DataSample sample) {
        this.sample = sample;
    }
}
