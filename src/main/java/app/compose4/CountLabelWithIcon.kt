/*
 * Shows a small icon beside a label made of a fixed prefix, a space and a count phrase built from
 * the count. Only the count phrase gets the emphasis span style. The rest keeps the Text's own
 * bodyMedium style and secondary colour. The caller's modifier is applied first, and the row then
 * adds its own padding inside it.
 */
package app.compose4

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalEmphasisTypography
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens

@Composable
internal fun CountLabelWithIcon(modifier: Modifier, count: Int) {
    // Rebuilt on each recomposition, so a new count shows at once. The count is passed as the
    // format argument, so for count 12 the placeholder in the count phrase gets 12.
    val subscribersText = buildAnnotatedString {
        append(stringResource(R.string.att_votes)); append(" ")
        // withStyle applies the emphasis span only to text appended inside this block, so the
        // prefix and the space stay unstyled.
        withStyle(style = LocalEmphasisTypography.current.bodyMedium.toSpanStyle()) {
            append(
                stringResource(
                    id = R.string.last_crowd_votes,
                    formatArgs = arrayOf(count)
                )
            )
        }
    }
    // Top alignment keeps the icon level with the first line when the label wraps onto more lines.
    Row(
        modifier = modifier.padding(Dimens.sizeEight),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(Dimens.sizeEight)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_info),
            contentDescription = "",
            modifier = Modifier.size(Dimens.spacingTinyTwo)
        )
        Text(
            text = subscribersText,
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.bodyMedium
        )
    }
}
