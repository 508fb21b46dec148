/*
 * Renders the header shown for a CV session. CvSessionHeader looks at two flags on the session and
 * shows either a plain title and subtitle row or a PromoCard with an action button. The private
 * SessionHeader lays out a text column next to a circular network image on a card-coloured
 * background. Both branches get the same horizontal padding, so swapping one for the other keeps
 * the left and right edges aligned. A null title, subtitle or image URL is accepted; the text
 * falls back to an empty string.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.assessment.card.PromoCard
import app.sections.CvSession
import app.sections.toThumbnailModel
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.ui.image.NetworkImage
import app.util.Dimens

/**
 * Static header with no click handling. The caller's modifier goes first in the chain, so outer
 * padding passed in is applied outside the card background and the inner content padding.
 */
@Composable
private fun SessionHeader(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    imageUrl: String?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.cardBackground, LocalAppShapes.current.card)
            .padding(Dimens.contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all width left over after the spacer and the fixed-size
        // image, so long text never pushes the avatar off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // A null title still produces a Text element with empty content rather than dropping
            // it, so the spacer and subtitle keep their positions.
            val titleInfo = title ?: ""
            Text(
                text = titleInfo,
                color = LocalAppColors.current.primaryText,
                style = LocalTitleTypography.current.regular
            )
            Spacer(modifier = Modifier.height(Dimens.textSpacing))
            val subtitleInfo = subtitle ?: ""
            Text(
                text = subtitleInfo,
                color = LocalAppColors.current.secondaryText,
                style = LocalBodyTypography.current.regular
            )
        }
        Spacer(modifier = Modifier.width(Dimens.contentPadding))
        // error is an empty lambda, so a failed or null image URL shows nothing inside the fixed
        // avatar-sized slot.
        NetworkImage(
            modifier = Modifier.size(Dimens.avatarSize),
            model = imageUrl,
            shape = CircleShape,
            contentScale = ContentScale.Crop,
            error = {}
        )
    }
}

@Composable
fun CvSessionHeader(
    isSelected: Boolean,
    cvSession: CvSession,
    imageUrl: String?,
    onClick: () -> Unit
) {
    // The static header is used only when the session is neither the first session nor has MA
    // available. If either flag is true, for example on a first session, the promo card with its
    // action button is shown instead.
    if (!cvSession.isFirstSession && !cvSession.hasMaAvailable) {
        SessionHeader(
            Modifier.padding(horizontal = Dimens.contentPadding),
            cvSession.title,
            cvSession.subtitle,
            imageUrl
        )
    } else {
        // The button label is resolved from the string resource id stored on the session, and a
        // tap on the action is forwarded to the caller's onClick unchanged.
        PromoCard(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            isSelected = isSelected,
            title = cvSession.title,
            actionText = stringResource(cvSession.buttonTextRes),
            thumbnail = toThumbnailModel(cvSession.thumbnailUrl),
            durationInSeconds = cvSession.durationInSeconds,
            onActionClicked = onClick
        )
    }
}
