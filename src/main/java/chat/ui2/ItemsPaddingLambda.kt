/*
 * Composable body whose work depends on branch. Branch 0 takes padding from valueArg and shows
 * ChatScreenPreview.ChatScreen padded by it with its three flags off. Any other branch ignores its
 * arguments except the composer and shows a full-width LoadingItem with list padding and the
 * placeholder content.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package chat.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import loading.LoadingItem
import placeholder.PlaceholderLambdas
import app.chat.preview.ChatScreenPreview
class ItemsPaddingLambda(val branch: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(receiverArg: Any?, valueArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (this.branch) {
            0 -> {
                val paddingValues = valueArg as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Bits 4–5 describe paddingValues. When both are clear, the composer is asked,
                // giving 32 for a changed instance or 16 for an unchanged one; e.g. changed = 0
                // with the same padding becomes 16.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changedInstance(paddingValues)) 32 else 16)
                }
                // The mask 0x91 keeps bit 0, bit 4 and bit 7, and only 144 (16 plus 128, no force
                // bit) allows a skip. Changed = 16 masks to 16, so the body still runs.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    ChatScreenPreview.ChatScreen(
                        Modifier.padding(paddingValues), false, false, false, null, composer, 0, 30,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // This branch has no padding parameter to check, so only bit 7 and the force bit
                // decide; changed = 128 may skip, 129 runs.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    val fullWidth = Modifier.fillMaxWidth(1.0f)
                    val verticalPadding = Dimens.listVerticalPadding
                    LoadingItem(
                        fullWidth.padding(horizontal = Dimens.listHorizontalPadding, vertical = verticalPadding),
                        false,
                        PlaceholderLambdas.content,
                        null,
                        null,
                        composer,
                        384,
                        26,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
