/*
 * Orders heart-rate records by dateInMillis, earliest first.
 */
package analytics.hrv

import wearable.health.records.HeartRateData

class FeatureValueComparator : Comparator<HeartRateData> {
    override fun compare(o1: HeartRateData, o2: HeartRateData): Int {
        return compareValues(o1.dateInMillis, o2.dateInMillis)
    }
}
