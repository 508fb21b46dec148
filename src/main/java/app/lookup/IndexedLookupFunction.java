package app.lookup;

import function.k_2;

/**
 * Looks an item up by index in a sparse holder, falling back to a dense array
 * and then to {@link NullableItem#EMPTY}.
 */
public final class IndexedLookupFunction implements k_2 {

    public final SparseArrayHolder sparseArray;
    public final NullableItem[] fallbackItems;

    public IndexedLookupFunction(final SparseArrayHolder sparseArray,
                          final NullableItem[] fallbackItems) {
        this.sparseArray = sparseArray;
        this.fallbackItems = fallbackItems;
    }

    @Override
    public final Object invoke(final Object p1) {
        // p1 must be a Number. Fractional values are truncated, so 2.7 looks up index 2.
        final int index = ((Number) p1).intValue();
        if(sparseArray != null) {
            // A non-null sparse entry wins over the array even when the index is in range.
            final NullableItem item = (NullableItem) sparseArray.entries.get(index);
            if (item != null) {
                return item;
            }
        }
        // Out-of-range indexes, negatives included, fall through to EMPTY.
        if (index >= 0 && index < fallbackItems.length) {
            return fallbackItems[index];
        }
        return NullableItem.EMPTY;
    }
}
