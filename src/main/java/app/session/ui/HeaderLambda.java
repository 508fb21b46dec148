/*
 * Calls ContentScreenKt.HomeContent with a stored MoveDiscoveryViewModel and loading flag whenever
 * a Composer is supplied.
 */
package app.session.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.health.MoveDiscoveryViewModel;

public final class HeaderLambda implements Function2 {
   public final MoveDiscoveryViewModel viewModel;
   public final boolean isLoading;

   public HeaderLambda(MoveDiscoveryViewModel viewModel, boolean isLoading, int ignored) {
      this.viewModel = viewModel;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();

        // No caller flags are stored here, so the constant 1 always goes to updateChangedFlags,
        // unlike the lambdas that keep a changed value.
        ContentScreenKt.HomeContent(viewModel, isLoading, composer, RecomposeScopeImplKt.updateChangedFlags(1));
          return Unit.INSTANCE;
   }
}
