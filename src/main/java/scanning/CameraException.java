package scanning;

/** Thrown when the camera cannot be opened. */
public final class CameraException extends Exception {
}
