/*
 * Holds the ten arguments of a TextButtonKt.TextButton call and replays it as a Function2: invoke
 * takes the Composer as its first argument and an Integer as its second, and returns Unit.
 */
package app.ui.buttons;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ComposeShapedInvoker implements Function2 {
  public final Modifier $modifier;
  public final String $description;
  public final boolean $backgroundColor;
  public final float $shape;
  public final float $color;
  public final long $border;
  public final long $contentColor;
  public final Function0 $onClickLabel;
  public final int $changed;
  public final int $bitfield0;

  /**
   * Positional mapping: str to $description, z to $backgroundColor, f to $shape, f2 to $color, j
   * to $border, j2 to $contentColor, function0 to $onClickLabel, i to $changed, i2 to $bitfield0.
   */
  public ComposeShapedInvoker(Modifier modifier, String str, boolean z, float f, float f2, long j, long j2, Function0 function0, int i, int i2) {
    this.$modifier = modifier;
    this.$description = str;
    this.$backgroundColor = z;
    this.$shape = f;
    this.$color = f2;
    this.$border = j;
    this.$contentColor = j2;
    this.$onClickLabel = function0;
    this.$changed = i;
    this.$bitfield0 = i2;
  }

  /**
   * A null or non-Integer second argument throws before TextButton runs.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    // All ten stored values are forwarded in constructor order with the composer from obj.
    // $changed has its low bit set before RecomposeScopeImplKt.updateChangedFlags.
    TextButtonKt.TextButton(this.$modifier, this.$description, this.$backgroundColor, this.$shape, this.$color, this.$border, this.$contentColor, this.$onClickLabel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$bitfield0);
    return Unit.INSTANCE;
  }
}
