package sessions;

/** The lock of a session. */
public final class SessionLock {
}
