/* Stand-in for media3's Consumer (not served here). */
package androidx.media3.common.util;

/** Accepts one value. */
public interface Consumer<T> {

    void accept(T value);
}
