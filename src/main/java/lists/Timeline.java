package lists;

/** A loaded timeline of media items. */
public final class Timeline {

    private final MediaItemList items;

    public Timeline(MediaItemList items) {
        this.items = items;
    }

    public MediaItemList items() {
        return items;
    }
}
