/*
 * ScreenLambda is one four-argument function object whose kind picks between two composable bodies
 * over the captured arg. Kind 0 treats arg as a selection callback and emits a full-width column
 * holding one ProviderItem for a CalendarProvider, with a remembered click callback. Any other
 * kind treats arg as a SetupViewModel and builds the setup screen. That screen has a remembered
 * listState and flagState, an effect and back callback tied to the view model, a background
 * surface with SetupContentLambda, and then SetupDialogs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material3.u2_2
import app.callbacks.ViewModelCallback
import app.compose.nodes.KeyHashSetter
import app.question.ui.ProviderClickLambda
import app.setup.SetupViewModel
import app.setup.screen.SetupContentLambda
import app.setup.screen.SetupDialogs
import app.setup.screen.SetupEffect
import colors.AppColors
import app.compose.screen.ThemeLocals
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import t0.m0_2

class ScreenLambda(val arg: Any?, val kind: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Any kind other than 0 takes the second branch. Arguments are cast with as, so a call
        // with mismatched types fails with a ClassCastException.
        when (kind) {
            0 -> {
                invoke0(p1 as Int, p2 as CalendarProvider, p3 as Composer, p4 as Int)
                return Unit
            }
            else -> {
                invoke1(p1 as AnimatedContentScope, p2 as i5.u_2, p3 as Composer, p4 as Int)
                return Unit
            }
        }
    }

    private fun invoke0(index: Int, provider: CalendarProvider, composer: Composer, changed: Int) {
        val onSelect = arg as Function1<*, *>
        var dirty = changed
        // Only the provider's slot is resolved, by comparing its ordinal: 32 when different, 16
        // when same.
        if ((dirty and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(provider.ordinal)) 32 else 16)
        }
        // Mask 0x91 covers force bit 0, the provider's low bit 0x10 and the composer slot's 0x80;
        // a masked value of 144 (0x90) means there is nothing to do.
        if (composer.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
            val fillModifier = Modifier.fillMaxWidth(1.0f)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.Start, composer, 0
            )
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = h1.j_2.c(composer, fillModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
            // Emitting a node needs an applier; without one the method throws before starting the
            // node.
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created while inserting; otherwise the existing one is reused and
            // updated by the setters below.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashSetter.apply(keyHash, composer, keyHash, setKeyHash)
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
            val providerBits = dirty and 0x70
            // The click callback is rebuilt when onSelect is a different instance or when the
            // provider slot reads 32 (different).
            val callbackInvalid = composer.changedInstance(onSelect) or (providerBits == 32)
            var callback = composer.rememberedValue()
            if (callbackInvalid || callback == Composer.Empty) {
                callback = ProviderClickLambda(1, onSelect, provider)
                composer.updateRememberedValue(callback)
            }
            // providerBits are passed unchanged because provider is also the second argument of
            // ProviderItem.show, so its slot lines up.
            ProviderItem.show(null, provider, callback as Function0<Unit>, composer, providerBits)
            // Closes the node opened by startReusableNode; every path through this branch must
            // reach it.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

    private fun invoke1(scope: AnimatedContentScope, entry: i5.u_2, composer: Composer, changed: Int) {
        val viewModel = arg as SetupViewModel
        val listState = v0.J_2.a(0, composer, 3)
        var remembered = composer.rememberedValue()
        val empty = Composer.Empty
        // flagState starts false and is created once; the same instance is shared by SetupEffect
        // and SetupContentLambda.
        if (remembered == empty) {
            remembered = Al.a_2.o(false)
            composer.updateRememberedValue(remembered)
        }
        val flagState = remembered as MutableState
        val stepIndex = viewModel.uiState.value.stepIndex
        val effectInvalid = composer.changed(viewModel)
        var effect = composer.rememberedValue()
        // The effect and the onBack callback are rebuilt only when the view model instance
        // changes; stepIndex is passed along with the effect.
        if (effectInvalid || effect == empty) {
            effect = SetupEffect(viewModel, flagState, null)
            composer.updateRememberedValue(effect)
        }
        S0.X_2.d(composer, effect as Function2<*, *, *>, stepIndex)
        val backInvalid = composer.changed(viewModel)
        var onBack = composer.rememberedValue()
        if (backInvalid || onBack == empty) {
            onBack = ViewModelCallback(viewModel, 1)
            composer.updateRememberedValue(onBack)
        }
        i.d_2.a(0, 1, composer, onBack as Function0<Unit>, false)
        val colorsLocal = ThemeLocals.colors
        val background = (composer.consume(colorsLocal) as AppColors).background
        val shape = androidx.compose.ui.graphics.e_2.a
        u2_2.a(
            m0_2.g(Modifier.background(background, shape)), null, null, null, null, 0,
            (composer.consume(colorsLocal) as AppColors).background, 0L, null,
            a1.j_2.c(1043322425, SetupContentLambda(listState, viewModel, flagState, 0), composer),
            composer, 805306368, 446
        )
        // SetupDialogs composes after the surface and uses the same view model.
        SetupDialogs.show(viewModel, composer, 0)
    }
}
