/* Stand-in for the Flutter camera plugin's device orientation (not served here). */
package io.flutter.plugins.camera;

/** A device orientation as the camera plugin sends it. */
public enum CameraDeviceOrientation {
    PORTRAIT_UP,
    PORTRAIT_DOWN,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT
}
