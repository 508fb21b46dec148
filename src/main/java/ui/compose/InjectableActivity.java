package ui.compose;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class InjectableActivity extends BaseComposeActivity implements rI.b_2 {

  public final Object componentLock = new Object();
  public volatile oI.a_2 componentManager;
  public oI.f_2 creationExtrasHolder;

  public boolean injected = false;

  /**
   * Registered in the constructor so that injection runs on the first context-available callback,
   * before onCreate.
   */
  public InjectableActivity() {
    super();
    addOnContextAvailableListener(new InjectionListener(this, 0));
  }

  /**
   * Double-checked locking builds the manager at most once. volatile lets other threads see the
   * finished instance.
   */
  public final oI.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new oI.a_2(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nI.a_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Creation extras are captured only when the application implements rI.b_2. Otherwise the
    // holder stays null.
    if (getApplication() instanceof rI.b_2) {
      creationExtrasHolder = getComponentManager().c();
      // The extras are stored only when the holder reports a() as true.
      if (creationExtrasHolder.a()) {
        creationExtrasHolder.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder can be null here if onCreate skipped it. The reference is dropped on destroy.
    if (creationExtrasHolder != null) {
      creationExtrasHolder.a = null;
    }
  }
}
