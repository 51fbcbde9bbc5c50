package scanning;

import eventlog.EventAction;
import eventlog.EventRecord;

import sessions.SessionLock;

/** An analytics action that carries its record and the session lock. */
public final class EventTask extends EventAction {

    public final EventRecord record;
    public final SessionLock lock;

    public EventTask(EventRecord record, SessionLock lock, int code) {
        super(code);
        this.record = record;
        this.lock = lock;
    }
}
