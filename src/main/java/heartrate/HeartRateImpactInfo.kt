package heartrate

/**
 * The success page's heart-rate card: the heart rate at the session's start and at its end.
 */
data class HeartRateImpactInfo(
    val before: HeartRateInfo,
    val after: HeartRateInfo,
)
