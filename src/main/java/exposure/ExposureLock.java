package exposure;

/** Whether exposure is automatic or locked. */
public enum ExposureLock {
    AUTO,
    LOCKED
}
