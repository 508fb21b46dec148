/*
 * Gives a Compose activity a lazily built ActivityComponentManager and wires it into view-model
 * creation and saved-state handling. The constructor registers an InjectionListener with kind 0,
 * which asks the generated component to inject this activity as a WorkoutResultActivity when a
 * context first becomes available. componentManager() builds the manager once under a lock, and
 * generatedComponent and onCreate both reach the manager through it. onCreate may fill the
 * saved-state holder with creation extras, and onDestroy clears that holder.
 */
package ui.compose;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends BaseComposeActivity implements GeneratedComponentManager<Object> {

  /**
   * Guards only the creation of componentManager; once the volatile field is set, readers skip the
   * lock.
   */
  public final Object componentManagerLock = new Object();
  public volatile ActivityComponentManager componentManager;
  /**
   * Read by onDestroy, which skips clear() while it is null.
   */
  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Written and checked only by InjectionListener kind 0; this class itself never reads it.
   */
  public boolean injected = false;

  public InjectableActivity() {
    super();
    // Registered in the constructor, before any context exists, so injection runs when the
    // activity's context first becomes available.
    addOnContextAvailableListener(new InjectionListener(this, 0));
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked check avoids the lock once the manager is built, the
    // locked recheck stops two threads from each creating one, and volatile makes the built
    // manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in as the delegate that Hilt's activity factory wraps.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Creation extras are captured only when the application implements GeneratedComponentManager. Otherwise the
    // holder stays null.
    if (getApplication() instanceof GeneratedComponentManager) {
      // This may be the first call to componentManager(), in which case the manager is created
      // here.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The extras are stored only when the holder reports itself invalid.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
