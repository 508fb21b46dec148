/*
 * Holds the arguments of an IconButtonKt.IconButton call and replays it as a Function2 taking a
 * Composer and an Integer, returning Unit.
 */
package app.ui.buttons;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ComposeSizedInvoker implements Function2 {
  public final Modifier $modifier;
  public final int $interactionSource;
  public final long $shape;
  public final boolean $border;
  public final float $backgroundColor;
  public final Function0 $onClickLabel;
  public final int $changed;
  public final int $bitfield0;

  /**
   * interactionSource is stored as an int and shape as a long; z goes to $border, f to
   * $backgroundColor, function0 to $onClickLabel, i to $changed and i2 to $bitfield0.
   */
  public ComposeSizedInvoker(Modifier modifier, int interactionSource, long shape, boolean z, float f, Function0 function0, int i, int i2) {
    this.$modifier = modifier;
    this.$interactionSource = interactionSource;
    this.$shape = shape;
    this.$border = z;
    this.$backgroundColor = f;
    this.$onClickLabel = function0;
    this.$changed = i;
    this.$bitfield0 = i2;
  }

  /**
   * obj2 is only checked to be a non-null Integer; a wrong type throws ClassCastException before
   * IconButton runs.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    // All eight stored values are forwarded in constructor order with the composer from obj.
    // $changed has its low bit set before RecomposeScopeImplKt.updateChangedFlags.
    IconButtonKt.IconButton(this.$modifier, this.$interactionSource, this.$shape, this.$border, this.$backgroundColor, this.$onClickLabel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$bitfield0);
    return Unit.INSTANCE;
  }
}
