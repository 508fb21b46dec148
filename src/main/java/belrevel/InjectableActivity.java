/*
 * Base activity that injects itself through a lazily created component manager. The constructor
 * registers an ActivityInjectListener of type 0, so injection runs when a context becomes
 * available, and the injected flag keeps it to one run. get delegates to the component manager.
 * onCreate fetches the state holder and, if it is invalid, gives it the default creation extras,
 * but only when the application is a ComponentProvider; onDestroy clears those extras.
 */
package belrevel;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import components.ComponentManagerHolder;
import components.ComponentStateHolder;

import factories.DefaultViewModelFactories;

import inject.ComponentProvider;

public abstract class InjectableActivity extends BaseComposeActivity implements ComponentProvider {
   public ComponentStateHolder componentManager;
   /**
    * volatile so that the unlocked first check in getComponentManager sees a fully constructed
    * holder.
    */
   public volatile ComponentManagerHolder componentManagerCache;
   public final Object lock = new Object();
   public boolean injected = false;

   public InjectableActivity() {
      // Type 0 makes the listener cast this activity to BelreVelDetailsTranslucentActivity when it
      // injects.
      this.addOnContextAvailableListener(new ActivityInjectListener(this, 0));
   }

   // Double-checked lazy creation of the component manager.
   public final ComponentManagerHolder getComponentManager() {
      if(this.componentManagerCache == null) {
         synchronized(this.lock) {
            if(this.componentManagerCache == null) {
               this.componentManagerCache = new ComponentManagerHolder(this);
            }
         }
      }

      return this.componentManagerCache;
   }

   @Override
   public final Object get() {
      return this.getComponentManager().get();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so that view models for this activity are created through
      // DefaultViewModelFactories.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // If the application is not a ComponentProvider, componentManager stays null and onDestroy
      // skips clearing.
      if(this.getApplication() instanceof ComponentProvider) {
         ComponentStateHolder stateHolder = this.getComponentManager().getStateHolder();
         this.componentManager = stateHolder;
         if(stateHolder.isInvalid()) {
            this.componentManager.extras = this.getDefaultViewModelCreationExtras();
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      ComponentStateHolder stateHolder = this.componentManager;
      if(stateHolder != null) {
         // Drops the extras so the state holder no longer keeps this activity's creation extras
         // after destruction.
         stateHolder.extras = null;
      }
   }
}
