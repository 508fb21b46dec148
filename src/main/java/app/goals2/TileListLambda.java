/*
 * Function object that recomposes GoalListAnimationsKt.animatedGoalList with the captured
 * modifier, color, elevation, line limit, icon pair and item list, using a changed value derived
 * from the stored flags rather than the one invoke receives.
 */
package app.goals2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class TileListLambda implements Function2 {
   public final Modifier title;
   public final long color;
   public final float elevation;
   public final int maxLines;
   public final Pair icon;
   public final List items;
   public final int flags;
    /**
     * icon and items are stored as the references the caller gives, and the list is handed to
     * animatedGoalList as it is.
     */
    public TileListLambda(Modifier title, long color, float elevation, int maxLines, Pair icon, List items, int flags) {
        this.title = title;
        this.color = color;
        this.elevation = elevation;
        this.maxLines = maxLines;
        this.icon = icon;
        this.items = items;
        this.flags = flags;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // The changed argument on the next line is only unboxed, and its value is discarded.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // OR-ing in 1 sets the lowest bit of the captured flags before RecomposeScopeImplKt.updateChangedFlags. For example, flags
      // 6 becomes 7.
      int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
      GoalListAnimationsKt.animatedGoalList(title, color, elevation, maxLines, icon, items, composer, changed);
      return Unit.INSTANCE;
   }
}
