/*
 * Renders a rounded session card with a centered content column (a circular network image above up
 * to two text lines) and an optional action button pinned to the card's end. The content column's
 * end constraint depends on whether a click handler exists. With a handler, the column stretches
 * to the button's start; otherwise it stretches to the card's edge.
 */
package app.ui.session2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import app.R
import app.sections.CbtSession
import app.ui.components.CardWithRoundedCorners
import app.ui.dimens.Dimens
import app.ui.image.NetworkImage
import app.ui.sizes.Sizes
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography

@Composable
fun sessionCard(
    modifier: Modifier,
    cbtSession: CbtSession,
    title: String,
    onClick: (() -> Unit)?
) {
    CardWithRoundedCorners(modifier = modifier) {
        ConstraintLayout(modifier = Modifier.fillMaxSize().padding(Dimens.cardPadding)) {
            // buttonRef goes to the content's constraint block so that the column's end can link
            // to the button's start.
            val (contentRef, buttonRef) = createRefs()
            // Keyed on onClick and buttonRef, so the block is rebuilt only when one of them
            // changes; a null onClick makes the column end at the parent.
            val constrainContent = remember(onClick, buttonRef) { ConstrainStartBlock(onClick, buttonRef) }
            Column(
                modifier = Modifier
                    .padding(top = Dimens.cardTopPadding, bottom = Dimens.cardPadding)
                    .constrainAs(contentRef, constrainContent),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                titleText(title)
                Spacer(Modifier.height(Dimens.imageSpacing))
                counterRow(cbtSession.titleRes, cbtSession.subtitleRes)
            }
            // With a null onClick this draws nothing, which matches the content column stretching
            // to the parent's end.
            retryButton(Modifier.constrainAs(buttonRef, ConstrainEndBlock), onClick)
        }
    }
}

@Composable
fun retryButton(
    modifier: Modifier,
    onRetry: (() -> Unit)?
) {
    // A null handler emits nothing, not even the spacer, so no gap is reserved.
    if (onRetry != null) {
        Spacer(Modifier.height(Dimens.buttonSpacing))
        CbtActionButton(
            modifier = modifier,
            textRes = R.string.cbt_session_button,
            secondaryTextRes = R.string.cbt_session_button_description,
            height = Dimens.buttonHeight,
            fillWidth = true,
            onClick = onRetry,
        )
    }
}

@Composable
fun titleText(
    text: String
) {
    // The given string is loaded as an image URL, cropped to a fixed-width circle; the empty
    // placeholder leaves the slot blank until the image loads.
    NetworkImage(
        modifier = Modifier.width(Sizes.imageWidth),
        url = text,
        shape = CircleShape,
        contentScale = ContentScale.Crop,
        placeholder = {},
    )
}

@Composable
fun counterRow(
    currentIndex: Int?,
    totalSessions: Int?
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Both parameters are used as string resource ids, and a null id skips its Text.
        if (currentIndex != null) {
            Text(
                text = stringResource(currentIndex),
                textAlign = TextAlign.Center,
                style = LocalTitleTypography.current.regular,
            )
        }
        if (totalSessions != null) {
            // The spacer is only emitted with the second line, so a lone first line has no
            // trailing gap.
            Spacer(Modifier.height(Dimens.textSpacing))
            Text(
                text = stringResource(totalSessions),
                textAlign = TextAlign.Center,
                style = LocalBodyTypography.current.regular,
            )
        }
    }
}
