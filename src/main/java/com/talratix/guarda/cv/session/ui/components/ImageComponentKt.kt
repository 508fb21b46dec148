/*
 * Composable that puts remote image content inside a full-width stars section with icon padding.
 * The image URL, content description and caption are passed straight through to
 * RemoteImageContent, which does the loading and display.
 */
package com.talratix.guarda.cv.session.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talratix.guarda.cv.session.ui.components.LabeledCardContent
import app.assessment.card.StarsSection

@Composable
fun RemoteImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentDescription: String?,
    caption: String?,
) {
    StarsSection(
        modifier = modifier.fillMaxWidth(),
        contentPadding = LabeledCardContent.ICON_PADDING,
    ) {
        RemoteImageContent(imageUrl = imageUrl, contentDescription = contentDescription, caption = caption)
    }
}
