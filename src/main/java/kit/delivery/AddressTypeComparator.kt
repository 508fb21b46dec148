/*
 * Orders PickupStepsInfo items by ascending stepNumber; any other argument fails the cast with
 * ClassCastException.
 */
package kit.delivery

import app.pickup2.PickupStepsInfo
import java.util.Comparator

class AddressTypeComparator<T> : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        val leftTyped = left as PickupStepsInfo
        val rightTyped = right as PickupStepsInfo

        return compareValues(leftTyped.stepNumber, rightTyped.stepNumber)
    }
}
