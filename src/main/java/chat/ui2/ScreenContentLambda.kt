/*
 * Composable body that pads ChatScreenPreview.ChatScreen by the incoming padding, turns its three
 * flags on and passes the first preview message's uuid. modifierArg is not used.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package chat.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.preview.ChatScreenPreview
class ScreenContentLambda : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(modifierArg: Any?, paddingArg: Any?, composerArg: Any?, changedArg: Any?) {
        val paddingValues = paddingArg as PaddingValues
        val composer = composerArg as Composer
        var changed = changedArg as Int
        // When bits 4–5 are clear, the padding's instance change sets 32, otherwise 16.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changedInstance(paddingValues)) 32 else 16)
        }
        if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            val preview = ChatScreenPreview
            val modifier = Modifier.padding(paddingValues)
            // An empty preview message list gives null, so ChatScreen then receives a null uuid.
            val firstMessage = ChatScreenPreview.messages.firstOrNull()
            preview.ChatScreen(modifier, true, true, true, firstMessage?.uuid, composer, 3504, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
