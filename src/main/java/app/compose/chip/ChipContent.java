package app.compose.chip;

import androidx.compose.ui.text.S_2;
import function.Function2;
import kotlin.jvm.functions.Function0;
import modifier.Modifier2;
import results.Unit;
import runtime.Composer;
import ui.common.PermissionEffects;

/**
 * Composable callback that calls MessageCard with the captured modifier, strings, text layout,
 * long value and action, plus $$dirty.
 */
public final class ChipContent implements Function2 {
  public final S_2 $items;
  public final Function0 $action;
  public final String $style;
  public final int $opponent;
  public final long $alpha;
  public final String $data;
  public final Modifier2 $modifier;
  public final int $$dirty;

  public ChipContent(Modifier2 modifier2, int i, String str, S_2 textLayoutParams, String str2, long j, Function0 function0, int i2, int i3) {
    $modifier = modifier2;
    $opponent = i;
    $style = str;
    $items = textLayoutParams;
    $data = str2;
    $alpha = j;
    $action = function0;
    $$dirty = i3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer $this$invoke = (Composer)obj;
    // A null second argument throws NullPointerException before MessageCard runs.
    obj2.getClass();
    MessageCardKt.MessageCard($modifier, $opponent, $style, $items, $data, $alpha, $action, $this$invoke, PermissionEffects.$changed(1), $$dirty);
    return Unit.INSTANCE;
  }
}
