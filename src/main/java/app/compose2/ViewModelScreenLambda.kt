/*
 * Composes the class workout screen on a full-screen box painted with the theme's classBackground
 * color. A ClassWorkoutViewModel is obtained from the owner returned while the box's modifier is
 * set. A remembered BannerViewModel block, built from the view model, the current LifecycleOwner
 * and the navigation observer, is passed to S0.X_2.d together with the view model.
 * ClassWorkoutScreen then receives the same view model. The order matters: open the box, resolve
 * the owner and view model inside it, remember the effect, compose the screen, and close the box
 * with endNode last.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import app.outline.keyhash.CompositeKeyHashOutline
import app.outline.owner.ViewModelOwnerOutline
import colors.AppColors
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals
import app.ui.lambdas.ClassWorkoutScreenKt
import app.workout.whiteboard.ClassWorkoutViewModel
public class ViewModelScreenLambda(public val workout: ActivityNavigationObserver) : Function4<Any, Any, Any, Any, Any> {
    override operator fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val composer = p3 as Composer
        SystemBarsEffect.applySystemBarsAppearance(0, 15, composer, false, false)
        // Colors are read from LocalAppColors with composer.consume, so the background follows the
        // theme in effect at this point of the composition.
        val backgroundModifier = Modifier.fillMaxSize().background((composer.consume(ThemeLocals.LocalAppColors) as AppColors).classBackground, RectangleShape)
        val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
        val keyHash = composer.compositeKeyHashCode.hashCode()
        val locals = composer.currentCompositionLocalMap
        val modifier = h1.j_2.c(composer, backgroundModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            D.a_2.i()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        F1_2.c(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
        F1_2.c(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CompositeKeyHashOutline.update(keyHash, composer, keyHash, setKeyHash)
        }
        val owner = ViewModelOwnerOutline.setModifierAndGetOwner(
            composer,
            modifier,
            ComposeUiNode.SetModifier,
            1890788296,
            composer
        )
        // Without an owner no view model is looked up, and the lambda stops with
        // IllegalStateException instead of composing the screen.
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val factory = J3.a_2.a(owner, composer)
        composer.startReplaceableGroup(1729797275)
        // Owners that implement HasDefaultViewModelProviderFactory supply their own creation
        // extras. Any other owner falls back to P3.a_2.a_3.b.
        val extras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            P3.a_2.a_3.b
        }
        val viewModel = Q3.c_2.b(ClassWorkoutViewModel::class.java, owner, null, factory, extras, composer)
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        // The view model is cast to BaseStateViewModel for the effect and cast back to
        // ClassWorkoutViewModel for the screen. A view model of any other type throws
        // ClassCastException.
        val stateViewModel = viewModel as BaseStateViewModel
        val lifecycleOwner: LifecycleOwner = composer.consume(N3.c_2.a)
        // The non-short-circuit or runs composer.changed for every input on each composition. Each
        // input therefore keeps its own slot, and none is skipped when an earlier one already
        // reported a change.
        val changed = composer.changed(stateViewModel) or composer.changed(lifecycleOwner)
        val navigator = workout
        val anyChanged = changed or composer.changed(navigator)
        // Remembered effect block, recreated when its inputs change.
        var effect = composer.rememberedValue()
        // The effect is rebuilt when the view model, lifecycle owner or navigator is reported
        // changed, or when the stored value equals Composer.Empty.
        if (anyChanged || effect == Composer.Empty) {
            effect = BannerViewModel(stateViewModel, lifecycleOwner, navigator, null)
            composer.updateRememberedValue(effect)
        }
        S0.X_2.d(composer, effect as Function2<*, *, *>, stateViewModel)
        ClassWorkoutScreenKt.ClassWorkoutScreen(stateViewModel as ClassWorkoutViewModel, composer, 0)
        // Closes the single box opened above. ClassWorkoutScreen, composed before this call, is
        // its child.
        composer.endNode()
        return Unit
    }
}
