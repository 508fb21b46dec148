/*
 * Runs TextLabelKt.ResourceLabel again with a stored modifier, a nullable Integer count and a long
 * value, using the Composer given to invoke. Only flags gets the forced bit and
 * updateChangedFlags; flags2 reaches the callee untouched.
 */
package app.ui.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class CvSession implements Function2 {
   public final Modifier modifier;
   public final Integer count;
   public final long duration;
   public final int flags;
   public final int flags2;

   public CvSession(Modifier modifier, Integer count, long duration, int flags, int flags2) {
      this.modifier = modifier;
      this.count = count;
      this.duration = duration;
      this.flags = flags;
      this.flags2 = flags2;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      // count is an Integer, so a null count passes through as is, and ResourceLabel decides how
      // to handle it.
      TextLabelKt.ResourceLabel(this.modifier, this.count, this.duration, composer, updatedFlags, this.flags2);
      return Unit.INSTANCE;
   }
}
