/*
 * Builds the header item of the eligibility list: a top spacer, the client name when it is
 * present, the welcome title, then EligibilityHeaderText with its bottom spacing. A null item
 * shows neither the name nor the welcome title.
 */
package app.signup.eligibility

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import client.ClientData
import app.signup.ui.dimens.SignupDimens
import app.ui.dimens11.Dimens
import app.ui.layout.Space
import app.ui.spacers.VerticalSpacer

internal fun LabelSectionLambda(
    item: ClientData?,
    welcomeLabelTitle: String
): @Composable LazyItemScope.() -> Unit = {
    VerticalSpacer(Modifier.height(Dimens.sizeSixteenTwo))
    val name = item?.name
    if (!name.isNullOrEmpty()) {
        ClientNameText(name)
        Space(Modifier, Dimens.sizeSixteen)
    }

    // The welcome title is only shown when the client has a title
    if (!item?.title.isNullOrEmpty()) {
        // The text shown is the welcomeLabelTitle argument; item.title only decides whether it
        // appears.
        WelcomeTitleText(welcomeLabelTitle)
        Space(Modifier, Dimens.sizeSixteen)
    }

    EligibilityHeaderText()
    VerticalSpacer(Modifier.height(SignupDimens.headerBottomSpacing))
}
