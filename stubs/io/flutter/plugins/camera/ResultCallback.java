/* Stand-in for a callback of the Flutter camera plugin (not served here). */
package io.flutter.plugins.camera;

/** Takes a result. */
public interface ResultCallback {

    void success(Object result);
}
