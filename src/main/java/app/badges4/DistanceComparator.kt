/*
 * Orders badges by ascending distance from their centres to a fixed point, nearest first, with
 * ties comparing equal.
 */
package app.badges4

import androidx.compose.ui.geometry.Offset
import java.util.Comparator

class DistanceComparator(private val center: Offset) : Comparator<IndividualImage> {
    override fun compare(o1: IndividualImage, o2: IndividualImage): Int {
        return compareValues(
            o1.distanceTo(center),
            o2.distanceTo(center)
        )
    }
}
