/*
 * Two parts of the day, each naming the string resource for its label.
 */
package com.talratix.guarda.common.utils.date

enum class TimeOfDay(val resourceName: String) {
    MORNING("label_morning"),
    AFTERNOON("label_afternoon")
}
