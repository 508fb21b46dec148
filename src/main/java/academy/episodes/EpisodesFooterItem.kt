/*
 * Lazy-list item content that draws a padded shimmer placeholder with a sizeEight spacer above and
 * below it. AcademyListLambdas.footerLambda shares a single instance of it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package academy.episodes

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.ScreenHelpersKt
import app.ui.dimens.Dimens
import kotlin.jvm.functions.Function4
import placeholders.ShimmerLambdas
import shimmer.shimmer

internal class EpisodesFooterItem : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        // This lambda takes four arguments, so its flags use mask 0x81 (bits 0 and 7). For
        // example, p4 = 128 gives 128, which makes parametersChanged false.
        if (p3.shouldExecute(parametersChanged = (p4 and 0x81) != 128, flags = p4 and 1)) {
            ScreenHelpersKt.emitLayoutNode(p3, Modifier.height(Dimens.sizeEight))

            // Only horizontal padding is applied; the vertical gaps come from the two spacer nodes
            // around this call.
            shimmer(Modifier.padding(horizontal = Dimens.sizeSixteen), false, ShimmerLambdas.shimmerContent,
                null, null,
                p3, 384, 26)

            ScreenHelpersKt.emitLayoutNode(p3, Modifier.height(Dimens.sizeEight))
        } else {
            p3.skipToGroupEnd()
        }
    }
}
