/*
 * Lays out a file attachment row: the type icon, then a column with the file name above a
 * size-and-extension line, then a spinner while the media downloads. The same extension string
 * goes to FileTypeIcon, FileNameLabel and FileSizeLabel. FileNameLabel adds the dot itself, so the
 * extension is expected without a leading dot.
 */
package app.chat.media

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import com.talratix.guarda.chat.ui.media.MediaStatus

@Composable
fun MediaInfoRow(
    modifier: Modifier = Modifier,
    isDeleted: Boolean,
    mediaStatus: MediaStatus?,
    name: String,
    extension: String,
    formattedSize: String
) {
    Row(
        modifier = modifier
            .background(ThemeLocals.LocalAppColors.current.backgroundSecondary)
            .padding(
                start = Dimens.mediaRowPaddingStart,
                top = Dimens.mediaRowPadding,
                end = Dimens.mediaRowPadding,
                bottom = Dimens.mediaRowPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(Dimens.mediaRowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        FileTypeIcon(
            isDeleted = isDeleted,
            fileExtension = extension
        )
        // A weight of 1 gives the text column the width left over after the icon and spinner, so
        // long names are ellipsized instead of pushing the spinner off the row.
        Column(modifier = Modifier.weight(1f)) {
            FileNameLabel(
                userFileName = name,
                fileExtension = extension
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            FileSizeLabel(
                formattedSize = formattedSize,
                fileExtension = extension
            )
        }
        // Only DOWNLOADING shows progress; a null status or any other value leaves the row without
        // a spinner.
        if (mediaStatus == MediaStatus.DOWNLOADING) {
            CircularProgressIndicator(
                modifier = Modifier.size(Dimens.progressIndicatorSize),
                color = ThemeLocals.LocalAppColors.current.textPrimary,
                strokeWidth = Dimens.progressIndicatorStrokeWidth
            )
        }
    }
}

@Composable
fun FileNameLabel(
    userFileName: String,
    fileExtension: String
) {
    // The extension is appended only when the name lacks it: "report" with "pdf" shows
    // "report.pdf", while "report.pdf" stays as it is. The check is case-sensitive, so
    // "report.PDF" becomes "report.PDF.pdf".
    val extension = ".$fileExtension"
    val fileName = if (userFileName.endsWith(extension)) userFileName else userFileName + extension
    Text(
        text = fileName,
        color = ThemeLocals.LocalAppColors.current.textPrimary,
        style = ThemeLocals.LocalAppTypography.current.bodyMedium,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
fun FileSizeLabel(
    modifier: Modifier = Modifier,
    formattedSize: String,
    fileExtension: String
) {
    // Renders the size, a middle dot in the divider color, and the bare extension, for example
    // "2.4 MB · pdf".
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
    ) {
        Text(
            text = formattedSize,
            color = ThemeLocals.LocalAppColors.current.secondaryText,
            style = ThemeLocals.LocalSecondaryTypography.current.labelLarge
        )
        Text(
            text = "·",
            color = ThemeLocals.LocalAppColors.current.divider,
            style = ThemeLocals.LocalSecondaryTypography.current.labelLarge
        )
        Text(
            text = fileExtension,
            color = ThemeLocals.LocalAppColors.current.secondaryText,
            style = ThemeLocals.LocalSecondaryTypography.current.labelLarge
        )
    }
}
