package belrevel;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity;
import com.talratix.guarda.kit.delivery.ui.details.translucent.BelreVelDetailsTranslucentActivity;
import com.talratix.guarda.move.workout.preview.ui.WorkoutKickOffActivity;

import contextaware.ContextAvailableListener;

import host.ContextHost;

import app.route.defaults.ComponentHostActivity;
import app.route.defaults.KickOffActivityInjector;

import monalisa.InjectableMonaLisaActivity;
import app.monalisa.ui.MonaLisaActionHandler;

/**
 * Each type must be paired with a matching activity. Type 0 needs an InjectableActivity that is
 * also a BelreVelDetailsTranslucentActivity, type 1 needs an InjectableMonaLisaActivity, and
 * any other type needs a ComponentHostActivity. A wrong pairing throws ClassCastException.
 */
public final class ActivityInjectListener implements ContextAvailableListener {
   public final int type;
   public final BaseComposeActivity activity;

   public ActivityInjectListener(BaseComposeActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   // Injects the activity once, the first time a context is available.
   @Override
   public final void onContextAvailable(ContextHost host) {
      switch(this.type) {
      case 0: {
         // The component returned by get() must implement TranslucentActivityInjector.
         InjectableActivity injectable = (InjectableActivity)this.activity;
         if(!injectable.injected) {
            // The flag is set before the call. A later context callback never repeats it, even if
            // this call throws.
            injectable.injected = true;
            ((TranslucentActivityInjector)injectable.get()).injectActivity((BelreVelDetailsTranslucentActivity)injectable);
         }
         return;
      }
      case 1: {
         InjectableMonaLisaActivity injectable = (InjectableMonaLisaActivity)this.activity;
         if(!injectable.injected) {
            injectable.injected = true;
            ((MonaLisaActionHandler)injectable.get()).onAction((MonaLisaActivity)injectable);
         }
         return;
      }
      default: {
         ComponentHostActivity injectable = (ComponentHostActivity)this.activity;
         if(!injectable.injected) {
            injectable.injected = true;
            ((KickOffActivityInjector)injectable.get()).injectActivity((WorkoutKickOffActivity)injectable);
         }
         return;
      }
      }
   }
}
