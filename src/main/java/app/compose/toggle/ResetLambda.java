package app.compose.toggle;

import androidx.lifecycle.B_2;
import function.Function2;
import modifier.Modifier2;
import results.Unit;
import runtime.Composer;
import ui.common.PermissionEffects;

/**
 * Composable callback that calls ConnectionStatusRoute with the captured lifecycle owner, modifier
 * and $$changed1.
 */
public final class ResetLambda implements Function2 {
  public final int $$changed1;
  public final Modifier2 $modifier;
  public final B_2 $owner;
  public ResetLambda(B_2 lifecycleOwner, Modifier2 modifier2, int i, int i2) {
    $owner = lifecycleOwner;
    $modifier = modifier2;
    $$changed1 = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $this$invoke = (Composer)obj;
    // A null second argument throws NullPointerException here.
    obj2.getClass();
    ConnectionStatusKt.ConnectionStatusRoute($owner, $modifier, $this$invoke, PermissionEffects.$changed(1), $$changed1);
    return Unit.INSTANCE;
  }
}
