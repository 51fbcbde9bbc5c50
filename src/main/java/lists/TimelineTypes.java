package lists;

/** Timeline constants. */
public final class TimelineTypes {

    public static final int defaultValue = 0;

    private TimelineTypes() {
    }
}
