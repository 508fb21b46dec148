package app.metrics2

import S0.F1_2
import academy.survey.ui.PreviousActionReference
import academy.survey.ui.SurveyActionReference
import app.compose.screen.ThemeLocals
import app.compose.theme.AppColors
import app.pair.actionBarPadding
import app.stories.StoriesScreenState
import app.stories.StoryActionReference
import app.ui.compose.MethodReferenceAction
import app.util.AppUtilsKt
import app.ui.dimens11.Dimens
import app.ui.components4.StoryPlayerActions
import app.ui.components4.WeightedRow
import t0.E0_2
import t0.q0_2

class FenriTixCardContent(
    val state: StoriesScreenState,
    val index: Int,
    val content: a1.i_2
) : (S0.o, Int) -> Unit {

    override fun invoke(composer: S0.o, changed: Int) {
        // Only the low two bits of changed are used. The second argument is false exactly when
        // they equal 2; for example, changed = 6 gives 6 and 3 = 2.
        if (composer.r(changed and 1, (changed and 3) != 2)) {
            // Outer node: progress indicator followed by a node hosting the content
            val columnModifier = actionBarPadding(E0_2.c)
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                h1.e_2.a_2.n,
                composer,
                48
            )
            // Long.hashCode folds the 64-bit value into an Int as (value xor (value ushr
            // 32)).toInt().
            val columnKeyHash = java.lang.Long.hashCode(composer.m())
            val columnLocals = composer.p()
            val columnMaterialized = h1.j_2.c(composer, columnModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6
            if (composer.l() == null) {
                D.a_2.i()
            }
            composer.F()
            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }
            // These setters are captured once and reused for the inner node, so both nodes get the
            // same steps in the same order: measure policy, locals, key hash, modifier.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            F1_2.c(composer, setLocals, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only when h() is true or z() differs from columnKeyHash, so
            // an unchanged hash is not written again.
            if (composer.h() || composer.z() != columnKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            F1_2.c(composer, setModifier, columnMaterialized)

            val modifierCompanion = h1.k_2.a_2.a
            val progressModifier = q0_2.h(
                q0_2.j(E0_2.e(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, Dimens.bottomSpacing, 7),
                Dimens.horizontalSpacing,
                0.0F,
                2
            )
            val storyCount = state.storyCount
            // The value read from state.progress must be a Number, otherwise the cast throws. Any
            // numeric type is narrowed to Float.
            val progressValue = (N3.b_2.c(state.progress, composer).value as Number).toFloat()
            val localColors = ThemeLocals.LocalColors
            // Both colours come from the same LocalColors lookup, which must hold an AppColors or
            // the cast throws.
            val indicatorColor = (composer.N(localColors) as AppColors).indicatorColor
            val indicatorTrackColor = (composer.N(localColors) as AppColors).indicatorTrackColor
            WeightedRow(
                progressModifier,
                0.0F,
                storyCount,
                index,
                progressValue,
                indicatorColor,
                indicatorTrackColor,
                composer,
                0,
                2
            )

            // Inner node hosting the content
            val boxPolicy = t0.i_2.d(h1.e_2.a_2.a, false)
            // This hash is recomputed for the inner node instead of reusing columnKeyHash.
            val boxKeyHash = java.lang.Long.hashCode(composer.m())
            val boxLocals = composer.p()
            val boxMaterialized = h1.j_2.c(composer, modifierCompanion)
            if (composer.l() == null) {
                D.a_2.i()
            }
            composer.F()
            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }
            F1_2.c(composer, setMeasurePolicy, boxPolicy)
            F1_2.c(composer, setLocals, boxLocals)
            if (composer.h() || composer.z() != boxKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            F1_2.c(composer, setModifier, boxMaterialized)

            // Actions are remembered and recreated only when the state changes
            val empty = S0.o.a_2.a
            val nextChanged = composer.C(state)
            var onNext = composer.z()
            // Each of the four blocks rebuilds its action when C(state) reports a change or z()
            // returns the empty sentinel, and stores the new one with s().
            if (nextChanged || onNext == empty) {
                onNext = StoryActionReference(0, state, StoriesScreenState::class.java, "onNext", "onNext(Z)V", 0, 0)
                composer.s(onNext)
            }
            // This is an unchecked cast, so whatever z() returned must be a () -> Unit.
            val nextAction = onNext as () -> Unit
            val previousChanged = composer.C(state)
            var previous = composer.z()
            if (previousChanged || previous == empty) {
                previous = PreviousActionReference(state, 3)
                composer.s(previous)
            }
            val previousAction = previous as () -> Unit
            val surveyChanged = composer.C(state)
            var survey = composer.z()
            if (surveyChanged || survey == empty) {
                survey = SurveyActionReference(state, 6)
                composer.s(survey)
            }
            val surveyAction = survey as () -> Unit
            val referenceChanged = composer.C(state)
            var reference = composer.z()
            if (referenceChanged || reference == empty) {
                reference = MethodReferenceAction(state, 6)
                composer.s(reference)
            }
            val referenceAction = reference as () -> Unit
            // Argument order is next, previous, survey, reference; swapping any two wires a
            // control to the wrong action.
            val actions = StoryPlayerActions(nextAction, previousAction, surveyAction, referenceAction)
            content.invoke(t0.n_2.a, index, actions, composer, 6)
            // There is one t() call for each of the two nodes set up above, inner first and then
            // outer.
            composer.t()
            composer.t()
        } else {
            composer.H()
        }
    }
}
