package scanning;

/** Thrown when the device has no camera. */
public final class NoCameraException extends Exception {
}
