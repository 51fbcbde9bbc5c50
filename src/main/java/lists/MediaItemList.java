package lists;

import java.util.Collection;

/** An immutable list of media entries that keeps its size in count. */
public final class MediaItemList extends ItemList {

    public final int count;

    public MediaItemList(Collection<?> items) {
        super(items);
        this.count = size();
    }
}
