/*
 * Reduces the success-page state by filling in the heart-rate impact card from a pair of readings,
 * the first taken before and the second after. The updater is built with the readings and passed
 * to updateState, which applies invoke to the current state. It returns a copy of that state in
 * which only the card's visibility flag and its before and after info change.
 */
package session.success

import com.talratix.guarda.R
import com.talratix.guarda.mind.session.ui.heartrateimpact.HeartRateMoment
import heartrate.HeartRateImpactInfo
import heartrate.HeartRateInfo
import extensions.orZero

/**
 * State reducer that applies heart-rate readings; it is passed to updateState.
 */
internal class HeartRateInfoUpdater(
    private val showCard: Boolean,
    private val heartRates: Pair<Int?, Int?>?,
) : (SessionSuccessUiState) -> SessionSuccessUiState {
    override fun invoke(currentState: SessionSuccessUiState): SessionSuccessUiState {
        // The card shows when the caller asks for it, or when the first reading passes the second
        // after orZero, so readings of 90 then 72 turn it on even when the flag is false.
        val showCard =
            showCard || heartRates?.first.orZero() > heartRates?.second.orZero()

        val heartRateBefore = heartRates?.first
        val heartRateAfter = heartRates?.second
        // If either reading is missing, or the pair itself is null, both sides are treated as
        // errors and not just the missing one.
        val isError = heartRateBefore == null || heartRateAfter == null
        val heartRateText = ""

        // On error both sides use heartRateText and get a null moment; otherwise each side shows
        // its own reading as text.
        val heartRateAfterText = if (isError) heartRateText else heartRateAfter.toString()
        val description = R.string.mind_session_summary_heart_rate_after_exercise_heading

        val heartRateBeforeText = if (isError) heartRateText else heartRateBefore.toString()
        val heartRateBeforeDescription = R.string.mind_session_summary_heart_rate_before_exercise_heading

        // Each HeartRateInfo takes the heading resource id as value and the reading text as unit.
        return currentState.copy(
            isHeartRateImpactCardVisible = showCard,
            heartRateImpactInfo =
                HeartRateImpactInfo(
                    before =
                        HeartRateInfo(
                            moment = if (isError) null else HeartRateMoment.BEFORE,
                            value = heartRateBeforeDescription,
                            unit = heartRateBeforeText,
                        ),
                    after =
                        HeartRateInfo(
                            moment = if (isError) null else HeartRateMoment.AFTER,
                            value = description,
                            unit = heartRateAfterText,
                        ),
                ),
        )
    }
}
