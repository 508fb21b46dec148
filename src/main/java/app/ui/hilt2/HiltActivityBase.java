package app.ui.hilt2;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import oI.a_2;
import oI.f_2;

import ui.base.hilt.InjectOnContextListener;

public abstract class HiltActivityBase extends BaseComposeActivity implements rI.b_2 {

  public volatile a_2 componentManagerCache;
  public final Object componentLock = new Object();
  public f_2 savedStateComponent;
  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking builds one a_2 per activity. volatile makes the finished instance
   * visible to threads that skip the lock.
   */
  public final a_2 componentManager() {
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = new a_2(this);
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public final Object b() {
    return componentManager().b();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the application does not implement rI.b_2, savedStateComponent stays null, which
    // onDestroy allows for.
    if (getApplication() instanceof rI.b_2) {
      savedStateComponent = componentManager().c();
      if (savedStateComponent.a()) {
        savedStateComponent.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    f_2 saveState = savedStateComponent;
    if (saveState != null) {
      // Drops the stored creation extras so they are not kept after the activity is destroyed.
      saveState.a = null;
    }
  }

  public HiltActivityBase() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    addOnContextAvailableListener(new InjectOnContextListener(this, 1));
  }
}
