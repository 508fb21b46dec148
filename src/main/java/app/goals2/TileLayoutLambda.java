/*
 * Function object that recomposes GoalListAnimationsKt.animatedGoalItem with every value captured
 * at construction, in the same order, plus the composer handed to invoke. It computes two changed
 * values: a forced one from updateChangedFlags(1) and a second one from the stored flags.
 */
package app.goals2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import n1.Z_2;



/**
 * invoke passes the fields by position, so their order has to match animatedGoalItem's parameter
 * order whatever the field names say.
 */
public final class TileLayoutLambda implements Function2 {
   public final Modifier title;
   public final long titleColor;
   public final float titleSize;
   public final Shape textStyle;
   public final float lineHeight;
   public final long subtitleColor;
   public final long backgroundColor;
   public final float cornerRadius;
   public final float borderWidth;
   public final float iconSize;
   public final Z_2 brush;
   public final float spacing;
   public final long borderColor;
   public final float padding;
   public final long tint;
   public final boolean enabled;
   public final int maxLines;
   public final ComposableLambda content;
   public final int flags;
    /**
     * The changed constructor argument is not stored and only flags is kept; invoke also ignores
     * the changed value it receives, so the first changed value passed on is always the forced
     * one.
     */
    public TileLayoutLambda(Modifier title, long titleColor, float titleSize, Shape textStyle, float lineHeight, long subtitleColor, long backgroundColor, float cornerRadius, float borderWidth, float iconSize, Z_2 brush, float spacing, long borderColor, float padding, long tint, boolean enabled, int maxLines, ComposableLambda content, int changed, int flags) {
        this.title = title;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.textStyle = textStyle;
        this.lineHeight = lineHeight;
        this.subtitleColor = subtitleColor;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.iconSize = iconSize;
        this.brush = brush;
        this.spacing = spacing;
        this.borderColor = borderColor;
        this.padding = padding;
        this.tint = tint;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.content = content;
        this.flags = flags;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // flags goes through updateChangedFlags without the forced bit and is passed as the second
      // changed word, which covers the later parameters of this long argument list.
      int changedExtra = RecomposeScopeImplKt.updateChangedFlags(flags);
      GoalListAnimationsKt.animatedGoalItem(
              title, titleColor, titleSize, textStyle, lineHeight, subtitleColor, backgroundColor, cornerRadius, borderWidth, iconSize, brush, spacing, borderColor, padding, tint, enabled, maxLines, content, composer, changed, changedExtra
      );
      return Unit.INSTANCE;
   }
}
