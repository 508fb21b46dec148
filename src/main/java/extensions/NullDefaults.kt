package extensions

/** False for null. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** Zero for null. */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Float?.orZero(): Float = this ?: 0f

fun Double?.orZero(): Double = this ?: 0.0

/** True for null. */
fun Boolean?.orTrue(): Boolean = this ?: true
