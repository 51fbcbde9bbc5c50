/* Stand-in for a class of the Android support library (not served here): holds a pending result. */
package android.support.v4.media.session;

/** Holds the pending analyzer result, or null. */
public final class PendingResultHolder {

    public final Object pendingResult;

    public PendingResultHolder(Object pendingResult) {
        this.pendingResult = pendingResult;
    }
}
