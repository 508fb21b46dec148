/*
 * Bundles several two-argument callbacks in one class, with the type number choosing the case and
 * each case casting the captured value and arguments as it needs. Cases forward a Composer to a
 * screen's Content or an exercise label, render the home diet section or the pairing top bar,
 * report a demo-video error, or align within a space. The secondary constructor drops its flags
 * argument and keeps only value and type.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package recoverpassword

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import app.home.cards.ListScreenKt
import com.talratix.guarda.login.ui.authentication.recoverpassword.RecoverPasswordFragment
import com.talratix.guarda.testimonial.ui.TestimonialTranslucentActivity
import composeflags.updateChangedFlags
import app.garteza.ExecutionEvent
import exercise.ExerciseLabel
import dashboard.home.datafactory.HomeDataUiState
import app.navigation13.WearablePairingActions
import app.navigation13.WearablePairingScreen

class SwitchLambda(private val value: Any?, private val type: Int) : Function2<Any?, Any?, Any?> {

    constructor(flags: Int, type: Int, value: Any?) : this(value, type)

    override fun invoke(p1: Any?, p2: Any?): Any? = when (type) {
        // Types 0 and 2 pass the composer straight to the captured screen's Content with
        // updateChangedFlags(1).
        0 -> (value as RecoverPasswordFragment).Content(p1 as Composer, updateChangedFlags(1))
        1 -> (value as Function1<Any, Unit>).invoke(ExecutionEvent.DemoVideoError(p1 as String, p2 as String))
        2 -> (value as TestimonialTranslucentActivity).Content(p1 as Composer, updateChangedFlags(1))
        3 -> {
            val homeDataUiState = (value as HomeDataUiState)
            val composer = p1 as Composer
            // For p2 = 2 the masked value is 2, so false is passed as the first argument; when the
            // diet section is null, an empty subtitle and an empty list are shown.
            if (composer.shouldExecute((p2 as Int and 3) != 2, p2 and 1)) {

                val dSection = homeDataUiState.dietSection

                ListScreenKt.showSection(
                    title = homeDataUiState.planItems,
                    subtitle = dSection?.title ?: "",
                    items = dSection?.itemList ?: emptyList(),
                    composer = composer,
                    i = 0
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        4 -> {
            val uiActions = (value as WearablePairingActions)
            if ((p1 as Composer).r(p2 as Int and 1, (p2 and 3) != 2)) {

                val isBackPressed = p1.C(uiActions)
                var rememberedValue = p1.z()

                // The back callback is stored before the close callback, and TopAppBar receives
                // them in that same order.
                if (isBackPressed || rememberedValue == Composer.Companion.a) {
                    rememberedValue = uiActions::onBack
                    p1.s(rememberedValue)
                }

                val isOnClickPressed = p1.C(uiActions)
                var onClickOnRemberedValued = p1.z()

                if (isOnClickPressed || onClickOnRemberedValued == Composer.Companion.a) {
                    onClickOnRemberedValued = uiActions::onClose
                    p1.s(onClickOnRemberedValued)
                }

                WearablePairingScreen.TopAppBar(rememberedValue as () -> Unit, onClickOnRemberedValued as () -> Unit, p1, 0)
            } else {
                p1.H()
            }
        }

        5 -> {
            (value as Alignment.Horizontal).align(0, p1 as Int, p2 as LayoutDirection)
        }

        else -> {
            ExerciseLabel(value as String, p1 as Composer, updateChangedFlags(1))
        }
    }
}
