/*
 * Copies a collection's elements into a new array once, so later changes to the source collection
 * do not show; get and size read only that array.
 */
package lists;

import java.util.AbstractList;
import java.util.Collection;

/** An immutable list copied from a collection. */
public class ItemList extends AbstractList<Object> {

    private final Object[] items;

    public ItemList(Collection<?> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
