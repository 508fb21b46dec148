/*
 * Provides themed text and button pieces and a full-screen layout built from them. The layout
 * stacks a title, a description and a full-width action button from the top, centered
 * horizontally, with fixed gaps between them. Colors and typography come from ThemeLocals
 * composition locals.
 */
package fennora

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import androidx.compose.foundation.layout.fillMaxSize
import app.compose.screen.ThemeLocals

/**
 * Bold title style with sizeEight bottom padding, which adds to any spacer the caller places after
 * it.
 */
@Composable
fun TitleText(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(bottom = Dimens.sizeEight),
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.titleTypography.current.bold
    )
}

@Composable
fun BodyText(text: String) {
    Text(
        text = text,
        color = ThemeLocals.colors.current.textPrimary,
        style = ThemeLocals.bodyTypography.current.bodyMedium
    )
}

@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
) {
    // Stretches the outlined button to the full available width.
    OutlinedTextButton(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth(),
        text = text
    )
}

@Composable
fun FennoRaContent(
    title: String,
    description: String,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // The sizeSixteen padding applies on all sides inside the full-size column.
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(Dimens.sizeSixteen),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TitleText(title)
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))
        BodyText(description)
        Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
        PrimaryButton(
            text = buttonText,
            onClick = onButtonClick
        )
        // As the last child, fillMaxHeight takes the remaining column height, with
        // spacingTinyAlias as the minimum size in both directions.
        Spacer(
            Modifier
                .sizeIn(
                    minHeight = Dimens.spacingTinyAlias,
                    minWidth = Dimens.spacingTinyAlias
                )
                .fillMaxHeight()
        )
    }
}
