/*
 * Stores the arguments of one MessageCard call and replays them: when invoked with a Composer, it
 * calls MessageCard with the same modifier, ints, strings, style, long and action, passing
 * updateChangedFlags(1) as the changed word and the stored $$dirty as the last argument.
 */
package app.compose.chip;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ChipContent implements Function2 {
  public final TextStyle $items;
  public final Function0 $action;
  public final String $style;
  public final int $opponent;
  public final long $alpha;
  public final String $data;
  public final Modifier $modifier;
  public final int $$dirty;

  public ChipContent(Modifier modifier2, int i, String str, TextStyle textLayoutParams, String str2, long j, Function0 function0, int i2, int i3) {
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
    // Only a null check on the second argument, which throws NullPointerException on null; its
    // value is otherwise unused.
    obj2.getClass();
    MessageCardKt.MessageCard($modifier, $opponent, $style, $items, $data, $alpha, $action, $this$invoke, RecomposeScopeImplKt.updateChangedFlags(1), $$dirty);
    return Unit.INSTANCE;
  }
}
