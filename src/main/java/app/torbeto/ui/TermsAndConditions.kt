/*
 * Shows one collapsed action card that opens the terms and conditions, centred in the space the
 * Row is given. The card's title and description come from TermsAndConditionsCardContent, and a
 * tap is passed straight to the caller's callback.
 */
package app.torbeto.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.components.ActionCard
import app.torbeto.terms.TermsAndConditionsCardContent

@Composable
fun TermsAndConditionsButton(
    onTermsAndConditionsClick: () -> Unit
) {
    // fillMaxSize after wrapContentSize makes the Row take all available space, and the centre
    // arrangement and alignment place the card in the middle of it.
    Row(
        modifier = Modifier
            .wrapContentSize()
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is passed as a raw drawable resource id number rather than an R reference, so
        // it does not follow resource renames.
        ActionCard(
            icon = 2131231425,
            title = TermsAndConditionsCardContent.title,
            description = TermsAndConditionsCardContent.description,
            isExpanded = false,
            onClick = onTermsAndConditionsClick
        )
    }
}
