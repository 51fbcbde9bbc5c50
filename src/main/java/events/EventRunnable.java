package events;

import playback.EventQueue;
import playback.PlaybackEvent;

/** Hands a playback event to its queue's listener when run. */
public final class EventRunnable implements Runnable {

    private final EventQueue queue;
    private final PlaybackEvent event;

    public EventRunnable(EventQueue queue, PlaybackEvent event) {
        this.queue = queue;
        this.event = event;
    }

    @Override
    public void run() {
        queue.listener.accept(event);
    }
}
