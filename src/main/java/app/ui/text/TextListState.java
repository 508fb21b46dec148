/*
 * Runs TextListKt.renderTextList again with the Composer given to invoke and stored values: a
 * modifier, an ArrayList of items, two longs, two text styles, a float, a string, a weight and a
 * click callback. No flags are stored. The changed word is always updateChangedFlags(1), which
 * starts from only the forced bit, so each replay runs the list regardless of the caller's earlier
 * flags.
 */
package app.ui.text;


import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;

import function.Function1;

public final class TextListState implements Function2 {
   public final Modifier modifier;
   public final ArrayList items;
   public final long duration;
   public final TextStyle textStyle;
   public final float startX;
   public final String text;
   public final long offset;
   public final TextStyle labelStyle;
   public final float weight;
   public final Function1 onClick;

   // The flags argument is not stored; invoke passes a fixed mask.
   public TextListState(Modifier modifier, ArrayList items, long duration, TextStyle textStyle, float startX, String text, long offset, TextStyle labelStyle, float weight, Function1 onClick, int changedFlags) {
      this.modifier = modifier;
      this.items = items;
      this.duration = duration;
      this.textStyle = textStyle;
      this.startX = startX;
      this.text = text;
      this.offset = offset;
      this.labelStyle = labelStyle;
      this.weight = weight;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
      // items is the same ArrayList reference kept since construction, so any change made to it
      // elsewhere shows up in later replays.
      TextListKt.renderTextList(this.modifier, this.items, this.duration, this.textStyle, this.startX, this.text, this.offset, this.labelStyle, this.weight, this.onClick, composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
