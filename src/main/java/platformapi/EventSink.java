package platformapi;

/** Receives the events of a stream that the host listens to. */
public interface EventSink {

    void success(Object event);

    void error(String code, String message, Object details);
}
