package playback;

import java.util.ArrayList;
import java.util.List;

/** The items, labels and status of a playback. */
public final class ItemMetadata {

    public final List<Object> items = new ArrayList<>();
    public String title;
    public String artist;
    public int status;
}
