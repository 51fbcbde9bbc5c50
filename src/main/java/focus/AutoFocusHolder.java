package focus;

/** The autofocus feature of a camera. */
public final class AutoFocusHolder {

    public final AutoFocusState state;

    public AutoFocusHolder(AutoFocusState state) {
        this.state = state;
    }
}
