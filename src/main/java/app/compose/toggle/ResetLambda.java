/*
 * Replays ConnectionStatusRoute with the stored B_2 owner and Modifier, the invoking Composer,
 * updateChangedFlags(1) and the stored $$changed1 int taken from the constructor's last argument.
 */
package app.compose.toggle;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.B_2;

public final class ResetLambda implements Function2 {
  public final int $$changed1;
  public final Modifier $modifier;
  public final B_2 $owner;
  public ResetLambda(B_2 lifecycleOwner, Modifier modifier2, int i, int i2) {
    $owner = lifecycleOwner;
    $modifier = modifier2;
    $$changed1 = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $this$invoke = (Composer)obj;
    // Null check only; the second argument's value is not used.
    obj2.getClass();
    ConnectionStatusKt.ConnectionStatusRoute($owner, $modifier, $this$invoke, RecomposeScopeImplKt.updateChangedFlags(1), $$changed1);
    return Unit.INSTANCE;
  }
}
