package camerasupport;

/** Holds a camera. */
public final class CameraHolder {
}
