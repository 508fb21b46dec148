/*
 * Replays one of two composable calls selected by $r8$classId. A value of 0 calls
 * MoodImpactCardKt.showLabelWithIcon with a Modifier, a label, a callback and the boolean. Any
 * other value calls WearablePairingScreen.PairingContent with padding, a list, the boolean and a
 * selection callback. The generic slots f$0, f$1 and f$3 must hold the types the chosen case casts
 * to.
 */
package app.metrics2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

import function.Function1;


import layout.PaddingValues;

import results.FunctionBase;





import app.navigation13.WearablePairingScreen;

public final class DualContentLambda implements Function2 {
   public final int $r8$classId;
   public final Object f$0;
   public final Object f$1;
   public final boolean f$2;
   public final FunctionBase f$3;
   public final int f$4;

   public DualContentLambda(Object first, Object second, boolean flag, FunctionBase callback, int changed, int classId) {
      this.$r8$classId = classId;
      this.f$0 = first;
      this.f$1 = second;
      this.f$2 = flag;
      this.f$3 = callback;
      this.f$4 = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.$r8$classId) {
      case 0:
         // Here the flags go first and the composer second, with the boolean f$2 last.
         MoodImpactCardKt.showLabelWithIcon(RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1), (Composer)composer, (Modifier)this.f$0, (String)this.f$1, (Function0)this.f$3, this.f$2);
         return Unit.INSTANCE;
      default:
         PaddingValues padding = (PaddingValues)this.f$0;
         List items = (List)this.f$1;
         Function1 onSelect = (Function1)this.f$3;
         Composer currentComposer = (Composer)composer;
         ((Number)changed).intValue();
         // Sets the low bit of the stored flags, so 2 becomes 3.
         int flags = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
         WearablePairingScreen.PairingContent(padding, items, this.f$2, onSelect, currentComposer, flags);
         return Unit.INSTANCE;
      }
   }
}
