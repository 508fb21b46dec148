/*
 * Renders one of three Compose content blocks chosen by variant, and each block reads its input
 * from data through a cast. Variant 0 shows a spaced title with an error message below it. Variant
 * 1 plays a one-shot Rive animation and calls the supplied callback through a remembered lambda.
 * Any other value lays out a centred column with a device animation, a title and a description
 * built from the pairing state. Every branch first asks the composer whether to run, and otherwise
 * skips to the group end. The column branch must close its node after emitting its children.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package fennora

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material.n3_2
import app.ui.compose6.RiveComposables
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Loop
import colors.AppColors
import app.ui.dimens11.Dimens
import app.navigation13.PairMBandDeviceUiState
import spacing.SpacerKt
import app.compose.screen.ThemeLocals
import app.typography.Typography

class FennoRaContentLambda(
    val data: Any,
    // Selects which content this instance renders
    val variant: Int,
) : (Any, Any, Any) -> Any {
    override fun invoke(scope: Any, composerArg: Any, changedArg: Any): Any {
        // data must match the variant: a String for 0, a Function0 for 1 and a
        // PairMBandDeviceUiState otherwise. A mismatch throws ClassCastException at the cast.
        when (variant) {
            0 -> {
                val errorMessage = data as String
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = Dimens.spacing16
                    val emptyModifier = Modifier
                    SpacerKt.Spacer(composer, emptyModifier.height(spacing))
                    FennoRaScreenKt.Title(composer, 0)
                    SpacerKt.Spacer(composer, emptyModifier.height(spacing))
                    FennoRaScreenKt.ErrorText(errorMessage, composer, 0)
                    // The gap after the error text uses the larger spacing32 instead of spacing16,
                    // which sets the header apart from the content after it.
                    SpacerKt.Spacer(composer, emptyModifier.height(Dimens.spacing32))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val onComplete = data as Function0<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // ONESHOT plays the animation once instead of looping it.
                    val loop = Loop.ONESHOT
                    // changedInstance compares onComplete with the instance seen in the previous
                    // composition, not by equality of contents.
                    val callbackChanged = composer.changedInstance(onComplete)
                    // Remembered callback, recreated only when onComplete changes
                    var onAnimationEnd: Any? = composer.rememberedValue()
                    // Rebuilt when onComplete changed or when the slot holds the Composer.Empty
                    // marker, so the animation never keeps calling an outdated onComplete.
                    if (callbackChanged || onAnimationEnd == Composer.Empty) {
                        onAnimationEnd = { _: Any? -> onComplete() }
                        composer.updateRememberedValue(onAnimationEnd)
                    }
                    // Passing the remembered lambda instead of building a new one keeps this
                    // argument the same between recompositions while onComplete is unchanged.
                    RiveComposables.AnimationView(
                        null, 2131886178, true, false, null, null, loop, null, null,
                        onAnimationEnd as Function1<*, *>, null, null, composer,
                        384, 6, 0, 1965049,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val state = data as PairMBandDeviceUiState
                val paddingValues = scope as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // Zero in these bits means the caller sent no change information for
                // paddingValues, so it is compared here: 4 marks it changed and 2 marks it
                // unchanged. Example: changed = 16 with the same padding becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(paddingValues)) 4 else 2
                }
                // The 0x13 mask includes the padding bits. With changed = 18 (padding unchanged),
                // 18 and 0x13 = 18, so the column is skipped.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Emits a column layout node filling the space inside the padding
                    val modifier = Modifier.fillMaxSize().padding(paddingValues)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48,
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                    // If no applier is present, composition stops with a NullPointerException
                    // before any node is started.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // The node opened here stays the current node until endNode, so everything
                    // emitted in between becomes its content.
                    composer.startReusableNode()
                    // The node is created from nodeFactory only when composer.inserting is true.
                    // Otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The key hash is applied again only when the node is new or the remembered
                    // value differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

                    val device = state.pairDeviceStatus
                    // Keying the group on animationResId gives a different animation resource its
                    // own group instead of reusing the state of the previous one.
                    composer.startMovableGroup(1290196646, device.animationResId)
                    val emptyModifier = Modifier
                    RiveComposables.AnimationView(
                        emptyModifier.fillMaxWidth(1.0f), device.animationResId, false, false, null,
                        Alignment.CENTER, null, null, null, null, null, null, composer,
                        805306374, 0, 0, 2096636,
                    )
                    composer.endMovableGroup()

                    val spacing = Dimens.spacing16
                    // The title is padded only horizontally, while the description is padded on
                    // every side by the same spacing.
                    val titleModifier = emptyModifier.padding(horizontal = spacing)
                    val title = J1.g_2.g(composer, device.title)
                    val titleStyle = (composer.consume(ThemeLocals.localTitleTypography) as Typography).bodyLarge
                    val colorsLocal = ThemeLocals.localColors
                    n3_2.b(
                        title, titleModifier, (composer.consume(colorsLocal) as AppColors).textPrimary, 0L, null, 0L,
                        null, X1.g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65016,
                    )
                    val descriptionModifier = emptyModifier.padding(spacing)
                    // state.deviceName is passed as the single argument next to the description
                    // resource.
                    val description = J1.g_2.f(device.description, arrayOf<Any?>(state.deviceName), composer)
                    val descriptionStyle = (composer.consume(ThemeLocals.localBodyTypography) as Typography).bodyMedium
                    n3_2.b(
                        description, descriptionModifier, (composer.consume(colorsLocal) as AppColors).textSecondary,
                        0L, null, 0L, null, X1.g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer,
                        0, 0, 65016,
                    )
                    // This closes the column node opened by startReusableNode; the animation,
                    // title and description emitted since then are inside it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every variant ends here with Unit to satisfy the Any return type.
        return Unit
    }
}
