/*
 * Puts two composable bodies behind one two-argument function, and the match field, fixed by each
 * constructor, chooses between them. The text constructor stores a modifier and three strings and
 * sets match to 1, which renders an info text. The view-model constructor sets match to 0, which
 * lays out a full-size box holding the session controls and an overlay button aligned to the
 * bottom centre. The four generic fields are slots whose meaning depends on match, and invoke
 * casts them back per branch, so a mismatched constructor and branch fails with a cast error.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose.lambda

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import S0.s0_2
import app.session.SessionViewModel
import app.session.controls.OverlayButtonKt
import app.session.controls.SessionControlsKt
import colors.AppColors
import app.compose.screen.ThemeLocals.LocalAppColors
import com.talratix.guarda.cv.session.ui.components.InfoTextKt
import kotlin.reflect.KFunction
class SessionScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 1 from the text constructor, 0 from the view-model
     * constructor.
     */
    val match: Int
    /**
     * Holds the modifier when match is 1, or the session view model when match is 0.
     */
    val startKey: Any?
    val sequencePattern: Any?
    val appState: Any?
    val eventType: Any?

    constructor(changed: Int, modifier: Modifier, firstText: String, secondText: String, thirdText: String) {
        // The changed argument is not stored; the match-1 branch passes updateChangedFlags(1) to
        // InfoText instead.
        match = 1
        startKey = modifier
        sequencePattern = firstText
        appState = secondText
        eventType = thirdText
    }

    /**
     * Compose calls this with the composer and an integer of changed flags; both arrive untyped
     * and each branch casts them.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (this.match) {
            0 -> {
                // These casts rely on the view-model constructor having filled the slots in this
                // order.
                val sessionViewModel = this.startKey as SessionViewModel
                val bodyTrackingEnabled = this.sequencePattern as MutableState<*>
                val captureImageUrl = this.appState as MutableIntState

                val onNavigateToHome = this.eventType as s0_2

                val composer = composerValue as Composer
                val changed = changedValue as Int

                // The body runs when the low two bits of changed are not exactly 2, or when the
                // composer decides it must run anyway; otherwise the group is skipped.
                if (composer.shouldExecute((changed and 0x3) != 2, changed and 0x1)) {
                    // Emits the layout node and sets its measure policy, locals, key hash and modifier
                    val boxModifier = Modifier.fillMaxSize()
                    val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                    // A missing applier is treated as an error before any node is started.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // The node start, the property updates and the endNode at the bottom must stay
                    // paired; the controls and button composed in between become children of this
                    // node.
                    composer.startReusableNode()
                    // A new node is created from the factory only while inserting; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The key hash is written only for a new node or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

                    // isActive is read on every execution of this body, so its current value
                    // reaches SessionControls.
                    val isActive = sessionViewModel.isActive.value
                    val firstChanged = composer.changedInstance(sessionViewModel)
                    var firstAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Each remembered callback is rebuilt only when its captured instance changed
                    // or its slot still holds Composer.Empty; remembered slots are positional, so
                    // these reads must keep the same order on every composition.
                    if (firstChanged || firstAction == empty) {
                        firstAction = Fx.g_2(sessionViewModel, 4)
                        composer.updateRememberedValue(firstAction)
                    }
                    // The remembered values are cast to function references and then to Function0,
                    // so they must be callables that take no arguments.
                    val firstActionReference = firstAction as KFunction<*>
                    val secondChanged = composer.changedInstance(sessionViewModel)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction == empty) {
                        secondAction = Fx.h_2(sessionViewModel, 7)
                        composer.updateRememberedValue(secondAction)
                    }
                    val secondActionReference = secondAction as KFunction<*>
                    val bodyTracking = bodyTrackingEnabled.value as Boolean
                    val intValue = captureImageUrl.s()
                    val onFirstAction = firstActionReference as Function0<*>
                    val onSecondAction = secondActionReference as Function0<*>
                    val bodyTrackingChanged = composer.changedInstance(bodyTrackingEnabled)
                    var onBodyTrackingChange = composer.rememberedValue()
                    // This callback is keyed on the state object, not on its value, so toggling
                    // the value keeps the same callback.
                    if (bodyTrackingChanged || onBodyTrackingChange == empty) {
                        onBodyTrackingChange = MH.A_2(bodyTrackingEnabled, 1)
                        composer.updateRememberedValue(onBodyTrackingChange)
                    }
                    SessionControlsKt.SessionControls(
                        null, isActive, null, null, bodyTracking, intValue, false, null, null, null, null, false,
                        null, onFirstAction, onSecondAction, null, onBodyTrackingChange as Function1<*, *>, false,
                        null, null, composer, 0, 958413
                    )
                    val alignment = Alignment.BottomCenter
                    val alignedModifier = t0.n_2.a.e(Modifier, alignment)
                    // The click handler captures both the home callback and the view model, so a
                    // change to either one rebuilds it.
                    val navigationChanged = composer.changedInstance(onNavigateToHome) or composer.changedInstance(sessionViewModel)
                    var onButtonClick = composer.rememberedValue()
                    if (navigationChanged || onButtonClick == empty) {
                        onButtonClick = IA.H_2(2, onNavigateToHome, sessionViewModel)
                        composer.updateRememberedValue(onButtonClick)
                    }
                    // The colour comes from the LocalAppColors composition local, so the button
                    // follows the current theme.
                    OverlayButtonKt.OverlayButton(
                        alignedModifier,
                        onButtonClick as Function0<*>,
                        (composer.consume(LocalAppColors) as AppColors).overlayButton,
                        composer,
                        0,
                        0
                    )
                    // Closes the node opened by startReusableNode.
                    composer.endNode()
                } else {
                    // A skipped composition keeps the box and children emitted before.
                    composer.skipToGroupEnd()
                }


            }
            else -> {
                // Text branch: casts the slots filled by the text constructor.
                val modifier = startKey as Modifier
                val firstText = sequencePattern as String
                val secondText = appState as String
                val thirdText = eventType as String
                val composer = composerValue as Composer
                // The changed value is cast but not used; InfoText always gets
                // updateChangedFlags(1).
                changedValue as Int
                InfoTextKt.InfoText(updateChangedFlags(1), composer, modifier, firstText, secondText, thirdText)
            }
        }
        // Both branches return Unit.
        return Unit
    }

    /**
     * The four arguments go to startKey, sequencePattern, appState and eventType in that order,
     * which the match-0 branch of invoke relies on.
     */
    constructor(
        sessionViewModel: SessionViewModel,
        bodyTrackingEnabled: MutableState<*>,
        captureImageUrl: MutableIntState,
        onNavigateToHome: s0_2
    ) {
        match = 0
        startKey = sessionViewModel
        sequencePattern = bodyTrackingEnabled
        appState = captureImageUrl
        eventType = onNavigateToHome
    }
}
