/* Stand-in for a callback of the Flutter camera plugin (not served here). */
package io.flutter.plugins.camera;

/** Takes the value of a capture. */
public interface CaptureCallback {

    void success(Object result);
}
