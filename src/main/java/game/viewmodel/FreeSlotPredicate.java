/*
 * Checks a window of list positions that starts at a fixed offset. The index equal to windowSize
 * is the only one whose element must be non-null; every other index must give null. With offset 2
 * and window size 3, indexes 0 to 2 check positions 2 to 4 for null, and index 3, if the range
 * reaches it, checks position 5 for a value.
 */
package game.viewmodel;

import function.Function1;

import java.util.Iterator;
import java.util.List;

import listutil.ListUtils;
import listutil.RangeIterator;

import progression.IntIterator;
import progression.IntRangeMatch;

public final class FreeSlotPredicate implements Function1 {
    public final int set;
    public final List get;

    public FreeSlotPredicate(List list, int i) {
        this.set = i;
        this.get = list;
    }

    // True when the windowSize slots from the offset are empty and the slot right after them is set
    @Override
    public final Object invoke(Object arg) {
        int windowSize = (Integer) arg;
        boolean matches = true;
        Iterator it = new IntRangeMatch(0, windowSize, 1).iterator();
        while (((IntIterator) it).hasNext()) {
            int index = ((RangeIterator) it).nextInt();
            // The loop never breaks early. Once matches is false it stays false, so the result is
            // the conjunction of every check.
            Object value = ListUtils.getOrNull(index + this.set, this.get);
            if (index == windowSize) {
                if (value == null) {
                    matches = false;
                }
            } else if (value != null) {
                matches = false;
            }
        }
        return matches;
    }
}
