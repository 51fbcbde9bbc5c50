package messaging;

/** A result that the caller waits for, finished once with a value or an error. */
public interface PendingResult {

    void success(Object result);

    void error(String code, String message, Object details);
}
