package app.dashboard.callbacks;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards to pairInfoSheet. A non-Integer changedArg throws ClassCastException. The flags sent
 * are always built from 1.
 */
public final class InAppMessageDismissLambda implements Function2 {
   public final boolean enabled;
   public final Function0 onDismiss;
    public InAppMessageDismissLambda(int flags, Function0 onDismiss, boolean enabled) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      HomeScreenKt.pairInfoSheet(enabled, onDismiss, composer, changed);
      return Unit.INSTANCE;
   }
}
