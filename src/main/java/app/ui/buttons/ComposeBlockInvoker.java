/*
 * Holds the arguments of a PauseResumeButtonKt.PauseResumeButton call and replays that call when
 * invoked with a Composer and an Integer, returning Unit.
 */
package app.ui.buttons;




import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ComposeBlockInvoker implements Function2 {
  public final Modifier $modifier;
  public final boolean $enabled;
  public final Function0 $onClick;
  public final Function0 $onLongClickLabel;

  /**
   * function0 becomes $onClick and function02 becomes $onLongClickLabel; the trailing int is not
   * stored.
   */
  public ComposeBlockInvoker(Modifier modifier, boolean z, Function0 function0, Function0 function02, int i) {
    this.$modifier = modifier;
    this.$enabled = z;
    this.$onClick = function0;
    this.$onLongClickLabel = function02;
  }

  /**
   * obj must be a Composer; obj2 must be a non-null Integer, though its value is not used.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((Integer) obj2).getClass();
    // RecomposeScopeImplKt.updateChangedFlags always gets 1 here, whatever value was passed to the constructor.
    PauseResumeButtonKt.PauseResumeButton(this.$modifier, this.$enabled, this.$onClick, this.$onLongClickLabel, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
    return Unit.INSTANCE;
  }
}
