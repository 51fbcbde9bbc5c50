package sources;

import java.util.function.Supplier;

/** Wraps a source whose value is got when unwrapped. */
public final class SourceWrapper {

    private final Supplier<?> source;

    public SourceWrapper(Supplier<?> source) {
        this.source = source;
    }

    public Object unwrap() {
        return source.get();
    }
}
