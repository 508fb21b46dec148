/*
 * Renders one selectable trainer row whose tap toggles the id stored in the shared
 * TrainerSelectionState. Because that state holds a single id, cards sharing it behave as a
 * single-choice group: selecting one card deselects the others. The stored id also decides which
 * radio icon is shown and whether the description expands below the row.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/**
 * Renders a trainer selection card with a selection indicator and an expandable description.
 * @param modifier Modifier for styling
 * @param selectionState Holds the currently selected trainer ID
 * @param title Card title
 * @param description Text shown while the trainer is selected
 * @param id Trainer ID
 */
@Composable
fun TrainerCard(
    modifier: Modifier,
    selectionState: TrainerSelectionState,
    title: String,
    description: String,
    id: Int,
) {
    // True only when the stored id equals this card's id, so a null selection leaves every card
    // unselected.
    val selected = selectionState.selectedId.value == id

    Column(
        modifier = modifier,
    ) {

        // The whole row is the tap target, and its height is capped by Dimens.rowMaxHeight.
        // Padding comes after clickable, so the padded area also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = Dimens.rowMaxHeight)
                .clickable {
                    // Toggles the selection: with selectedId 3 and id 3 the result is null, while
                    // any other value, including null, becomes this id and replaces another card's
                    // selection.
                    selectionState.selectedId.value =
                        if (selectionState.selectedId.value == id) null else id
                }
                .padding(Dimens.S4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A weight of 1f gives the title the leftover width, so the icon stays at the right
            // edge and long titles wrap instead of pushing it out.
            Text(
                modifier = Modifier
                    .weight(
                        weight = 1f,
                    )
                    .padding(
                        end = Dimens.S3,
                    ), text = title, color = ThemeLocals.Solid.current.onPrimary,
                style = ThemeLocals.Typography.current.bodyMedium,

                )

            // Uses the same selected flag as the description. A null contentDescription means the
            // icon is not announced on its own.
            Icon(
                painter = painterResource(
                    if (selected) R.drawable.radio_button_selected
                    else R.drawable.radio_button_unselected
                ),
                tint = ThemeLocals.Solid.current.onPrimary,
                contentDescription = null,
            )
        }

        // Fade and expand transition for the description
        AnimatedVisibility(
            visible = selected,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
            content = {
                Text(description)
            })

        // Each card ends with a divider in the primary color at 15% alpha, which separates stacked
        // cards.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = Dimens.dividerThickness,
            color = ThemeLocals.Solid.current.primary.copy(alpha = 0.15f),
        )
    }
}
