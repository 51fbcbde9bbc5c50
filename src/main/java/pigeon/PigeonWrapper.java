package pigeon;

import player.PlayerHolder;

/** Wraps the player that the host's calls reach. */
public final class PigeonWrapper {

    public final PlayerHolder delegate;

    public PigeonWrapper(PlayerHolder delegate) {
        this.delegate = delegate;
    }
}
