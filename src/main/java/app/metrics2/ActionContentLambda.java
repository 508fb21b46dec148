/*
 * Re-runs one of two composable calls with its captured arguments when invoked with a Composer. A
 * $r8$classId of 0 calls MoodSuccessScreens.DeclineMoodMessage with two strings and a callback;
 * any other value calls render on a ContentSlot. Both paths build the flags from the stored f$3,
 * not from the incoming changed argument.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


import results.FunctionBase;


import slot.ContentSlot;




public final class ActionContentLambda implements Function2 {
   public final int $r8$classId;
   public final Object f$0;
   public final Object f$1;
   public final FunctionBase f$2;
   public final int f$3;

   public ActionContentLambda(Object first, Object second, FunctionBase callback, int changed, int classId) {
      this.$r8$classId = classId;
      this.f$0 = first;
      this.f$1 = second;
      this.f$2 = callback;
      this.f$3 = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.$r8$classId) {
      case 0:
         // Sets the low bit before updateChangedFlags: a stored f$3 of 6 is passed as 7, and 7
         // stays 7.
         MoodSuccessScreens.DeclineMoodMessage((String)this.f$0, (String)this.f$1, (Function0)this.f$2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
         return Unit.INSTANCE;
      default:
         ((Number)changed).intValue();
         ((ContentSlot)this.f$0).render(this.f$1, (ComposableLambda)this.f$2, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.f$3 | 1));
         return Unit.INSTANCE;
      }
   }
}
