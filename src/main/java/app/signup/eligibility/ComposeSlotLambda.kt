/*
 * Supplies composable content slots chosen by contentId: a heading, a placeholder image, a
 * skeleton loader, a small loader, a divider, or a centred image. Cases 0 and 2 call straight
 * through. The other cases first ask the composer whether this pass may be skipped and call
 * skipToGroupEnd when it may. The last case, which also catches any unmatched contentId, emits its
 * own layout node by hand, so its node start, node creation and endNode calls must stay paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.signup.eligibility

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.activities.SkeletonLoader
import app.layout.ContentPadding
import app.pendingactions.PendingActionDivider
import app.ui.image.PlaceholderImage
import app.ui.image.PlaceholderLoader
import app.ui.image.PlaceholderSize
import app.compose.screen.ThemeLocals
import colors.AppColors
import com.talratix.guarda.R

class ComposeSlotLambda(
    val contentId: Int,
) : (Composer, Int) -> Unit {
    /**
     * The first constructor argument is ignored; only contentId is kept.
     */
    constructor(unused: Int, contentId: Int) : this(contentId)

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (contentId) {
            // Cases 0 and 2 have no skip check here. They call straight through with updateChangedFlags(1)
            // as the final argument.
            0 -> showHeading(composer, updateChangedFlags(1))
            1 -> {
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // a skip. With changed 2 the test 2 != 2 is false, so a skip is possible; with
                // changed 3 or 0 the body always runs. changed and 1 is passed as the force flag.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val themeLocal = ThemeLocals
                    // The theme colours are read through composer.consume twice, once for the
                    // background and once for the colour argument, and both reads use primary.
                    PlaceholderImage(
                        (fillMaxSize.background((composer.consume(themeLocal) as AppColors).primary, androidx.compose.ui.graphics.e_2.a)).padding(ContentPadding),
                        PlaceholderSize.Large,
                        (composer.consume(themeLocal) as AppColors).primary,
                        0L,
                        null,
                        composer,
                        0,
                        24,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> SkeletonLoader(composer, updateChangedFlags(1))
            3 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PlaceholderLoader(Modifier.fillMaxSize(), PlaceholderSize.ExtraSmall, 0, null, 0L, 0L, composer, 6, 60)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    PendingActionDivider(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Full-width box with the image centred inside it.
                    val modifierCompanion = Modifier
                    val boxModifier = modifierCompanion.fillMaxWidth(1.0f)
                    val center = Alignment.Center
                    val measurePolicy = t0.i_2.d(center, false)
                    val compositeKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, boxModifier)
                    val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // Node emission needs an applier. Without one this branch throws
                    // NullPointerException before any node is started.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first insertion a new node is created from the constructor; on later
                    // passes the existing node is reused. Either way, the setters below act on
                    // that same node.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The composite key hash is written only on insertion or when the remembered
                    // value differs, so an unchanged hash is not re-applied on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    // The image takes 80 percent of the box width, for example 320 px inside a 400
                    // px box, and the Center alignment keeps it centred.
                    val imageModifier = modifierCompanion.fillMaxWidth(0.8f)
                    n0.d0_2.a(
                        J1.d_2.a(R.drawable.img_dexa, composer, 0),
                        "",
                        imageModifier,
                        center,
                        androidx.compose.ui.layout.j_2.a_2.d,
                        0.0f,
                        null,
                        composer,
                        28080,
                        96,
                    )
                    // endNode closes the node opened by startReusableNode and runs on both the
                    // create path and the reuse path.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
