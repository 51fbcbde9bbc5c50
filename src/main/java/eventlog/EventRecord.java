package eventlog;

import identities.MediaIdentity;

/** The analytics record of a media identity. */
public final class EventRecord {

    public final MediaIdentity identity;

    public EventRecord(MediaIdentity identity) {
        this.identity = identity;
    }
}
