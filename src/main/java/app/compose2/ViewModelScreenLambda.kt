package app.compose2

import S0.F1_2
import SJ.F_2
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import app.outline.keyhash.CompositeKeyHashOutline
import app.outline.owner.ViewModelOwnerOutline
import app.ui.support.AppColors
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals
import app.ui.lambdas.ClassWorkoutScreenKt
import app.workout.whiteboard.ClassWorkoutViewModel
import t0.E0_2

/**
 * Class workout destination: a full-size box on the classBackground colour, a
 * ClassWorkoutViewModel taken from the nearest owner, a BannerViewModel effect, then
 * ClassWorkoutScreen.
 */
public class ViewModelScreenLambda(public val workout: ActivityNavigationObserver) : iK.q_2<Any, Any, Any, Any, Any> {
    override operator fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val composer = p3 as S0.o
        SystemBarsEffect.applySystemBarsAppearance(0, 15, composer, false, false)
        val backgroundModifier = n0.n_2.c(
            E0_2.c,
            (composer.N(ThemeLocals.LocalAppColors) as AppColors).classBackground,
            RectangleShape
        )
        val measurePolicy = t0.i_2.d(h1.e_2.a_2.a, false)
        val keyHash = composer.m().hashCode()
        val locals = composer.p()
        val modifier = h1.j_2.c(composer, backgroundModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.l() == null) {
            D.a_2.i()
        }
        composer.F()
        if (composer.h()) {
            composer.G(constructor)
        } else {
            composer.q()
        }
        F1_2.c(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        F1_2.c(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.h() || composer.z() != keyHash) {
            CompositeKeyHashOutline.update(keyHash, composer, keyHash, setKeyHash)
        }
        val owner = ViewModelOwnerOutline.setModifierAndGetOwner(
            composer,
            modifier,
            ComposeUiNode.SetModifier,
            1890788296,
            composer
        )
        // Without a view-model store owner this screen fails here, before any view model is
        // requested.
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val factory = J3.a_2.a(owner, composer)
        composer.y(1729797275)
        // Owners with a default factory supply their own creation extras. Any other owner falls
        // back to P3.a_2.a_3.b.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            P3.a_2.a_3.b
        }
        val viewModel = Q3.c_2.b(ClassWorkoutViewModel::class.java, owner, null, factory, extras, composer)
        composer.M()
        composer.M()
        val stateViewModel = viewModel as BaseStateViewModel
        val lifecycleOwner: LifecycleOwner = composer.N(N3.c_2.a)
        // Non-short-circuit or keeps every composer.C call running, including the one for
        // navigator below. With || a true result would skip the rest.
        val changed = composer.C(stateViewModel) or composer.C(lifecycleOwner)
        val navigator = workout
        val anyChanged = changed or composer.C(navigator)
        // Remembered effect block, recreated when its inputs change.
        var effect = composer.z()
        // The effect is rebuilt when the view model, lifecycle owner or navigator is reported
        // changed, or when the stored value equals S0.o.a_2.a.
        if (anyChanged || effect == S0.o.a_2.a) {
            effect = BannerViewModel(stateViewModel, lifecycleOwner, navigator, null)
            composer.s(effect)
        }
        S0.X_2.d(composer, effect as iK.o<*, *, *>, stateViewModel)
        ClassWorkoutScreenKt.ClassWorkoutScreen(stateViewModel as ClassWorkoutViewModel, composer, 0)
        composer.t()
        return F_2.a
    }
}
