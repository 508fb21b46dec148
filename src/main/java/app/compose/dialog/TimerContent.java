/*
 * Replays InfoIcon with the stored icon int, changed word, dirty word and long radius, in the
 * order InfoIcon takes them.
 */
package app.compose.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimerContent implements Function2 {
  public final int $icons;
  public final long $radius;
  public final int $$dirty;
  public final int $$changed;

  public TimerContent(int i, int i2, int i3, long j) {
    $icons = i;
    $radius = j;
    $$changed = i2;
    $$dirty = i3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $this$invoke = (Composer)obj;
    obj2.getClass();
    // A stored $$changed of 0 becomes 1 before updateChangedFlags, while $$dirty is passed on
    // unchanged.
    int $changed = RecomposeScopeImplKt.updateChangedFlags(1 | $$changed);
    InfoCardKt.InfoIcon($icons, $changed, $$dirty, $radius, $this$invoke);
    return Unit.INSTANCE;
  }
}
