package scanning;

/** Thrown when the scanner is started while it is already running. */
public final class AlreadyStartedException extends Exception {
}
