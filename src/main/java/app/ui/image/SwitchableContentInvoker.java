/*
 * One invoker type serves two composables, chosen by kind at construction. Kind 0 draws a
 * PlaceholderImage body that may skip based on the incoming changed bits. Kind 1 replays
 * ChartLabelsKt.drawLabels with its flag word forced. scope and holder are typed Object and are
 * cast back in invoke, so each constructor must store the matching types for its kind, or the
 * casts throw ClassCastException.
 */
package app.ui.image;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import java.util.LinkedHashMap;

import app.chart2.ChartLabelsKt;
import kotlin.Unit;

public final class SwitchableContentInvoker implements kotlin.jvm.functions.Function2 {
   // 0: placeholder image content, 1: chart labels restart
   public final int kind;
   /**
    * This is a PlaceholderSize for kind 0 and a Modifier for kind 1.
    */
   public final Object scope;
   /**
    * For kind 0 this is the third argument to PlaceholderImage; for kind 1 it is the changed word
    * that gets bit 0 forced.
    */
   public final int flags;
   public final Object holder;
   /**
    * For kind 0 this is the sixth argument to PlaceholderImage; for kind 1 it is the second
    * argument to drawLabels.
    */
   public final long timestamp;

   /**
    * Sets kind 0. Here scope is a PlaceholderSize and holder a TextStyle.
    */
   public SwitchableContentInvoker(PlaceholderSize placeholderSize, int flags, TextStyle textStyle2, long timestamp) {
      this.kind = 0;
      this.scope = placeholderSize;
      this.flags = flags;
      this.holder = textStyle2;
      this.timestamp = timestamp;
   }

   /**
    * Sets kind 1. Here scope is a Modifier and holder a LinkedHashMap.
    */
   public SwitchableContentInvoker(Modifier modifier, long timestamp, LinkedHashMap linkedHashMap, int flags) {
      this.kind = 1;
      this.scope = modifier;
      this.timestamp = timestamp;
      this.holder = linkedHashMap;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The constructors set kind only to 0 or 1, so the default branch handles kind 1.
      switch (this.kind) {
         case 0: {
            PlaceholderSize placeholderSize = (PlaceholderSize)this.scope;
            TextStyle textStyle2 = (TextStyle)this.holder;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // When the low two bits equal 2, for example changed 6, the composer may skip; with
            // changed 7 the body runs.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               // The modifier is null and the fifth argument is 0, so only the captured flags,
               // text style and timestamp vary between calls.
               PlaceholderImageKt.PlaceholderImage(null, placeholderSize, this.flags, textStyle2, 0L, this.timestamp, composer, 0, 17);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Modifier modifier = (Modifier)this.scope;
            LinkedHashMap linkedHashMap = (LinkedHashMap)this.holder;
            Composer composer = (Composer)composerArg;
            ((Number)changedArg).intValue();
            // Suppose flags is 0x10; it becomes 0x11, so the label drawing is forced to rerun.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            ChartLabelsKt.drawLabels(modifier, this.timestamp, linkedHashMap, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
