/* Stand-in for a class of the Flutter camera plugin (not served here): the owner of a camera. */
package io.flutter.plugins.camera;

/** Owns a camera. */
public final class CameraOwner {

    public final Camera camera;

    public CameraOwner(Camera camera) {
        this.camera = camera;
    }
}
