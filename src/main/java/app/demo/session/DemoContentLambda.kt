/*
 * Builds composable lambdas for the demo session content. Each function captures its argument now
 * and returns a block that runs later in a LazyItemScope or a RowScope. trainerItem reads only the
 * state's thumbnail URL. backIcon attaches the given callback to the icon through clickableIf and
 * leaves the icon's content description empty.
 */
package app.demo.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.demo.dimens.DemoSessionDimens
import app.ext.clickableIf
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage

internal object DemoContentLambda {

    /**
     * List item with the trainer thumbnail and the text below it.
     */
    fun trainerItem(state: DemoSessionUiState): @Composable LazyItemScope.() -> Unit = {

        Column(verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {

            // The URL comes straight from the state and can be null, since DemoSessionUiState
            // defaults it to null. The image is cut to a circle at the size set in
            // DemoSessionDimens.
            AsyncImage(
                modifier = Modifier.size(DemoSessionDimens.trainerThumbnailSize),
                url = state.trainerThumbnailUrl,
                shape = CircleShape
            )

            // Colour and style are read from composition locals, so the heading follows whichever
            // theme provides ThemeLocals where the item is composed.
            Text(
                text = stringResource(2131964514),
                color = ThemeLocals.LocalColors.current.contentPrimary,
                style = ThemeLocals.LocalHeadingTypography.current.heading
            )
        }
    }

    /**
     * Back icon of the top bar.
     */
    fun backIcon(onBackClick: () -> Unit): @Composable RowScope.() -> Unit = {
        Icon(
            modifier = Modifier.size(Dimens.iconSize).clickableIf(block = onBackClick),
            painter = painterResource(id = 2131231279),
            contentDescription = "",
            tint = ThemeLocals.LocalColors.current.contentPrimary
        )
    }
}
