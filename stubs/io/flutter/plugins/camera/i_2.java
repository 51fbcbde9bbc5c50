/* Stand-in for the Flutter camera plugin's camera (not served here): its handlers and features. */
package io.flutter.plugins.camera;

import holders.HandlerHolder;

/** A camera with its handler holder and its features. */
public final class i_2 {

    public final HandlerHolder Z;
    public final CameraFeatures a;

    public i_2(HandlerHolder Z, CameraFeatures a) {
        this.Z = Z;
        this.a = a;
    }
}
