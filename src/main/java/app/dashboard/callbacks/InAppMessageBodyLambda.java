/*
 * Function object that recomposes HomeScreenKt.homeScreen with the captured lifecycle owner, view
 * model and enabled flag, ignoring the changed value it receives and passing a forced one instead.
 */
package app.dashboard.callbacks;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import move.home.MoveHomeViewModel;



import androidx.lifecycle.B_2;

public final class InAppMessageBodyLambda implements Function2 {
   public final B_2 lifecycleOwner;
   public final MoveHomeViewModel viewModel;
   public final boolean enabled;
   /**
    * The index argument is not stored, so it has no effect on invoke.
    */
   public InAppMessageBodyLambda(B_2 lifecycleOwner, MoveHomeViewModel viewModel, boolean enabled, int index) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      HomeScreenKt.homeScreen(lifecycleOwner, viewModel, enabled, composer, changed);
      return Unit.INSTANCE;
   }
}
