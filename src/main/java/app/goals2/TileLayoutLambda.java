package app.goals2;

import n1.Z_2;

import n1.i0_2;

import SJ.F_2;

/**
 * Stores every argument of animatedGoalItem so the call can be replayed. Neighbouring arguments
 * share types: long colors, and float sizes and spacing. A swapped order would still compile, so
 * the order must match the callee's exactly.
 */
public final class TileLayoutLambda implements iK.o {
   public final h1.k_2 title;
   public final long titleColor;
   public final float titleSize;
   public final i0_2 textStyle;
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
   public final a1.i_2 content;
   public final int flags;
    public TileLayoutLambda(h1.k_2 title, long titleColor, float titleSize, i0_2 textStyle, float lineHeight, long subtitleColor, long backgroundColor, float cornerRadius, float borderWidth, float iconSize, Z_2 brush, float spacing, long borderColor, float padding, long tint, boolean enabled, int maxLines, a1.i_2 content, int changed, int flags) {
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
      S0.o composer = (S0.o)composerArg;
      ((Integer)changedArg).intValue();
      // Two flag words go on. The first is always built from 1. The second is built from the
      // captured flags, unchanged.
      int changed = Bp.h_2.j(1);
      int changedExtra = Bp.h_2.j(flags);
      GoalListAnimationsKt.animatedGoalItem(
              title, titleColor, titleSize, textStyle, lineHeight, subtitleColor, backgroundColor, cornerRadius, borderWidth, iconSize, brush, spacing, borderColor, padding, tint, enabled, maxLines, content, composer, changed, changedExtra
      );
      return F_2.a;
   }
}
