package chat.ui2

import app.chat.preview.ChatScreenPreview
import t0.q0_2
import t0.s0_2

class ScreenContentLambda : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(modifierArg: Any?, paddingArg: Any?, composerArg: Any?, changedArg: Any?) {
        val paddingValues = paddingArg as s0_2
        val composer = composerArg as S0.o
        var changed = changedArg as Int
        // The same 0x30 rule as ItemsPaddingLambda applies: 32 or 16 is set from O(paddingValues).
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.O(paddingValues)) 32 else 16)
        }
        if (composer.r(changed and 1, (changed and 0x91) != 144)) {
            val preview = ChatScreenPreview
            val modifier = q0_2.e(h1.k_2.a_2.a, paddingValues)
            // With no preview messages, null is passed instead of a uuid.
            val firstMessage = ChatScreenPreview.messages.firstOrNull()
            preview.ChatScreen(modifier, true, true, true, firstMessage?.uuid, composer, 3504, 0)
        } else {
            composer.H()
        }
    }
}
