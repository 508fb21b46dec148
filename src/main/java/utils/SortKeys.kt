package utils

import dates.parseDate

/** The order of a day string (yyyy-MM-dd): its time. */
fun sortKeyOf(date: String): Long = parseDate(date).time
