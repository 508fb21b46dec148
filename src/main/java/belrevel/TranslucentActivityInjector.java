/*
 * Single-method hook that injects dependencies into a details translucent activity.
 */
package belrevel;

import com.talratix.guarda.kit.delivery.ui.details.translucent.BelreVelDetailsTranslucentActivity;

public interface TranslucentActivityInjector {
   void injectActivity(BelreVelDetailsTranslucentActivity activity);
}
