package app.compose.lambda

import S0.F1_2
import S0.o
import S0.r0_2
import S0.s0_2
import S0.t0_2
import app.session.SessionViewModel
import app.session.controls.OverlayButtonKt
import app.session.controls.SessionControlsKt
import app.theme.AppColors
import app.theme.LocalAppColors
import com.talratix.guarda.cv.session.ui.components.InfoTextKt
import kotlin.reflect.KFunction
import t0.E0_2

/**
 * One class serves two composable bodies chosen by match: 0 draws the session screen, any other
 * value draws InfoText. The four fields hold different types per variant and are cast on use, so a
 * field set by the wrong constructor fails with ClassCastException.
 */
class SessionScreenLambda : Function2<Any?, Any?, Any?> {
    val match: Int
    val startKey: Any?
    val sequencePattern: Any?
    val appState: Any?
    val eventType: Any?

    constructor(changed: Int, modifier: h1.k_2, firstText: String, secondText: String, thirdText: String) {
        // Any non-zero match takes the InfoText branch; this constructor stores a modifier and
        // three strings.
        match = 1
        startKey = modifier
        sequencePattern = firstText
        appState = secondText
        eventType = thirdText
    }

    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (this.match) {
            0 -> {
                val sessionViewModel = this.startKey as SessionViewModel
                val bodyTrackingEnabled = this.sequencePattern as t0_2<*>
                val captureImageUrl = this.appState as r0_2

                val onNavigateToHome = this.eventType as s0_2

                val composer = composerValue as o
                val changed = changedValue as Int

                // The low two bits of changed go to composer.r; when it returns false, the else
                // branch calls H() and nothing is emitted.
                if (composer.r(changed and 0x1, (changed and 0x3) != 2)) {
                    // Emits the layout node and sets its measure policy, locals, key hash and modifier
                    val boxModifier = E0_2.c
                    val measurePolicy = t0.i_2.d(h1.e_2.a_2.a, false)
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap = composer.p()
                    val materializedModifier = h1.j_2.c(composer, boxModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                    // The node cannot be emitted without l(); a null result calls D.a_2.i() and
                    // then ends in NullPointerException.
                    if (composer.l() == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.F()
                    // On insert a new node is built from nodeFactory; otherwise q() reuses the
                    // existing one.
                    if (composer.h()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The key hash is written only on first insert or when the stored value
                    // differs.
                    if (composer.h() || composer.z() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

                    val isActive = sessionViewModel.isActive.value
                    // Remembered slots are read in this fixed order on every pass; adding,
                    // removing or reordering a z() read shifts which stored value each read
                    // returns.
                    val firstChanged = composer.O(sessionViewModel)
                    var firstAction = composer.z()
                    val empty = o.a_2.a
                    // A callback is rebuilt only when its input changed or its slot still holds
                    // the empty marker, so its identity stays stable across passes.
                    if (firstChanged || firstAction == empty) {
                        firstAction = Fx.g_2(sessionViewModel, 4)
                        composer.s(firstAction)
                    }
                    val firstActionReference = firstAction as KFunction<*>
                    val secondChanged = composer.O(sessionViewModel)
                    var secondAction = composer.z()
                    if (secondChanged || secondAction == empty) {
                        secondAction = Fx.h_2(sessionViewModel, 7)
                        composer.s(secondAction)
                    }
                    val secondActionReference = secondAction as KFunction<*>
                    val bodyTracking = bodyTrackingEnabled.value as Boolean
                    val intValue = captureImageUrl.s()
                    val onFirstAction = firstActionReference as Function0<*>
                    val onSecondAction = secondActionReference as Function0<*>
                    val bodyTrackingChanged = composer.O(bodyTrackingEnabled)
                    var onBodyTrackingChange = composer.z()
                    if (bodyTrackingChanged || onBodyTrackingChange == empty) {
                        onBodyTrackingChange = MH.A_2(bodyTrackingEnabled, 1)
                        composer.s(onBodyTrackingChange)
                    }
                    SessionControlsKt.SessionControls(
                        null, isActive, null, null, bodyTracking, intValue, false, null, null, null, null, false,
                        null, onFirstAction, onSecondAction, null, onBodyTrackingChange as Function1<*, *>, false,
                        null, null, composer, 0, 958413
                    )
                    val alignment = h1.e_2.a_2.h
                    val alignedModifier = t0.n_2.a.e(h1.k_2.a_2.a, alignment)
                    // or, not ||, so both O() calls always run and both inputs are recorded every
                    // pass.
                    val navigationChanged = composer.O(onNavigateToHome) or composer.O(sessionViewModel)
                    var onButtonClick = composer.z()
                    if (navigationChanged || onButtonClick == empty) {
                        onButtonClick = IA.H_2(2, onNavigateToHome, sessionViewModel)
                        composer.s(onButtonClick)
                    }
                    OverlayButtonKt.OverlayButton(
                        alignedModifier,
                        onButtonClick as Function0<*>,
                        (composer.N(LocalAppColors) as AppColors).overlayButton,
                        composer,
                        0,
                        0
                    )
                    // Closes the node opened by F(); the two calls must stay paired.
                    composer.t()
                } else {
                    composer.H()
                }


            }
            else -> {
                val modifier = startKey as h1.k_2
                val firstText = sequencePattern as String
                val secondText = appState as String
                val thirdText = eventType as String
                val composer = composerValue as o
                // Only the cast is kept; the changed flags are not used by this branch.
                changedValue as Int
                InfoTextKt.InfoText(Bp.h_2.j(1), composer, modifier, firstText, secondText, thirdText)
            }
        }
        return Unit
    }

    constructor(
        sessionViewModel: SessionViewModel,
        bodyTrackingEnabled: t0_2<*>,
        captureImageUrl: r0_2,
        onNavigateToHome: s0_2
    ) {
        // match 0 selects the session screen branch; field types must match the casts there.
        match = 0
        startKey = sessionViewModel
        sequencePattern = bodyTrackingEnabled
        appState = captureImageUrl
        eventType = onNavigateToHome
    }
}
