/*
 * Builds the pieces of a session card from a CbtSession: a button that hands its arguments to
 * SessionCardContent inside renderStarsSection, a title row with a circular avatar and the goal,
 * and a details row with an optional thumbnail, the title and two IconLabel rows for duration and
 * type. Optional session fields are checked one at a time, and a null field drops both its text
 * and the spacing node placed before it, so the layout closes up instead of leaving gaps. Colors,
 * shapes and text styles are read from the theme composition locals each time these functions
 * compose.
 */
package app.ui.session2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import cards.renderStarsSection
import dimens.Sizes
import app.ui.image.AsyncImage
import app.sections.CbtSession
import spacers.emitLayoutNode
import spacing.Spacing
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalBodyTypography
import app.compose.screen.ThemeLocals.LocalTitleTypography

/**
 * # SessionComponents.kt
 *
 * Contiene componentes individuales reutilizables:
 * - SessionButton
 * - SessionTitle
 * - SessionDetails
 * - IconLabel
 */

/**
 * Botón de sesión que muestra su contenido dentro de una card.
 */
@Composable
fun SessionButton(
    modifier: Modifier,
    session: CbtSession,
    label: String?,
    labelRes: Int,
    startColor: Color = LocalAppColors.current.primary,
    endColor: Color = LocalAppColors.current.secondary,
    backgroundColor: Color = LocalAppColors.current.textSecondary,
    onSessionButtonClick: (CbtSession) -> Unit
) {
    // The caller's modifier is applied only to this outer wrapper; every other argument goes
    // unchanged to SessionCardContent, with label moved to the last position.
    renderStarsSection(
        modifier = modifier,
    ) {
        SessionCardContent(
            session,
            labelRes,
            startColor,
            endColor,
            backgroundColor,
            onSessionButtonClick,
            label
        )
    }
}

/**
 * Título de la sesión: imagen circular y objetivo.
 */
@Composable
fun SessionTitle(session: CbtSession, imageUrl: String?) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.medium)
    ) {
        // The avatar is drawn even when imageUrl is null; the empty placeholder lambda draws
        // nothing while the image loads.
        AsyncImage(
            Modifier.size(Sizes.avatar),
            imageUrl,
            CircleShape,
            ContentScale.Crop,
            placeholder = {}
        )

        // The width node and the goal text are both inside this let, so a null goal leaves the
        // avatar with nothing after it.
        session.goal?.let { goal ->
            emitLayoutNode(
                Modifier.width(Spacing.small)
            )
            // Without maxLines, a long goal wraps over as many lines as it needs, and the ellipsis
            // applies only if the height is constrained.
            Text(
                goal,
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                style = LocalTitleTypography.current.medium
            )
        }
    }
}

/**
 * Detalles de la sesión: imagen, título y metadata.
 */
@Composable
fun SessionDetails(session: CbtSession) {
    // The minimum height equals the thumbnail height, so rows without an image stay at least as
    // tall as rows that have one.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.medium)
            .heightIn(min = Sizes.thumbnailHeight)
    ) {
        // Reading the value into a local lets the null-or-blank check smart-cast it to a non-null
        // String for AsyncImage.
        val image = session.image
        // A null, empty or whitespace-only value skips both the thumbnail and its gap, so the text
        // column starts right at the row padding.
        if (!image.isNullOrBlank()) {
            AsyncImage(
                Modifier
                    .width(Sizes.thumbnailWidth)
                    .height(Sizes.thumbnailHeight),
                image,
                LocalAppShapes.current.imageShape,
                placeholder = {}
            )

            emitLayoutNode(
                Modifier.width(Spacing.medium)
            )
        }

        Column {
            session.title?.let {
                // The Box gives the title at least titleMinHeight and centers it vertically, so a
                // one-line title and a two-line title start the lines below at the same offset.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = Sizes.titleMinHeight),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Text(
                        it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = LocalBodyTypography.current.medium
                    )
                }
            }

            // This gap is added even when there is no title.
            emitLayoutNode(
                Modifier.height(Spacing.extraSmall)
            )

            // A duration is formatted through a string resource only when one exists. For example,
            // 30 is passed as the string "30", and a null video or duration shows the icon alone.
            IconLabel(
                icon = 2131231570,
                text = session.video?.duration?.let { stringResource(2131953591, it.toString()) }
            )

            emitLayoutNode(
                Modifier.height(Spacing.extraSmall)
            )

            // The type name is shown as it is, without going through a string resource.
            IconLabel(
                icon = 2131231235,
                text = session.sessionType?.name
            )
        }
    }
}

/**
 * Etiqueta con ícono y texto pequeño (usado para duración y tipo).
 */
@Composable
fun IconLabel(icon: Int, text: String?) {
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(Sizes.icon),
        )

        // The icon is always drawn. The gap and the text depend only on text being non-null.
        text?.let {
            emitLayoutNode(
                Modifier.width(Spacing.tiny)
            )
            // A single line with an ellipsis keeps every label the same height.
            Text(
                it,
                color = LocalAppColors.current.textTertiary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalBodyTypography.current.regular
            )
        }
    }
}
