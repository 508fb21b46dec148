/*
 * Compares two Pair2 ranges by their span length, so sorting with it puts shorter spans first.
 */
package app.compat2;

import results.Pair2;

import java.util.Comparator;

// Orders pairs by the difference between their second and first values.
public final class RangeLengthComparator implements Comparator {

    @Override
    public final int compare(Object firstObj, Object secondObj) {
        // Both arguments must be Pair2 values holding Numbers, or these casts throw
        // ClassCastException.
        Pair2 first = (Pair2) firstObj;
        Pair2 second = (Pair2) secondObj;

        // For example, (2,7) gives 5 and (3,4) gives 1, so compare returns 4 and (2,7) sorts after
        // (3,4).
        int firstLength = ((Number) first.second).intValue() - ((Number) first.first).intValue();
        int secondLength = ((Number) second.second).intValue() - ((Number) second.first).intValue();
        return firstLength - secondLength;
    }
}
