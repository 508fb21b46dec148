/*
 * Replays ImageContent with a captured state and a j_2 value, forcing the call to run through bit
 * 0 of its single flag word.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.j_2;

import kotlin.Unit;
import u6.FlagDto;

public final class ScaffoldInvoker implements kotlin.jvm.functions.Function2 {
   public final FlagDto state;
   public final j_2 modifier;
   public final int changedFlags;

   public ScaffoldInvoker(FlagDto flagDto, j_2 modifier, int changedFlags) {
      this.state = flagDto;
      this.modifier = modifier;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Suppose changedFlags is 0; it becomes 1, so the restarted call cannot skip.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      ImageContentKt.ImageContent(this.state, this.modifier, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
