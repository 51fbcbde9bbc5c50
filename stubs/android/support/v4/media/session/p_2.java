/* Stand-in for a class of the Android support library (not served here): holds a pending result. */
package android.support.v4.media.session;

/** Holds the pending analyzer result, or null. */
public final class p_2 {

    public final Object a;

    public p_2(Object a) {
        this.a = a;
    }
}
