/*
 * Renders a dashboard section as a full-width column, with horizontal padding and spacing both set
 * to Dimens.sizeSixteen, holding a session label above an activity card. The card's text comes
 * from an optional UpdatePayment, and its click handler is built from the caller's callback and
 * that data.
 */
package app.dashboard.cards

import androidx.compose.ui.Alignment
import com.talratix.guarda.R
import activity.card.ActivityCardConfig
import activitycard.ui.ActivityCardComposables2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.assessment.ui.DeferredAction
import app.sections.UpdatePayment
import pelvic.session.ui.PelvicSessionLabel
import app.ui.dimens11.Dimens

/**
 * Section card composable: a session label above an activity card built from the card data.
 */
object SectionCards {
    @Composable
    fun SectionCard(completed: Boolean, cardData: UpdatePayment?, onCardClicked: (String?) -> Unit) {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sizeSixteen),
            verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
            horizontalAlignment = Alignment.Start,
        ) {
            // The label gets the same completed flag that is later passed to the card, so the two
            // stay in step.
            PelvicSessionLabel.renderSessionLabel(completed = completed)
            // A null cardData gives an empty title while subtitle and description stay null, so
            // the card still renders, with blank text.
            val title = cardData?.title ?: ""
            val subtitle = cardData?.imageUrl
            val description = cardData?.description

            val config = ActivityCardConfig.createNonCompleted(
                title = title,
                subtitle = subtitle,
                thumbPlaceholderImageRes = R.drawable.yad_sub_image,
                description = description,
            )
            // Keyed on both the callback and the data, so the same DeferredAction instance is kept
            // across recompositions and rebuilt only when either input changes.
            val onClickLambda = remember(onCardClicked, cardData) { DeferredAction(3, onCardClicked, cardData) }
            // No explicit state is given here; completion reaches the card only through the
            // completed flag.
            ActivityCardComposables2.ActivityCardByState(
                state = null,
                completed = completed,
                config = config,
                onClickLambda = onClickLambda,
            )
        }
    }
}
