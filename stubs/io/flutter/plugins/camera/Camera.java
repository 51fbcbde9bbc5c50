/* Stand-in for the Flutter camera plugin's camera (not served here): its handlers and features. */
package io.flutter.plugins.camera;

import holders.HandlerHolder;

/** A camera with its handler holder and its features. */
public final class Camera {

    public final HandlerHolder handlerHolder;
    public final CameraFeatures features;

    public Camera(HandlerHolder handlerHolder, CameraFeatures features) {
        this.handlerHolder = handlerHolder;
        this.features = features;
    }
}
