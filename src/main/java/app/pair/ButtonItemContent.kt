/*
 * Serves as a lazy-list item body: given the item scope, composer and change flags, it either
 * makes one G_2.e call, passing enabled or loading as its first argument and the stored content
 * wrapped in FirmwareComposableLambda, or skips the whole group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.pair

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.firmware.ui.FirmwareComposableLambda
import k0.G_2
import k0.e0_2
class ButtonItemContent(
    val enabled: Boolean,
    val loading: Boolean,
    val content: ComposableLambda
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // (changed and 17) xor 16 is zero only when those two bits read exactly 16: changed 16
        // gives 0, while changed 0 gives 16 and changed 17 gives 1.
        if (composer.shouldExecute((changed and 17 xor 16) != 0, changed and 1)) {
            G_2.e(
                enabled || loading,
                null,
                e0_2.e(null, 3),
                e0_2.g(null, 3)
                    .b(e0_2.m(null, 15)),
                null,
                a1.j_2.c(
                    16137479,
                    FirmwareComposableLambda(
                        content,
                        3
                    ),
                    composer
                ),
                composer,
                200064,
                18
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
