/*
 * Replays ThemeLocals.screenContent with the stored int, TextLookup and ComposableLambda, the
 * invoking Composer, a fixed changed word and the stored $mode$delegate int.
 */
package app.compose.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.lookup.TextLookup;

public final class ScreenLambda implements Function2 {
  public final int $content;
  public final ComposableLambda $topBar;
  public final TextLookup $prompt;
  public final int $mode$delegate;

  public ScreenLambda(int i2, TextLookup textLookup, ComposableLambda composableLambda, int i3, int i4) {
    $prompt = textLookup;
    $content = i2;
    $topBar = composableLambda;
    $mode$delegate = i4;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The second argument must be a Number, or the cast throws; it is read and discarded.
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // The changed word is a constant, not taken from any constructor argument, so every replay
    // passes the same value.
    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(385);
    ThemeLocals.screenContent(
      $content,
      $prompt,
      $topBar,
      composer,
      $changed1, $mode$delegate);
    return Unit.INSTANCE;
  }
}
