/*
 * Replays an InfoCard call: the title, timeout, subtitle, enabled flag, image list and dismiss
 * callback captured in the constructor go back to InfoCard together with the invoking Composer, a
 * changed word and the stored $$default word.
 */
package app.compose.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function3;

import java.util.List;

public final class DialogContent implements Function2 {
  public final int $$changed;
  public final long $timeoutMillis;
  public final Function3 $onDismiss;
  public final boolean $enabled;
  public final String $title;
  public final List $images;
  public final int $$default;
  public final String $subtitle;
  public DialogContent(String str, long j, String str2, boolean z, List list, Function3 function3, int i, int i2) {
    $timeoutMillis = j;
    $$changed = i;
    $images = list;
    $enabled = z;
    $title = str;
    $subtitle = str2;
    $onDismiss = function3;
    $$default = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $this$invoke = (Composer)obj;
    obj2.getClass();
    // The lowest bit of the stored changed word is set before updateChangedFlags; a stored
    // $$changed of 6 becomes 7, while 7 stays 7.
    int $changed = RecomposeScopeImplKt.updateChangedFlags(1 | $$changed);
    InfoCardKt.InfoCard($title, $timeoutMillis, $subtitle, $enabled, $images, $onDismiss, $this$invoke, $changed, $$default);
    return Unit.INSTANCE;
  }
}
