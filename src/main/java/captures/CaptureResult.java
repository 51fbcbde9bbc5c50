package captures;

/** The value that a capture produced. */
public final class CaptureResult {

    public final Object value;

    public CaptureResult(Object value) {
        this.value = value;
    }
}
