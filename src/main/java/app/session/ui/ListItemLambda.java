package app.session.ui;

import SJ.F_2;

import java.util.List;

public final class ListItemLambda implements iK.o {
   public final String title;
   public final boolean enabled;
   public final List items;
   public final iK.k_2 onItemClick;
   public final int changed;

   /**
    * The constructor's argument order differs from the order WhatsNextSection takes.
    */
   public ListItemLambda(int changed, iK.k_2 onItemClick, String title, List items, boolean enabled) {
      this.title = title;
      this.enabled = enabled;
      this.items = items;
      this.onItemClick = onItemClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      S0.o composer = (S0.o)composerObject;
      ((Integer)changedObject).intValue();
      // The captured flags get their lowest bit set, so 6 becomes 7. The flags come first, and the
      // composer comes before the callback.
      SessionScreensKt.WhatsNextSection(Bp.h_2.j(this.changed | 1), composer, this.onItemClick, this.title, this.items, this.enabled);
      return F_2.a;
   }
}
