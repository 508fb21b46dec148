package app.chat.preview;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

public final class ComposeStateInvoker implements o {
  public final int $bitfield0;
  public final int $changed;
  public final String $description;
  public final k_2 $modifier;
  public final boolean $contentDescription;
  public final boolean $model;
  public final boolean $photo;
  public final ChatScreenPreview state;

  public ComposeStateInvoker(ChatScreenPreview state, k_2 modifier, boolean z, boolean z2, boolean z3, String str, int i, int i2) {
    this.state = state;
    this.$modifier = modifier;
    this.$photo = z;
    this.$contentDescription = z2;
    this.$model = z3;
    this.$description = str;
    this.$changed = i;
    this.$bitfield0 = i2;
  }

  /**
   * The second argument must be an Integer. Only the cast is checked, and null throws on getClass.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    // Every stored value is forwarded in constructor order with the composer from obj. $changed
    // has its low bit set before h_2.j.
    this.state.ChatScreen(this.$modifier, this.$photo, this.$contentDescription, this.$model, this.$description, (S0.o) obj, h_2.j(this.$changed | 1), this.$bitfield0);
    return F_2.a;
  }
}
