/* Stand-in for a feature of the Flutter camera plugin (not served here). */
package io.flutter.plugins.camera;

/** A camera feature and the camera properties that it reads. */
public final class CameraFeature {

    public final CameraProperties properties;

    public CameraFeature(CameraProperties properties) {
        this.properties = properties;
    }
}
