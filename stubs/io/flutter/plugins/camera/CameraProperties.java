/* Stand-in for the Flutter camera plugin's camera properties (not served here). */
package io.flutter.plugins.camera;

import android.hardware.camera2.CameraCharacteristics;

/** The properties of a camera. */
public final class CameraProperties {

    public final CameraCharacteristics characteristics;

    public CameraProperties(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
