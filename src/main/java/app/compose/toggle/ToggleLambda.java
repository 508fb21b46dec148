/*
 * Replays WearableStatusIcon with four stored booleans, a boxed Integer count and a long timeout,
 * plus the invoking Composer and updateChangedFlags(1).
 */
package app.compose.toggle;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
  public final long $timeoutMillis;
  public final boolean $enabled;
  public final boolean $error;
  public final boolean $checked;
  public final boolean $discovering;
  public final Integer $count;
  public ToggleLambda(boolean z, boolean z2, boolean z3, boolean z4, Integer num, long j, int i) {
    $count = num;
    $error = z;
    $enabled = z2;
    $discovering = z3;
    $checked = z4;
    $timeoutMillis = j;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $this$invoke = (Composer)obj;
    obj2.getClass();
    // The booleans go out as error, enabled, discovering, checked, matching the constructor's z,
    // z2, z3, z4; $count can hold null and nothing here checks it.
    ConnectionStatusKt.WearableStatusIcon($error, $enabled, $discovering, $checked, $count, $timeoutMillis, $this$invoke, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
