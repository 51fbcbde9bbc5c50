package sources;

/** Source constants. */
public final class SourceFlags {

    public static final int level = 0;

    private SourceFlags() {
    }
}
