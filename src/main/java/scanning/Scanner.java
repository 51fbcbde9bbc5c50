package scanning;

import platformapi.EventSink;

/** A barcode scanner and the sink that waits for its next result. */
public final class Scanner {

    public EventSink pendingSink;
}
