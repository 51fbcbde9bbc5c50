/* Stand-in for the Flutter camera plugin's feature collection (not served here). */
package io.flutter.plugins.camera;

import java.util.Map;

/** The features of a camera, by name. */
public final class CameraFeatures {

    public final Map<String, Object> a;

    public CameraFeatures(Map<String, Object> a) {
        this.a = a;
    }

    /** The exposure-point feature. */
    public CameraFeature b() {
        return (CameraFeature) a.get("EXPOSURE_POINT");
    }

    /** The focus-point feature. */
    public CameraFeature c() {
        return (CameraFeature) a.get("FOCUS_POINT");
    }
}
