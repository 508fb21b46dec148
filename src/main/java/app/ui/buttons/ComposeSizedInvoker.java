package app.ui.buttons;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

public final class ComposeSizedInvoker implements o {
  public final k_2 $modifier;
  public final int $interactionSource;
  public final long $shape;
  public final boolean $border;
  public final float $backgroundColor;
  public final Function0 $onClickLabel;
  public final int $changed;
  public final int $bitfield0;

  public ComposeSizedInvoker(k_2 modifier, int interactionSource, long shape, boolean z, float f, Function0 function0, int i, int i2) {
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
   * The second argument must be an Integer, and only its type is checked.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    // All eight stored values are forwarded in constructor order with the composer from obj.
    // $changed has its low bit set before h_2.j.
    IconButtonKt.IconButton(this.$modifier, this.$interactionSource, this.$shape, this.$border, this.$backgroundColor, this.$onClickLabel, (S0.o) obj, h_2.j(this.$changed | 1), this.$bitfield0);
    return F_2.a;
  }
}
