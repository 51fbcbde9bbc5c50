package itemsets;

import java.util.Set;

/** A set of items. */
public final class ItemSet {

    public final Set<Object> items;

    public ItemSet(Set<Object> items) {
        this.items = items;
    }
}
