/* Stand-in for media3's Util (not served here): time unit conversions. */
package androidx.media3.common.util;

/** Time helpers. */
public final class Util {

    private Util() {
    }

    /** Milliseconds to microseconds. */
    public static long msToUs(long timeMs) {
        return timeMs * 1000;
    }

    /** Microseconds to milliseconds. */
    public static long usToMs(long timeUs) {
        return timeUs / 1000;
    }
}
