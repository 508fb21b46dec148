/*
 * Activity base that registers its injection listener in the constructor, builds one component
 * manager on first use and routes b() to it. Only when the application is an rI.b_2 does onCreate
 * take viewModelExtras from the manager and set its a to the default creation extras if a()
 * returns true. onDestroy resets that a.
 */
package app.streaks.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

public abstract class InjectableStreaksActivity extends BaseComposeActivity
    implements rI.b_2 {
  public volatile oI.a_2 componentManager;

  public final Object componentLock = new Object();
  public boolean injected = false;
  public oI.f_2 viewModelExtras;

  public InjectableStreaksActivity() {
    this.addOnContextAvailableListener(new ActivityInjectionListener(this));
  }

  /**
   * The volatile field and a second check under componentLock mean that at most one manager is
   * ever created.
   */
  public final oI.a_2 getComponentManager() {
    if (this.componentManager == null) {
      synchronized (componentLock) {
        if (this.componentManager == null) {
          this.componentManager = new oI.a_2(this);
        }
      }
    }
    return this.componentManager;
  }

  @Override
  public final Object b() {
    return getComponentManager().b();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    if ((getApplication() instanceof rI.b_2)) {
      viewModelExtras = getComponentManager().c();
      if (viewModelExtras.a()) {
        viewModelExtras.a = getDefaultViewModelCreationExtras();
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (viewModelExtras != null) {
      viewModelExtras.a = null;
    }
  }
}
