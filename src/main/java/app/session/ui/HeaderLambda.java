package app.session.ui;

import SJ.F_2;

import app.health.MoveDiscoveryViewModel;

public final class HeaderLambda implements iK.o {
   public final MoveDiscoveryViewModel viewModel;
   public final boolean isLoading;

   public HeaderLambda(MoveDiscoveryViewModel viewModel, boolean isLoading, int ignored) {
      this.viewModel = viewModel;
      this.isLoading = isLoading;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      S0.o composer = (S0.o)composerObject;
      ((Integer)changedObject).intValue();

        // Renders the home content from the captured view model and loading flag. The flag is
        // fixed when this instance is built.
        ContentScreenKt.HomeContent(viewModel, isLoading, composer, Bp.h_2.j(1));
          return F_2.a;
   }
}
