package heartrate

import com.talratix.guarda.mind.session.ui.heartrateimpact.HeartRateMoment

/**
 * One side of the success page's heart-rate card: the moment it refers to (null when a reading is missing), its
 * heading (value, a string resource) and the reading's text (unit, blank when missing).
 */
data class HeartRateInfo(
    val moment: HeartRateMoment?,
    val value: Int,
    val unit: String,
)
