package chat.ui2

import app.ui.dimens11.Dimens
import loading.LoadingItem
import placeholder.PlaceholderLambdas
import app.chat.preview.ChatScreenPreview
import t0.E0_2
import t0.q0_2
import t0.s0_2

/**
 * Branch 0 renders ChatScreen padded by valueArg. Any other branch renders a full-width
 * LoadingItem and ignores receiverArg and valueArg.
 */
class ItemsPaddingLambda(val branch: Int) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(receiverArg: Any?, valueArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (this.branch) {
            0 -> {
                val paddingValues = valueArg as s0_2
                val composer = composerArg as S0.o
                var changed = changedArg as Int
                // Bits 0x30 hold the padding's flag. When they are empty, 32 or 16 is set from
                // O(paddingValues).
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.O(paddingValues)) 32 else 16)
                }
                // This is false only when bits 0x91 equal 144, for example when 16 was added and
                // bit 1 is clear.
                if (composer.r(changed and 1, (changed and 0x91) != 144)) {
                    ChatScreenPreview.ChatScreen(
                        q0_2.e(h1.k_2.a_2.a, paddingValues), false, false, false, null, composer, 0, 30,
                    )
                } else {
                    composer.H()
                }
            }
            else -> {
                val composer = composerArg as S0.o
                val changed = changedArg as Int
                // Only bits 0x81 are tested because no argument is read, and a value of 128 makes
                // this false.
                if (composer.r(changed and 1, (changed and 0x81) != 128)) {
                    val fullWidth = E0_2.e(h1.k_2.a_2.a, 1.0f)
                    val verticalPadding = Dimens.listVerticalPadding
                    LoadingItem(
                        q0_2.g(fullWidth, Dimens.listHorizontalPadding, verticalPadding),
                        false,
                        PlaceholderLambdas.content,
                        null,
                        null,
                        composer,
                        384,
                        26,
                    )
                } else {
                    composer.H()
                }
            }
        }
    }
}
