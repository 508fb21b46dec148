/*
 * Represents disjoint numeric intervals within one DomainType, kept as a mutable list of Range2.
 * Every constructor fills the list and then calls sortAndCheckOverlaps, so later queries such as
 * indexOf can rely on ascending order. The companion create builds the complement of one interval
 * within the domain. equals and hashCode both go by the sorted list.
 */
package geometry

import com.alnotor.math.DomainType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.alnotor.math.MultipleRanges")
class MultipleRanges : RangeSet {
    val domainType: DomainType
    @SerialName("rangesSet")
    var ranges: MutableList<Range2> = mutableListOf()
        private set

    override fun domain(): DomainType = domainType
    override fun ranges(): Set<DoublePair<Double, Double>> = ranges.map { DoublePair<Double, Double>(it.min,it.max) }.toSet()
    /**
     * Relies on the sorted order: returns 1 above the last range, -1 below the first, 0 inside any
     * range, and 2 for a value that lies in a gap between ranges.
     */
    override fun indexOf(v: Double): Int {
        return when{
            v > ranges.last().max -> 1
            v < ranges.first().min-> -1
            ranges.any{it.indexOf(v) == 0} -> 0
            else -> 2
        }
    }
    override fun copy(): RangeSet = MultipleRanges(ranges, domainType)

    /**
     * Sorts in place, then walks two iterators offset by one to test each range against its
     * successor. Equal or strictly overlapping neighbours throw, while ranges that only touch,
     * such as [0,1] and [1,2], pass.
     */
    fun sortAndCheckOverlaps() {
        // check no overlap
        ranges.sort()
        ranges.let { sorted ->
            val iter1 = sorted.iterator()
            val iter2 = sorted.subList(1,sorted.size).iterator()
            while (iter1.hasNext() && iter2.hasNext()){
                val range1 = iter1.next()
                val range2 = iter2.next()
                if(range1 == range2 || RangeSet.Overlaps.overlaps(range1,range2)) {
                    throw IllegalArgumentException(" the range $range1 overlaps with the range $range2")
                }
            }
        }
    }

    constructor(domainType: DomainType, vararg ds: DoubleArray) {
        this.domainType = domainType
        ds.mapTo(ranges) {
            Range2(it[0], it[1], domainType)
        }
        sortAndCheckOverlaps()
    }
    /**
     * The domain is read from the first range after sorting.
     */
    constructor(vararg ranges: Range2) {
        this.ranges.addAll(ranges)
        sortAndCheckOverlaps()
        domainType = this.ranges.first().domainType
    }
    /**
     * The given list is kept and sorted in place, not copied.
     */
    constructor(ranges:MutableList<Range2>,domainType: DomainType) {
        this.ranges = ranges
        sortAndCheckOverlaps()
        this.domainType = domainType
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is MultipleRanges) false
        else if(ranges.size != other.ranges.size) false
        else {
            val iter1 = ranges.iterator()
            val iter2 = other.ranges.iterator()
            var equal = true
            while (iter1.hasNext() && iter2.hasNext()){
                if(iter1.next() != iter2.next()) {
                    equal = false
                    break
                }
            }
            equal
        }
    }

    override fun hashCode(): Int = ranges.hashCode()
    override fun toString(): String = ranges.joinToString(" ") { "$it" }


    companion object{
        /**
         * Builds the complement of (min, max) within the domain. With infimum 0 and supremum 10,
         * create(2, 5) gives [0,2] and [5,10], while create(0, 5) gives only [5,10].
         */
        fun create(min:Double, max:Double, domainType: DomainType):MultipleRanges{
            if(min >= max) throw IllegalArgumentException("min value is greater or equal to max when creating range")
            else {
                return when{
                    min == domainType.infimum -> {
                        MultipleRanges(Range2(max, domainType.supremum, domainType))
                    }
                    max == domainType.supremum -> {
                        MultipleRanges(Range2(domainType.infimum, min, domainType))
                    }
                    else -> MultipleRanges(
                        domainType,
                        doubleArrayOf(domainType.infimum, min),
                        doubleArrayOf(max, domainType.supremum)
                    )
                }

            }
        }
    }
}
