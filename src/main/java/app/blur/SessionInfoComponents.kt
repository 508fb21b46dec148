/*
 * Builds a session row from a round avatar and a text column. SessionCard calls SmallAvatar and
 * then SessionDetailsRow in a vertically centred row. The column always shows the title. Only for
 * a selected session does it add a line formatted from a string resource with the therapist's
 * first name and the finish date. Colours and typography come from the theme composition locals.
 */
package app.blur

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sendbird.uikit.R
import image.RemoteImage
import modifier.clipToShape
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import units.pxToDp

object SessionInfoComponents {
    @Composable
    fun SessionCard(
        isSelected: Boolean,
        title: String,
        size: Float,
        profilePicture: String,
        therapistFirstName: String,
        finishDate: String,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SmallAvatar(size, profilePicture)
            SessionDetailsRow(isSelected, title, therapistFirstName, finishDate)
        }
    }

    @Composable
    fun SmallAvatar(
        size: Float,
        url: String,
    ) {
        // The same shape is used for the clip modifier and passed to RemoteImage, so the clipping
        // and the image shape match.
        val shape = CircleShape
        RemoteImage(
            Modifier.size(size.dp).clipToShape(shape),
            url,
            shape,
            ContentScale.Crop,
            placeholder = TextLambdaHolder.chevronIcon,
        )
    }

    @Composable
    fun SessionDetailsRow(
        isSelected: Boolean,
        title: String,
        therapistFirstName: String,
        finishDate: String,
    ) {
        val context = LocalContext.current
        // The horizontal padding is read from resources as whole pixels and converted with pxToDp,
        // so it tracks that dimension resource rather than a fixed dp value.
        val paddin = pxToDp(context.resources.getDimensionPixelSize(R.dimen.sb_size_8))
        val additionalModifier = Modifier.padding(horizontal = paddin)
        Column(
            modifier = additionalModifier,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is kept to one line and ellipsized so the row height stays constant.
            Text(
                text = title,
                style = LocalTitleTypography.current.regular,
                color = LocalAppColors.current.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The resource receives two format arguments in order, first name then finish date,
            // and like the title it is cut to one ellipsized line.
            if (isSelected) {
                Text(
                    text = stringResource(2131953620, therapistFirstName, finishDate),
                    style = LocalBodyTypography.current.emphasized,
                    color = LocalAppColors.current.primary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
