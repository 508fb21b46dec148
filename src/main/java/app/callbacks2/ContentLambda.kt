/*
 * Provides the bodies of four composable three-argument lambdas chosen by variant, with first and
 * second as captured values and p1 to p3 as call arguments, where p2 is always the Composer.
 * Variant 0 remembers a coroutine scope, a press state, an interaction effect and a pointer
 * handler, then returns a pointer-input Modifier. Variant 1 shows an info card whose action is a
 * remembered BannerActionLambda. Variant 2 and the fallback lay out a ScreenScaffold padded by the
 * incoming PaddingValues. Remembered objects live in composer slots and are rebuilt only when a
 * slot is still Composer.Empty or an input instance has changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import actions.BannerActionLambda
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import banner.BannerState
import body.DetailsBodyLambda
import components.Cards
import content.ContentState
import details.DetailsState
import kotlinx.coroutines.CoroutineScope
import scaffold.Screens
import screens.ScreenBodyLambda
import topbar.TopBarConfig

/**
 * Three-argument composable lambdas; [variant] selects which body runs.
 */
class ContentLambda(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Composer.Empty marks a remembered slot that has never been written, which is how each
        // branch tells first composition from recomposition.
        val empty = Composer.Empty
        val modifier = Modifier
        return when (variant) {
            0 -> {
                val onToggle = first as Function1<Any?, Any?>
                val interactionSource = second as MutableInteractionSource
                val composer = p2 as Composer
                // Paired with composer.endReplaceGroup() before the result is returned, so every path between
                // the two must reach both calls.
                composer.startReplaceGroup(-102778667)
                // Slots are read in a fixed order (scope, press state, effect, handler);
                // reordering or skipping a read would give each value another value's slot.
                var scopeSlot = composer.rememberedValue()
                if (scopeSlot === empty) {
                    // The scope is built once from the composer's apply coroutine context and then
                    // kept for as long as this slot holds it.
                    val canceller = S0.b1_2(composer.applyCoroutineContext)
                    composer.updateRememberedValue(canceller)
                    scopeSlot = canceller
                }
                val scope = scopeSlot as CoroutineScope
                var pressSlot = composer.rememberedValue()
                if (pressSlot === empty) {
                    pressSlot = Al.a_2.o(null)
                    composer.updateRememberedValue(pressSlot)
                }
                val pressState = pressSlot as MutableState<Any?>
                val currentOnToggle = Al.a_2.p(onToggle, composer)
                val sourceChanged = composer.changedInstance(interactionSource)
                var effectSlot = composer.rememberedValue()
                // A different interactionSource instance rebuilds the effect lambda, so the new
                // lambda captures the new source together with the same pressState.
                if (sourceChanged || effectSlot === empty) {
                    effectSlot = TransactionLambda(0, pressState, interactionSource)
                    composer.updateRememberedValue(effectSlot)
                }
                S0.X_2.a(interactionSource, effectSlot as Function1<Any?, Any?>, composer)
                // Every input is checked so the handler is rebuilt when any of them changes.
                val changed = composer.changed(scope) or composer.changedInstance(interactionSource) or composer.changedInstance(currentOnToggle)
                var handlerSlot = composer.rememberedValue()
                if (changed || handlerSlot === empty) {
                    handlerSlot = PressInputHandler(scope, pressState, interactionSource, currentOnToggle)
                    composer.updateRememberedValue(handlerSlot)
                }
                // The Modifier is computed before endReplaceGroup, so the group closes and the
                // Modifier is what the lambda returns.
                val result =
                    androidx.compose.ui.input.pointer.N_2.a(
                        modifier,
                        interactionSource,
                        handlerSlot as PointerInputEventHandler,
                    )
                composer.endReplaceGroup()
                result
            }
            1 -> {
                val bannerState = first as BannerState
                val callback = second as Function0<*>
                val composer = p2 as Composer
                // Title, message and action label are looked up through the composer from fixed
                // ids, and the icon is passed as a fixed id.
                val title = J1.g_2.g(composer, 2131965197)
                val message = J1.g_2.g(composer, 2131965195)
                val icon: Int? = 2131231740
                val actionLabel = J1.g_2.g(composer, 2131965196)
                // A new bannerState or callback instance yields a new BannerActionLambda, so the
                // card's action never keeps a stale banner or callback.
                val changed = composer.changedInstance(bannerState) or composer.changedInstance(callback)
                var actionSlot = composer.rememberedValue()
                if (changed || actionSlot === empty) {
                    actionSlot = BannerActionLambda(bannerState, callback, 0)
                    composer.updateRememberedValue(actionSlot)
                }
                // Only the title, message, icon, action label and action carry values; the other
                // arguments are passed as null or 0.
                Cards.InfoCard(
                    null, null, title, null, 0L, message, null, 0L, icon, null, actionLabel, null, null, null, null,
                    actionSlot as Function0<*>, null, null, null, composer, 0, 0, 490203,
                )
                Unit
            }
            2 -> {
                val onNavigationClick = first as Function0<*>
                val contentState = second as ContentState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                // When bits 2 and 4 are both clear, paddingValues' change state is unknown, so it
                // is checked here: 4 if the instance changed, 2 if not.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!composer.changedInstance(paddingValues)) 2 else 4)
                }
                // The body may be skipped only when the masked flags equal 18; e.g. flags 0 become
                // 2 after an unchanged check, 2 and 0x13 is 2, so the body runs, while incoming
                // flags 18 mask to 18 and allow a skip.
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    Screens.ScreenScaffold(
                        t0.m0_2.f(modifier).padding(paddingValues),
                        TopBarConfig.Factory.create(
                            false, 0L, null, 0.0f, J1.g_2.g(composer, 2131951726), false, 0L, onNavigationClick,
                            composer, 1919,
                        ),
                        null, null, null, null,
                        a1.j_2.c(622639729, ScreenBodyLambda(contentState, 2), composer),
                        composer, 1572864, 60,
                    )
                } else {
                    // skipToGroupEnd keeps this group's previous composition when the body is not
                    // run.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The fallback handles every variant other than 0 to 2 and repeats the variant 2
                // flow for DetailsState, with no title string passed to the top bar and a
                // DetailsBodyLambda as the body.
                val onNavigationClick = first as Function0<*>
                val detailsState = second as DetailsState
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                var changedFlags = p3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!composer.changedInstance(paddingValues)) 2 else 4)
                }
                if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {
                    Screens.ScreenScaffold(
                        t0.m0_2.g(modifier).padding(paddingValues),
                        TopBarConfig.Factory.create(
                            false, 0L, null, 0.0f, null, false, 0L, onNavigationClick, composer, 2047,
                        ),
                        null, null, null, null,
                        a1.j_2.c(-1527545760, DetailsBodyLambda(detailsState, 1), composer),
                        composer, 1572864, 60,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
