/*
 * Holds one PlayerCore, which PigeonWrapper keeps as its delegate.
 */
package player;

/** Holds a player. */
public final class PlayerHolder {

    public final PlayerCore player;

    public PlayerHolder(PlayerCore player) {
        this.player = player;
    }
}
