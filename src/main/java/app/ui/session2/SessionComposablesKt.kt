/*
 * Composes the session ready modal and a session header. ReadyModal draws nothing while the
 * session is null. Otherwise it shows a bottom sheet whose visibility follows the modal component
 * state and whose dismiss action reports the session id to the close callback. SessionHeader
 * stacks a centred icon image over a description of at most two lines, inside a fixed header
 * width.
 */
package app.ui.session2

import app.dialog.BottomSheet
import app.dimens.Dimens
import app.sections.CbtSession
import app.sections.Material
import modal.ModalComponentState
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens as ScreenDimens
import app.ui.image.AsyncImageWithBackground
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ReadyModal(
    modalComponentState: ModalComponentState,
    session: CbtSession?,
    onReadyButtonClick: (CbtSession) -> Unit,
    onCloseButtonClick: (String) -> Unit
) {
    // A null session means no sheet is composed at all, even if the modal state says visible.
    session?.let {
        // The dismiss lambda is remembered, keyed on the session and the close callback, so
        // recompositions reuse one instance until either changes. The same lambda goes to the
        // sheet and to its content, so both dismiss paths report the same session id.
        val onDismiss = remember(it, onCloseButtonClick) { { onCloseButtonClick(it.sessionId) } }
        BottomSheet(
            visible = modalComponentState.visible.value,
            onDismiss = onDismiss,
            content = {
                ReadyModalContent(
                    onReadyButtonClick = onReadyButtonClick,
                    session = it,
                    onDismiss = onDismiss
                )
            },
        )
    }
}

@Composable
fun SessionHeader(icon: Material) {
    // The width is fixed by the header dimension, while the height wraps the image, spacer and
    // text.
    Column(
        Modifier
            .width(Dimens.headerWidth)
            .wrapContentHeight()
            .padding(bottom = ScreenDimens.headerBottomPadding)
    ) {
        // The full-width Box centres the image horizontally within the header width.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            AsyncImageWithBackground(
                model = icon.icon,
                size = Dimens.headerImageSize,
                iconSize = Dimens.headerIconSize,
                shape = LocalShapes.current.imageShape,
                backgroundColor = LocalColors.current.imageBackground,
            )
        }
        Spacer(modifier = Modifier.height(ScreenDimens.headerTextSpacing))
        // Filling the width lets TextAlign.Center centre the description, and text beyond two
        // lines ends in an ellipsis.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = icon.text,
            color = LocalColors.current.descriptionText,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalTypography.current.description
        )
    }
}
