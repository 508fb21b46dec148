/*
 * Orders LimbName values by delegating to LimbName.compareLimbs; non-LimbName arguments throw
 * ClassCastException.
 */
package pt.pelranor.algorithmsvision.body.data;

import java.util.Comparator;

public final class LimbNameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return LimbName.compareLimbs((LimbName) first, (LimbName) second);
    }
}
