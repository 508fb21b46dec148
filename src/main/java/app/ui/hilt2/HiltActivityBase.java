/*
 * Base activity that lazily creates one Hilt ActivityComponentManager, exposes its generated
 * component, and ties that component's SavedStateHandleHolder to the activity lifecycle. The
 * constructor registers an InjectOnContextListener, onCreate fetches the holder and gives it the
 * default creation extras when it reports itself invalid, and onDestroy clears it.
 * getDefaultViewModelProviderFactory wraps the superclass factory with Hilt's activity factory.
 */
package app.ui.hilt2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import ui.base.hilt.InjectOnContextListener;

public abstract class HiltActivityBase extends BaseComposeActivity implements GeneratedComponentManager<Object> {

  public volatile ActivityComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  /**
   * Stays null until onCreate finds that the application is a GeneratedComponentManager.
   */
  public SavedStateHandleHolder savedStateHandleHolder;
  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed in so Hilt's activity factory can wrap it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking builds one ActivityComponentManager per activity. volatile makes the finished instance
   * visible to threads that skip the lock.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Calling this creates the component manager first if it does not exist yet.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application does not implement GeneratedComponentManager, savedStateHandleHolder stays null, which
    // onDestroy allows for.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid; a valid holder is left as it
      // is.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder saveState = savedStateHandleHolder;
    if (saveState != null) {
      saveState.clear();
    }
  }

  /**
   * Registering in the constructor puts the listener in place before the activity's context
   * becomes available.
   */
  public HiltActivityBase() {
    addOnContextAvailableListener(new InjectOnContextListener(this, 1));
  }
}
