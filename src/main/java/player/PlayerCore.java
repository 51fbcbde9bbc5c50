package player;

import eventlog.EventDispatcher;

/** A player: its listeners, its analytics and the frame data it shows. */
public final class PlayerCore {

    public final ListenerSet listeners;
    public final EventDispatcher analytics;
    public FrameData frameData;

    public PlayerCore(ListenerSet listeners, EventDispatcher analytics) {
        this.listeners = listeners;
        this.analytics = analytics;
    }
}
