package frames;

import android.util.Size;

/** The size of a preview frame. */
public final class FrameSize {

    public final Size size;

    public FrameSize(Size size) {
        this.size = size;
    }
}
