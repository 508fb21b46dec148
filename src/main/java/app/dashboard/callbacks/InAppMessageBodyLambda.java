package app.dashboard.callbacks;

import move.home.MoveHomeViewModel;

import SJ.F_2;

import function.o;

import androidx.lifecycle.B_2;

/**
 * Forwards to homeScreen with the captured owner, view model and enabled flag. The flags passed
 * are always built from 1.
 */
public final class InAppMessageBodyLambda implements o {
   public final B_2 lifecycleOwner;
   public final MoveHomeViewModel viewModel;
   public final boolean enabled;
   public InAppMessageBodyLambda(B_2 lifecycleOwner, MoveHomeViewModel viewModel, boolean enabled, int index) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      ((Integer)changedArg).intValue();
      int changed = Bp.h_2.j(1);
      HomeScreenKt.homeScreen(lifecycleOwner, viewModel, enabled, composer, changed);
      return F_2.a;
   }
}
