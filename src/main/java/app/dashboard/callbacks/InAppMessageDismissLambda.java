package app.dashboard.callbacks;

import SJ.F_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Forwards to pairInfoSheet. A non-Integer changedArg throws ClassCastException. The flags sent
 * are always built from 1.
 */
public final class InAppMessageDismissLambda implements o {
   public final boolean enabled;
   public final Function0 onDismiss;
    public InAppMessageDismissLambda(int flags, Function0 onDismiss, boolean enabled) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      S0.o composer = (S0.o)composerArg;
      ((Integer)changedArg).intValue();
      int changed = Bp.h_2.j(1);
      HomeScreenKt.pairInfoSheet(enabled, onDismiss, composer, changed);
      return F_2.a;
   }
}
