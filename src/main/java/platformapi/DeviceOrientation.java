package platformapi;

/** The orientation of the device. */
public enum DeviceOrientation {
    PORTRAIT_UP,
    PORTRAIT_DOWN,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT
}
