/*
 * Builds the content slot for a session result card: a full-width, horizontally centred column
 * with the session header above the summary and a small gap between them. Each value the two
 * drawers need is read straight from the given SessionDetails.
 */
package app.session.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import exercise.results.SessionDetails

internal fun CardContentLambda(session: SessionDetails): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Dimens.spacingTinyAlias,
                vertical = Dimens.sizeThirtyTwo
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The header gets performance and the executed and prescribed counts; the summary gets
        // stars and the symptom and fatigue reports. Both also receive sessionType.
        drawSessionHeader(
            performance = session.performance,
            executedExercises = session.executedExercises,
            prescribedExercises = session.prescribedExercises,
            sessionType = session.sessionType
        )

        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))

        drawSessionSummary(
            achievedStars = session.achievedStars,
            reportSymptoms = session.reportSymptoms,
            reportFatigue = session.reportFatigue,
            sessionType = session.sessionType
        )
    }
}
