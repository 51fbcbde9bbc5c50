package samples;

/** A video sample. */
public final class DataSample {
}
