/*
 * Stores the arguments of TextWithChevron.textWithChevron (two strings, two longs, two floats, an
 * int, two more floats and a click callback) and runs the call again with the Composer passed to
 * invoke. The changed word is built from a constant rather than from stored state, while the
 * stored flags field goes through last as is.
 */
package app.ui.text;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class FlagDto implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final String subtitle;
   public final long startX;
   public final long startY;
   public final float width;
   public final float height;
   public final int count;
   public final float padding;
   public final float spacing;
   public final Function0 onClick;
   public final int flags;

   // The first of the two trailing flag values is not stored.
   public FlagDto(Modifier modifier, String title, String subtitle, long startX, long startY, float width, float height, int count, float padding, float spacing, Function0 onClick, int changedFlags, int flags) {
      this.modifier = modifier;
      this.title = title;
      this.subtitle = subtitle;
      this.startX = startX;
      this.startY = startY;
      this.width = width;
      this.height = height;
      this.count = count;
      this.padding = padding;
      this.spacing = spacing;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // A constant 1 sets only the forced bit, so the callee always runs, whatever flags the
      // creator held for the earlier call.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // startX and startY are longs while width and height are floats, so the compiler catches a
      // swap only between those groups, not within a pair.
      TextWithChevron.textWithChevron(this.modifier, this.title, this.subtitle, this.startX, this.startY, this.width, this.height, this.count, this.padding, this.spacing, this.onClick, composer, updatedFlags, this.flags);
      return Unit.INSTANCE;
   }
}
