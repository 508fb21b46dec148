package app.session.ui;

import SJ.F_2;

import app.health.DiscoveryItem;

public final class StatusLambda implements iK.o {
   public final DiscoveryItem item;
   public final String title;
   public final String subtitle;
   public final int changed;

   public StatusLambda(DiscoveryItem item, String title, String subtitle, int changed) {
      this.item = item;
      this.title = title;
      this.subtitle = subtitle;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      S0.o composer = (S0.o)composerObject;
      ((Integer)changedObject).intValue();
      // The captured flags are passed with bit 0 forced on, so 0 becomes 1. The second argument's
      // value is not passed.
      SessionScreensKt.ActivityHeader(this.item, this.title, this.subtitle, composer, Bp.h_2.j(this.changed | 1));
      return F_2.a;
   }
}
