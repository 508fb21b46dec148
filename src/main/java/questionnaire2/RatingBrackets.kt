/*
 * Gives the five rating choices and maps a rating to a RatingBracket, using one of two sets of
 * brackets depending on isNewActivation.
 */
package questionnaire2

import com.talratix.guarda.R
import app.chip.ChipLabel
import com.talratix.guarda.workout.result.ui.feedback.uimodels.RatingBracket

/**
 * Singleton with shared utility functions for rating bracket resolution.
 */
object RatingBrackets {

    /**
     * Ids run from 1 to 5, with labels going from the worst rating to the best.
     */
    val ratingOptions: List<ChipLabel> = listOf(
        ChipLabel(1, R.string.questionnaire_rating_very_bad),
        ChipLabel(2, R.string.questionnaire_rating_bad),
        ChipLabel(3, R.string.questionnaire_rating_normal),
        ChipLabel(4, R.string.questionnaire_rating_good),
        ChipLabel(5, R.string.questionnaire_rating_very_good)
    )

    /**
     * Ranges are checked low, then medium, then high, so a rating that falls in two overlapping
     * ranges gets the lower bracket. A rating in none of the three ranges gives null.
     */
    fun findRatingBracket(rating: Int, isNewActivation: Boolean): RatingBracket? {
        return if (isNewActivation) {
            when (rating) {
                in RatingBracket.LOW_DEMO_NEW_ACTIVATION.range -> RatingBracket.LOW_DEMO_NEW_ACTIVATION
                in RatingBracket.MEDIUM_DEMO_NEW_ACTIVATION.range -> RatingBracket.MEDIUM_DEMO_NEW_ACTIVATION
                in RatingBracket.HIGH_DEMO_NEW_ACTIVATION.range -> RatingBracket.HIGH_DEMO_NEW_ACTIVATION
                else -> null
            }
        } else {
            when (rating) {
                in RatingBracket.LOW.range -> RatingBracket.LOW
                in RatingBracket.MEDIUM.range -> RatingBracket.MEDIUM
                in RatingBracket.HIGH.range -> RatingBracket.HIGH
                else -> null
            }
        }
    }
}
