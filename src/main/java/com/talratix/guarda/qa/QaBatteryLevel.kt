/*
 * Lists the battery levels a QA user can pick, each with a label resource and a stored percentage.
 */
package com.talratix.guarda.qa

import com.talratix.guarda.R

internal enum class QaBatteryLevel(val levelRes: Int, val value: Int) {
    VERY_LOW(levelRes = R.string.qa_activity_bloom_pod_battery_very_low, value = 1),
    LOW(levelRes = R.string.qa_activity_bloom_pod_battery_low, value = 30),
    MEDIUM(levelRes = R.string.qa_activity_bloom_pod_battery_medium, value = 50),
    HIGH(levelRes = R.string.qa_activity_bloom_pod_battery_high, value = 70),
    FULL(levelRes = R.string.qa_activity_bloom_pod_battery_full, value = 100);

   /**
    * Looks this entry up by value, so index equals the ordinal while all values stay distinct.
    */
   val index: Int
       get() = entries.indexOfFirst { it.value == this.value }
}
