/*
 * Function object that recomposes GoalListAnimationsKt.goalCard with the captured modifier,
 * strings, sizes and click handler. It ignores the changed value given to invoke and passes
 * updateChangedFlags of a fixed constant instead.
 */
package app.goals2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;



public final class TileTextLambda implements Function2 {
   public final Modifier title;
   public final String primary;
   public final String secondary;
   public final float fontSize;
   public final float letterSpacing;
   public final String label;
   public final Function1 onClick;
    /**
     * The changed constructor argument is not stored, so the value passed on in invoke does not
     * depend on it.
     */
    public TileTextLambda(Modifier title, String primary, String secondary, float fontSize, float letterSpacing, String label, Function1 onClick, int changed) {
        this.title = title;
        this.primary = primary;
        this.secondary = secondary;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.label = label;
        this.onClick = onClick;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // 1572871 is 1572870, the value TileSubtitleLambda passes to goalCard, with its lowest bit
      // set.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1572871);
      GoalListAnimationsKt.goalCard(title, primary, secondary, fontSize, letterSpacing, label, onClick, composer, changed);
      return Unit.INSTANCE;
   }
}
