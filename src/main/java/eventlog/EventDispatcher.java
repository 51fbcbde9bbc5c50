package eventlog;

import identities.MediaIdentity;

import java.util.HashMap;
import java.util.Map;

import player.ListenerSet;

/** Sends analytics events, each against the record of a media identity. */
public final class EventDispatcher {

    public final Tracker tracker = new Tracker();
    public final Map<Integer, EventRecord> lastRecords = new HashMap<>();
    private final ListenerSet listeners;

    public EventDispatcher(ListenerSet listeners) {
        this.listeners = listeners;
    }

    public EventRecord recordFor(MediaIdentity identity) {
        return new EventRecord(identity);
    }

    public EventRecord currentRecord() {
        return recordFor((MediaIdentity) tracker.current);
    }

    /** Keeps the record as the last of its event type and sends the action under that type. */
    public void dispatch(EventRecord record, int eventType, EventAction action) {
        lastRecords.put(eventType, record);
        listeners.sendEvent(eventType, action);
    }

    /** Follows the media identity that plays now. */
    public static final class Tracker {

        public Object current;
    }
}
