package sessions;

/** Callback of a request, handed in by the caller. */
public interface RequestCallback {
}
