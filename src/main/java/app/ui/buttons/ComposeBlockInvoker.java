package app.ui.buttons;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

public final class ComposeBlockInvoker implements o {
  public final k_2 $modifier;
  public final boolean $enabled;
  public final Function0 $onClick;
  public final Function0 $onLongClickLabel;

  /**
   * The int argument is not stored.
   */
  public ComposeBlockInvoker(k_2 modifier, boolean z, Function0 function0, Function0 function02, int i) {
    this.$modifier = modifier;
    this.$enabled = z;
    this.$onClick = function0;
    this.$onLongClickLabel = function02;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    // h_2.j always gets 1 here, whatever value was passed to the constructor.
    PauseResumeButtonKt.PauseResumeButton(this.$modifier, this.$enabled, this.$onClick, this.$onLongClickLabel, (S0.o) obj, h_2.j(1));
    return F_2.a;
  }
}
