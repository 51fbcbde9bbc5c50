package player;

/** The data of a video frame. */
public final class FrameData {
}
