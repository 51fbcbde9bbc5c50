/* Stand-in for the Flutter camera plugin's feature collection (not served here). */
package io.flutter.plugins.camera;

import java.util.Map;

/** The features of a camera, by name. */
public final class CameraFeatures {

    public final Map<String, Object> byName;

    public CameraFeatures(Map<String, Object> byName) {
        this.byName = byName;
    }

    /** The exposure-point feature. */
    public CameraFeature exposurePoint() {
        return (CameraFeature) byName.get("EXPOSURE_POINT");
    }

    /** The focus-point feature. */
    public CameraFeature focusPoint() {
        return (CameraFeature) byName.get("FOCUS_POINT");
    }
}
