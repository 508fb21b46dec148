package androidx.camera.camera2.internal

import android.util.Range
import android.util.Size
import cameracompat.CharacteristicsWrapper

/**
 * Looks up the high speed FPS ranges that the camera supports for surface sizes.
 */
class X0_2(
    characteristics: CharacteristicsWrapper,
) {
    @JvmField
    val a: CharacteristicsWrapper = characteristics

    /** High speed video sizes of the camera. */
    @JvmField
    val b: Lazy<Set<Size>> =
        lazy {
            a.streamConfigurationMap().impl.map.highSpeedVideoSizes?.toSet() ?: emptySet()
        }

    /** High speed FPS ranges of the camera whose bounds are equal. */
    @JvmField
    val c: Lazy<Set<Range<Int>>> =
        lazy {
            // Only fixed-rate ranges are kept; for example [120,120] stays and [30,120] is
            // dropped.
            a.streamConfigurationMap().impl.map.highSpeedVideoFpsRanges
                .orEmpty()
                .filter { it.lower == it.upper }
                .toSet()
        }

    /** Ranges of [c] that each high speed size also supports. */
    @JvmField
    val d: Lazy<Map<Size, Set<Range<Int>>>> =
        lazy {
            // A size whose lookup fails maps to an empty set, because c returns an empty list for
            // it.
            b.value.associateWith { size ->
                c.value.intersect(c(size).toSet())
            }
        }

    /**
     * Returns the high speed FPS ranges for the given surface sizes. With two sizes only ranges
     * whose upper and lower bounds are equal are kept.
     *
     * @param surfaceSizes size of both Preview and VideoCapture stream
     * @return the ranges, or `null` if there are not one or two sizes, the sizes differ, or no
     *   range is supported for the size.
     */
    fun b(surfaceSizes: List<Size>): Array<Range<Int>>? =
        if (surfaceSizes.size !in 1..2 || surfaceSizes.distinct().size != 1) {
            // For example, [1920x1080, 1920x1080] passes this check, while [1920x1080, 1280x720]
            // or an empty list returns null.
            null
        } else {
            // All sizes are equal here, so the first one stands for all of them.
            c(surfaceSizes.first())
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // With two surfaces sharing one size, only fixed-rate ranges are returned.
                    if (surfaceSizes.size == 2) {
                        it.filter { range -> range.lower == range.upper }
                    } else {
                        it
                    }
                }?.toTypedArray()
        }

    /**
     * Returns the high speed FPS ranges supported for [size].
     *
     * @return the ranges; empty if the lookup fails or returns nothing.
     */
    fun c(size: Size): List<Range<Int>> {
        // Any exception from the lookup becomes an empty list instead of propagating.
        val ranges =
            runCatching { a.streamConfigurationMap().impl.map.getHighSpeedVideoFpsRangesFor(size) }
                .getOrNull()
        return ranges?.toList() ?: emptyList()
    }

    companion object {
        /** Fixed 120 fps range. */
        @JvmField
        val e: Range<Int> = Range(120, 120)

        /**
         * Returns the elements present in every list of [lists]; empty when [lists] is empty.
         */
        @JvmStatic
        fun <T> a(lists: List<List<T>>): List<T> {
            if (lists.isEmpty()) return emptyList()
            val common = lists.first().toMutableList()
            // retainAll keeps the order and duplicates of the first list; for example
            // [[1,2,2],[2,3]] gives [2,2].
            lists.drop(1).forEach { common.retainAll(it) }
            return common
        }
    }
}
