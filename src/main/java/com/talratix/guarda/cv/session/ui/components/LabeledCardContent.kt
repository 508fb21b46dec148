/*
 * Builds a card body as a composable lambda for a Box scope. The lambda lays out a centered
 * column: a circular, cropped NetworkImage on top, then a caption line and a detail line, both
 * centered. The caller composes the result inside its own Box.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens11.Dimens
import image.NetworkImage
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalEmphasisTypography
import app.compose.screen.ThemeLocals.LocalRegularTypography

/**
 * Returns the content instead of composing it, so nothing is drawn until the caller places it in a
 * Box slot. The heading string is passed to NetworkImage and is never shown as text.
 */
internal fun LabeledCardContent(
    heading: String,
    caption: String,
    detail: String,
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(Dimens.contentSpacing).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        NetworkImage(
            Modifier.size(Dimens.sizeTwentyTwo),
            heading,
            CircleShape,
            ContentScale.Crop,
            placeholder = {},
        )
        Spacer(Modifier.height(Dimens.imageSpacing))
        // The caption uses emphasis typography with the supporting text color. The detail below
        // uses regular typography with the secondary text color. The two are separated by
        // contentSpacing, while the image and caption are separated by imageSpacing.
        Text(
            text = caption,
            color = LocalColors.current.supportingText,
            textAlign = TextAlign.Center,
            style = LocalEmphasisTypography.current.labelLarge,
        )
        Spacer(Modifier.height(Dimens.contentSpacing))
        Text(
            text = detail,
            color = LocalColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalRegularTypography.current.labelLarge,
        )
    }
}
