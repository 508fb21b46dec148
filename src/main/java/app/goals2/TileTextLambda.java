package app.goals2;

import SJ.F_2;

/**
 * Replays goalCard with captured arguments. Both string pairs and the two floats are adjacent
 * values of the same type, so their order has to match goalCard's parameters.
 */
public final class TileTextLambda implements iK.o {
   public final h1.k_2 title;
   public final String primary;
   public final String secondary;
   public final float fontSize;
   public final float letterSpacing;
   public final String label;
   public final iK.k_2 onClick;
    public TileTextLambda(h1.k_2 title, String primary, String secondary, float fontSize, float letterSpacing, String label, iK.k_2 onClick, int changed) {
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
      S0.o composer = (S0.o)composerArg;
      ((Integer)changedArg).intValue();
      // 1572871 is 1572870 with the lowest bit set. 1572870 is the value TileSubtitleLambda passes
      // for the same goalCard call.
      int changed = Bp.h_2.j(1572871);
      GoalListAnimationsKt.goalCard(title, primary, secondary, fontSize, letterSpacing, label, onClick, composer, changed);
      return F_2.a;
   }
}
