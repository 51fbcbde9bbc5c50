package focus;

/** Whether focus is automatic or locked. */
public enum AutoFocusState {
    AUTO,
    LOCKED
}
