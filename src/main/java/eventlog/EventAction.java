package eventlog;

/** An analytics event's action, with its code. */
public class EventAction {

    public final int code;

    public EventAction(int code) {
        this.code = code;
    }
}
