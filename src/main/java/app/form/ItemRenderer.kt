/*
 * Draws pieces of form option text with the current theme's colours and typography: the labels at
 * both ends of a range, a centred section header, and an option's title with an optional
 * description.
 */
package app.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.clinical.form.OptionValue
import app.strings.getStringResource
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

/**
 * Shows the first option's range label at the start and the last option's at the end, each with
 * weight 1f so each takes half the width. A single option shows its label on both sides. An empty
 * list passes "" to `getStringResource` for both.
 */
@Composable
fun renderItemRange(option: List<OptionValue>) {
    Row(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding).fillMaxWidth()) {
        Text(
            text = getStringResource(option.firstOrNull()?.rangeLabel ?: ""),
            modifier = Modifier.weight(1f),
            color = ThemeLocals.LocalColors.current.secondaryContentColor,
            textAlign = TextAlign.Start,
            style = ThemeLocals.LocalTypography.current.labelStyle
        )
        Text(
            text = getStringResource(option.lastOrNull()?.rangeLabel ?: ""),
            modifier = Modifier.weight(1f),
            color = ThemeLocals.LocalColors.current.secondaryContentColor,
            textAlign = TextAlign.End,
            style = ThemeLocals.LocalTypography.current.labelStyle
        )
    }
}

@Composable
fun renderSectionHeader(header: String?) {
    Column {
        // Falls back to a fixed string resource when no header key is given
        val text: String? = if (header != null) {
            getStringResource(header)
        } else {
            stringResource(2131964737)
        }
        // The Text is drawn only when the lookup yields non-null; otherwise the Column stays
        // empty.
        text?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.LocalColors.current.secondaryContentColor,
                textAlign = TextAlign.Center,
                style = ThemeLocals.LocalTypography.current.captionStyle
            )
        }
    }
}

/**
 * The title is always drawn.
 */
@Composable
fun renderItemDetails(option: OptionValue) {
    val description = option.description
    Column {
        Text(
            text = getStringResource(option.title),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.LocalColors.current.contentColor,
            textAlign = TextAlign.Center,
            style = ThemeLocals.LocalTypography.current.titleStyle
        )
        // The description and the spacer above it are added only when the description has a
        // non-whitespace character. It uses the alternate typography's caption style instead of
        // the main one.
        if (!description.isBlank()) {
            Spacer(Modifier.height(Dimens.smallSpacing))
            Text(
                text = getStringResource(description),
                modifier = Modifier.fillMaxWidth(),
                color = ThemeLocals.LocalColors.current.contentColor,
                textAlign = TextAlign.Center,
                style = ThemeLocals.LocalAlternateTypography.current.captionStyle
            )
        }
    }
}
