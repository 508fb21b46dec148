package app.ui.buttons;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

public final class ComposeShapedInvoker implements o {
  public final k_2 $modifier;
  public final String $description;
  public final boolean $backgroundColor;
  public final float $shape;
  public final float $color;
  public final long $border;
  public final long $contentColor;
  public final Function0 $onClickLabel;
  public final int $changed;
  public final int $bitfield0;

  public ComposeShapedInvoker(k_2 modifier, String str, boolean z, float f, float f2, long j, long j2, Function0 function0, int i, int i2) {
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
   * The second argument must be an Integer, and only its type is checked.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    // All ten stored values are forwarded in constructor order with the composer from obj.
    // $changed has its low bit set before h_2.j.
    TextButtonKt.TextButton(this.$modifier, this.$description, this.$backgroundColor, this.$shape, this.$color, this.$border, this.$contentColor, this.$onClickLabel, (S0.o) obj, h_2.j(this.$changed | 1), this.$bitfield0);
    return F_2.a;
  }
}
