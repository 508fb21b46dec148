/*
 * Holds fixed Int-to-Int tables, each paired with a reverse table that swaps keys and values, so a
 * code can be translated in either direction. Every table is built once, on first access to the
 * object, by initializers and init blocks that run in the order they appear. Each reverse table is
 * computed from the table just above it by the member extension inverse, which uses no object
 * state and so can run during initialization.
 */
package lookup.tables

import java.util.LinkedHashMap

object LookupTables {
    /**
     * mapOf keeps insertion order, so iteration here starts at 5 rather than 1, and inverseMap1
     * follows that same order.
     */
    val map1: Map<Int, Int> = mapOf(
        5 to 5,
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4,
        6 to 6,
    )
    /**
     * Reverse tables are typed as the mutable LinkedHashMap, so an entry put through one by any
     * caller is seen by every other reader of that field.
     */
    val inverseMap1: LinkedHashMap<Int, Int> = map1.inverse()

    /**
     * This table, like most of the small ones, maps each key to itself, so its reverse table holds
     * the same pairs.
     */
    val map2: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4
    )
    val inverseMap2: LinkedHashMap<Int, Int> = map2.inverse()
    /**
     * Keys skip numbers such as 1, 3 and 6, while the values cover 1 to 61 with no repeats, so the
     * reverse table keeps all 61 entries; 0, 25, 54 and 69 map to 58, 60, 61 and 59, out of step
     * with the rising run of the rest.
     */
    val map3: Map<Int, Int> = mapOf(
        0 to 58,
        2 to 1,
        4 to 2,
        5 to 3,
        8 to 4,
        9 to 5,
        10 to 6,
        11 to 7,
        13 to 8,
        14 to 9,
        16 to 10,
        25 to 60,
        26 to 11,
        27 to 12,
        28 to 13,
        29 to 14,
        31 to 15,
        32 to 16,
        33 to 17,
        34 to 18,
        35 to 19,
        36 to 20,
        37 to 21,
        38 to 22,
        39 to 23,
        44 to 24,
        46 to 25,
        47 to 26,
        48 to 27,
        50 to 28,
        51 to 29,
        52 to 30,
        53 to 31,
        54 to 61,
        55 to 32,
        56 to 33,
        57 to 34,
        58 to 35,
        59 to 36,
        60 to 37,
        61 to 38,
        62 to 39,
        63 to 40,
        64 to 41,
        65 to 42,
        66 to 43,
        68 to 44,
        69 to 59,
        70 to 45,
        71 to 46,
        72 to 47,
        73 to 48,
        74 to 49,
        75 to 50,
        76 to 51,
        78 to 52,
        79 to 53,
        80 to 54,
        81 to 55,
        82 to 56,
        83 to 57,
    )
    /**
     * No entry is lost here because map3's values are distinct; inverseMap3[1] is 2 and
     * inverseMap3[58] is 0. Since 0 is never a value of map3, lookup's fallback of 0 cannot be
     * confused with a hit, though lookup(0) itself gives 58.
     */
    val inverseMap3: LinkedHashMap<Int, Int> = map3.inverse()

    /** Looks [input] up in [map3]; unknown keys give 0. */
    fun lookup(input: Int): Int = map3[input] ?: 0

    val map4: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4
    )
    val inverseMap4: LinkedHashMap<Int, Int> = map4.inverse()

    val map5: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4,
        5 to 5
    )
    val inverseMap5: LinkedHashMap<Int, Int> = map5.inverse()
    val map6: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3
    )
    val inverseMap6: LinkedHashMap<Int, Int> = map6.inverse()

    val map7: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4,
        5 to 5,
        6 to 6,
        7 to 7,
        8 to 8,
        9 to 9,
        10 to 10
    )
    val inverseMap7: LinkedHashMap<Int, Int> = map7.inverse()

    val map8: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4
    )
    val inverseMap8: LinkedHashMap<Int, Int> = map8.inverse()

    /**
     * This table includes 0 and lists it last, so 0 is the final entry when iterating both map9
     * and inverseMap9.
     */
    val map9: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        0 to 0
    )
    val inverseMap9: LinkedHashMap<Int, Int> = map9.inverse()

    val map10: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3

    )
    val inverseMap10: LinkedHashMap<Int, Int> = map10.inverse()
    val map11: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2
    )
    val inverseMap11: LinkedHashMap<Int, Int> = map11.inverse()
    val map12: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3
    )
    val inverseMap12: LinkedHashMap<Int, Int> = map12.inverse()
    val map13: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4,
        5 to 5,
        6 to 6
    )
    val inverseMap13: LinkedHashMap<Int, Int> = map13.inverse()
    val map14: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4
    )
    val inverseMap14: LinkedHashMap<Int, Int> = map14.inverse()
    val map15: Map<Int, Int> = mapOf(
        0 to 0,
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4,
        5 to 5
    )
    val inverseMap15: LinkedHashMap<Int, Int> = map15.inverse()

    val map16: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4,
        5 to 5,
        6 to 6,
        7 to 7
    )
    val inverseMap16: LinkedHashMap<Int, Int> = map16.inverse()
    /**
     * Keys 1 to 67 map to a reordering of that same range, each value used once, so inverseMap17
     * undoes it exactly: map17[4] is 1 and inverseMap17[1] is 4.
     */
    val map17: Map<Int, Int> = mapOf(
        1 to 26,
        2 to 27,
        3 to 28,
        4 to 1,
        5 to 29,
        6 to 2,
        7 to 3,
        8 to 4,
        9 to 30,
        10 to 31,
        11 to 32,
        12 to 33,
        13 to 5,
        14 to 6,
        15 to 7,
        16 to 8,
        17 to 34,
        18 to 9,
        19 to 10,
        20 to 11,
        21 to 12,
        22 to 13,
        23 to 35,
        24 to 62,
        25 to 36,
        26 to 37,
        27 to 38,
        28 to 39,
        29 to 40,
        30 to 41,
        31 to 42,
        32 to 43,
        33 to 44,
        34 to 45,
        35 to 46,
        36 to 47,
        37 to 48,
        38 to 64,
        39 to 67,
        40 to 14,
        41 to 49,
        42 to 50,
        43 to 51,
        44 to 66,
        45 to 15,
        46 to 16,
        47 to 17,
        48 to 52,
        49 to 53,
        50 to 54,
        51 to 55,
        52 to 18,
        53 to 19,
        54 to 20,
        55 to 57,
        56 to 58,
        57 to 59,
        58 to 56,
        59 to 60,
        60 to 21,
        61 to 61,
        62 to 22,
        63 to 23,
        64 to 24,
        65 to 63,
        66 to 25,
        67 to 65,


        )
    val inverseMap17: LinkedHashMap<Int, Int> = map17.inverse()
    /**
     * Entries are listed out of key order and mostly shift a key up by one, so inverseMap18[5] is
     * 4, and inverseMap18 has no key 2 because no entry yields 2.
     */
    val map18: Map<Int, Int> = mapOf(
        2 to 3,
        1 to 1,
        4 to 5,
        3 to 4,
        5 to 6
    )
    val inverseMap18: LinkedHashMap<Int, Int> = map18.inverse()
    val map19: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3
    )
    val inverseMap19: LinkedHashMap<Int, Int> = map19.inverse()
    val map20: Map<Int, Int> = mapOf(
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4,
        5 to 5,
        6 to 6,
        7 to 7,
        8 to 8,
        9 to 9,
        10 to 10,
        11 to 11,
        12 to 12,
        13 to 13,
        14 to 14
    )

    init {
        map20.inverse()
    }

    val map21: Map<Int, Int> = mapOf(
        2 to 2,
        7 to 7,
        6 to 6,
        9 to 9,
        10 to 10,
        11 to 11,
        3 to 3,
        8 to 8,
        4 to 4,
        1 to 1,
        12 to 12,
        5 to 5

        )

    init {
        map21.inverse()
    }

    val map22: Map<Int, Int> = mapOf(
        0 to 0,
        1 to 1,
        2 to 2,
        3 to 3,
        4 to 4,
        5 to 5,
        6 to 6,
        7 to 7,
        8 to 8
    )
    val inverseMap22: LinkedHashMap<Int, Int> = map22.inverse()

    /** Swaps keys and values; on duplicate values the later entry wins. */
    fun Map<Int, Int>.inverse(): LinkedHashMap<Int, Int> {
        // A capacity of size / 0.75 + 1, with a floor of 16, fits every entry under the default
        // 0.75 load factor without a resize; for map17's 67 entries that is about 90.3, truncated
        // to 90.
        val result = LinkedHashMap<Int, Int>((size / 0.75f + 1f).toInt().coerceAtLeast(16))
        for ((key, value) in this) {
            // Putting an existing key again replaces its value but keeps its first position, so on
            // duplicate values the kept key comes from the later entry while the order comes from
            // the earlier one.
            result[value] = key
        }
        return result
    }


}
