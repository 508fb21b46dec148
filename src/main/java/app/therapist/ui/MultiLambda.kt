/*
 * Feeds one captured value into a three-argument composable body, with kind choosing the branch.
 * Kind 0 shows the image at a URL, sized to LokiDefaults.orbSize, above a ContentWithBackButton.
 * Kind 1 picks StaticIcons.expandedContent or a captured ComposableLambda based on a Boolean.
 * Other kinds draw an icon-sized clickable element wired to the view model's onClose. Each branch
 * merges Compose change bits, runs only when shouldExecute allows and otherwise skips to the group
 * end, and returns Unit. therapistCard builds the kind 0 form from the picture URL.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.therapist.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material.J0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.loki.LokiDefaults
import app.pair.onClick
import app.signup.ContentWithBackButton
import app.heartrate.ui.StaticIcons
import app.ui.dimens11.Dimens
import app.ui.image.AsyncImage
import app.compose.screen.ThemeLocals
import colors.AppColors
import app.wearos.intro.WearOSAppNotInstalledViewModel
import kotlin.reflect.KFunction0
import t0.u_2

/**
 * The type of captured depends on kind: 0 takes a URL String, 1 takes an ComposableLambda, any other takes a
 * WearOSAppNotInstalledViewModel. A mismatch fails the cast.
 */
class MultiLambda(val captured: Any, val kind: Int) : (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val url = captured as String
                val baseScope = p1 as ColumnScope
                val composer = p2 as Composer
                var changed = p3 as Int

                // The scope is compared only when the caller left bits 6 unset; bit 4 then marks
                // it as changed and bit 2 as unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(baseScope)) 4 else 2)
                }

                // For example, changed = 16 with an unchanged scope gives 18, so the image may be
                // skipped. A new scope gives 20, and 20 and 19 = 16, so it is drawn again.
                if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
                    val orbSize = LokiDefaults.orbSize
                    // Redrawing depends only on the caller's bits and the scope; url is not
                    // compared in this branch.
                    AsyncImage(
                        Modifier.size(orbSize),
                        url,
                        B0.i_2.a,
                        androidx.compose.ui.layout.j_2.a_2.a,
                        null,
                        itemContent,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        2000,
                    )
                    ContentWithBackButton(
                        modifier = baseScope.a(1f, Modifier, true),
                        composer = composer,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val capturedComposable = captured as ComposableLambda
                val isExpanded = p1 as Boolean
                val composer = p2 as Composer
                val changed = p3 as Int
                var flags = changed

                if ((changed and 6) == 0) {
                    // In this branch slot 0 holds the Boolean, which is compared by value rather
                    // than by instance.
                    flags = flags or (if (composer.changed(isExpanded)) 4 else 2)
                }

                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    val colScope = u_2.a
                    // Each branch opens a replace group with its own key, so toggling isExpanded
                    // switches groups rather than reusing the other branch's slots. Both branches
                    // pass the same u_2.a scope and changed 0.
                    if (isExpanded) {
                        composer.startReplaceGroup(1667328432)
                        StaticIcons.expandedContent.invoke(colScope, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1667329551)
                        capturedComposable.invoke(colScope, composer, 0)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val viewModel = captured as WearOSAppNotInstalledViewModel
                val composer = p2 as Composer
                val changed = p3 as Int

                // p1 is not read in this branch, so only bit 16 and the force bit decide whether
                // to draw.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    val modifier = Modifier.size(Dimens.iconSize)

                    // The close callback is remembered until the view model changes
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var closeAction = composer.rememberedValue()
                    // Composer.Empty means nothing has been stored yet, so the first composition
                    // always creates and stores the bound onClose reference.
                    if (viewModelChanged || closeAction == Composer.Empty) {
                        val onClose = viewModel::onClose
                        composer.updateRememberedValue(onClose)
                        closeAction = onClose
                    }

                    // The stored value is cast back to KFunction0<Unit> and passed to onClick
                    // together with the icon-sized modifier.
                    val clickableModifier = onClick(modifier, false, false, closeAction as KFunction0<Unit>, 15)

                    val horizontalDivider = J1.d_2.a(2131231279, composer, 0)
                    val back_title = ""

                    // contentColor is read from ThemeLocals.colors on each run, so it follows the
                    // theme value that is current at composition.
                    J0_2.a(
                        horizontalDivider,
                        back_title,
                        clickableModifier,
                        (composer.consume(ThemeLocals.colors) as AppColors).contentColor,
                        composer,
                        48,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
