/*
 * Three fixed SparkleSize constants, each pair's values smaller than the previous pair's.
 */
package agegroups

import story.SparkleSize

object AgeRanges {
    val firstRange = SparkleSize(29, 34)
    val secondRange = SparkleSize(21, 23)
    val thirdRange = SparkleSize(16, 17)
}
