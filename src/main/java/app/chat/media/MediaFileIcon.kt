/*
 * Draws a file attachment's icon. Deleted files get the locked-file drawable and others get the
 * plain one. Only PDF files get their extension drawn over the icon in bold capitals, sized from
 * the shape spec read from a composition local.
 */
package app.chat.media

import com.talratix.guarda.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.spec.Defaults
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals

@Composable
fun FileTypeIcon(
    isDeleted: Boolean,
    fileExtension: String
) {
    Box {
        // Deleted files swap to the lock icon, but whether the extension label appears still
        // depends only on the extension.
        val iconRes = if (isDeleted) R.drawable.ic_file_lock else R.drawable.ic_white_icon
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = Dimens.spacingSmall)
        )
        // This is an exact, case-sensitive match, so "PDF" or "Pdf" gets no label.
        if (fileExtension == "pdf") {
            val spec = Defaults.defaultShape.current
            // Font size and line height are half the spec's text size, so a textSize of 24 gives
            // 12sp. The label sits at the bottom start, inside a square that is iconSize dp on
            // each side.
            Text(
                text = fileExtension.uppercase(),
                modifier = Modifier
                    .size(spec.iconSize.dp)
                    .align(Alignment.BottomStart)
                    .padding(start = Dimens.spacingSmall, bottom = Dimens.spacingSmall),
                color = ThemeLocals.LocalAppColors.current.onSurface,
                fontSize = (spec.textSize / 2).sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = (spec.textSize / 2).sp
            )
        }
    }
}
