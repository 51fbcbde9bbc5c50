/* Stand-in for media3's Util (not served here): the SDK level and time unit conversions. */
package androidx.media3.common.util;

import android.os.Build;

/** Platform and time helpers. */
public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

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
