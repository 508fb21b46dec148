/*
 * Produces the lazy list item for one session's result card. While isPlaceholder is set, it shows
 * a medium shimmer instead. Otherwise, when the session is non-null, it builds labelled text
 * parts, joins them into one spoken description and attaches that to a focusable rounded card
 * whose visible body comes from CardContentLambda. A trailing spacer is always emitted, even when
 * session is null and nothing else is drawn.
 */
package app.session.ui2

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.assessment.card.CardWithRoundedCorners
import app.ui.dimens11.Dimens
import com.talratix.guarda.session.logic.domain.SessionType
import exercise.results.SessionDetails
import placeholder.heightMedium
import shimmer.ShimmerPlaceholder

internal fun SessionDetailsLambda(
    isPlaceholder: Boolean,
    session: SessionDetails?
): @Composable LazyItemScope.() -> Unit = {
    Column {
        // The placeholder takes priority, so a non-null session is ignored while isPlaceholder is
        // true.
        if (isPlaceholder) {
            ShimmerPlaceholder(height = heightMedium)
        } else if (session != null) {

            val sessionType = session.sessionType
            val achievedStars = session.achievedStars

            // POD sessions report a percentage: performance 80 gives "<label> 80%". Other types
            // report counts: 3 executed of 5 prescribed gives "<label> 3/5".
            val progressText =
                when (sessionType) {
                    SessionType.POD ->
                        stringResource(
                            2131967321
                        ) + " " + session.performance + "%"

                    else ->
                        stringResource(
                            2131961187
                        ) + " " + session.executedExercises + "/" + session.prescribedExercises
                }
            // Stars are only spoken for POD sessions with a non-null value. Otherwise the empty
            // string is dropped by the filter below.
            val starsText =
                if (sessionType == SessionType.POD && achievedStars != null) {
                    stringResource(2131968451) + " " + achievedStars
                } else {
                    ""
                }
            val swellingText =
                stringResource(
                    2131969242
                ) + " " + session.reportSymptoms

            val painText =
                stringResource(
                    2131968253
                ) + " " + session.reportFatigue

            // Keyed on the four strings, so the join reruns only when one of them changes. Empty
            // parts are filtered out so no stray ", " appears.
            val spokenSummaryText = remember(progressText, starsText, swellingText, painText) {
                listOf(
                    progressText,
                    starsText,
                    swellingText,
                    painText
                ).filter { it.isNotEmpty() }.joinToString(", ")
            }

            CardWithRoundedCorners(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusable(enabled = true, interactionSource = null)
                    .semantics {
                        contentDescription = spokenSummaryText
                    },
                content = CardContentLambda(session)
            )
        }
    }
    Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
}
