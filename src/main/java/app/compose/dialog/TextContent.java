/*
 * Replays InfoTitle with the stored int, string and boolean, the int first given its lowest bit
 * and passed through updateChangedFlags.
 */
package app.compose.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
  public final int $h1$inlined;
  public final String $spacing;
  public final boolean $bottom;
  public TextContent(int i, String str, boolean z) {
    $h1$inlined = i;
    $spacing = str;
    $bottom = z;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $this$invoke = (Composer)obj;
    ((Number)obj2).intValue();
    // The second argument was only cast to Number and read, so a non-Number throws
    // ClassCastException; its value is discarded.
    InfoCardKt.InfoTitle(RecomposeScopeImplKt.updateChangedFlags(1 | $h1$inlined), $this$invoke, $spacing, $bottom);
    return Unit.INSTANCE;
  }
}
