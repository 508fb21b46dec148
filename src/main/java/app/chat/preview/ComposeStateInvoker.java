/*
 * Captures the arguments of a ChatScreen call on a ChatScreenPreview so the call can be replayed
 * later as a two-argument function; invoke takes a Composer and an Integer, calls state.ChatScreen
 * with the stored values, and returns Unit.
 */
package app.chat.preview;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;






public final class ComposeStateInvoker implements Function2 {
  public final int $bitfield0;
  public final int $changed;
  public final String $description;
  public final Modifier $modifier;
  public final boolean $contentDescription;
  public final boolean $model;
  public final boolean $photo;
  public final ChatScreenPreview state;

  /**
   * Arguments map by position: z to $photo, z2 to $contentDescription, z3 to $model, str to
   * $description, i to $changed and i2 to $bitfield0.
   */
  public ComposeStateInvoker(ChatScreenPreview state, Modifier modifier, boolean z, boolean z2, boolean z3, String str, int i, int i2) {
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
   * obj must be a Composer and obj2 a non-null Integer; the value of obj2 is not used beyond that
   * check.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    // Every stored value is forwarded in constructor order with the composer from obj. $changed
    // has its low bit set before RecomposeScopeImplKt.updateChangedFlags.
    this.state.ChatScreen(this.$modifier, this.$photo, this.$contentDescription, this.$model, this.$description, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$bitfield0);
    return Unit.INSTANCE;
  }
}
