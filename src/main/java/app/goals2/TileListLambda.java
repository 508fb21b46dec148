package app.goals2;

import SJ.F_2;

import java.util.List;

public final class TileListLambda implements iK.o {
   public final h1.k_2 title;
   public final long color;
   public final float elevation;
   public final int maxLines;
   public final SJ.n_2 icon;
   public final List items;
   public final int flags;
    public TileListLambda(h1.k_2 title, long color, float elevation, int maxLines, SJ.n_2 icon, List items, int flags) {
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
      S0.o composer = (S0.o)composerArg;
      ((Integer)changedArg).intValue();
      // OR-ing in 1 sets the lowest bit of the captured flags before Bp.h_2.j. For example, flags
      // 6 becomes 7.
      int changed = Bp.h_2.j(flags | 1);
      GoalListAnimationsKt.animatedGoalList(title, color, elevation, maxLines, icon, items, composer, changed);
      return F_2.a;
   }
}
