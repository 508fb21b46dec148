@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui7

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.ui.dimens11.Dimens
import function.p_2
import kotlin.jvm.internal.Intrinsics
import app.activity2.ProfileScreenKt
import app.activity2.ProfileUiState
import app.activity2.ProfileViewModel
/**
 * This is the content of the PullRefreshBox built for kind 0 in ContentLambda. It renders
 * ProfileContent with that view model and state, spaced by Dimens.spacingTinyThree.
 */
class SwipeRefreshContent(
    val pairingController: ProfileViewModel,
    val uiState: ProfileUiState,
) : p_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val swipeRefreshScope = p1 as BoxScope
        val composer = p2 as Composer
        val changed = p3 as Int
        Intrinsics.checkNotNullParameter(swipeRefreshScope, "\$this\$SwipeRefresh")
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val spacing = Dimens.spacingTinyThree
            ProfileScreenKt.ProfileContent(
                pairingController,
                uiState,
                spacing,
                composer,
                0,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
