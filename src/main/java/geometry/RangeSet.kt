package geometry

import com.alnotor.math.DomainType

interface RangeSet {
    fun domain():DomainType
    fun ranges(): Set<DoublePair<Double, Double>>
    fun indexOf(v: Double): Int
    fun copy():RangeSet
     /**
      * Shared endpoints such as [0,5] and [5,9] are not an overlap, because both tests are strict.
      */
     object Overlaps{
        // True when an endpoint of a range of domainB lies strictly inside a range of domainA.
        fun overlaps(domainA:RangeSet, domainB:RangeSet): Boolean =
            domainA.ranges().flatMap { a ->
                domainB.ranges().map { b ->
                    (b.first > a.first && b.first < a.second) || (b.second < a.second && b.second > a.first)
                }
            }.any { it }
    }
}
