/*
 * Base activity built around one lazily created oI.a_2 holder that several calls share. The
 * constructor registers an ActivityInjectionListener, so the listener is in place before onCreate
 * runs. componentManager() builds the holder at most once across threads, and both b() and
 * onCreate go through it. onCreate stores the activity's default view model creation extras in
 * field a of the oI.f_2 object, and onDestroy clears that field again, so the two lifecycle calls
 * bracket its use.
 */
package app.demo.session;

import android.os.Bundle;

import androidx.lifecycle.Y_2;

import app.ui.base.BaseComposeActivity;

import evbeNo.ActivityInjectionListener;

// Base activity that lazily creates its component manager and keeps the view model creation extras
public abstract class DemoSessionHiltActivity extends BaseComposeActivity implements rI.b_2 {

    /**
     * Null until onCreate runs with an application that implements rI.b_2. onDestroy checks for
     * null because that branch may never have set it.
     */
    public oI.f_2 savedStateExtras;

    /**
     * Volatile so that a thread which sees a non-null value on the unsynchronized first check also
     * sees the fully constructed object.
     */
    public volatile oI.a_2 componentManagerCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DemoSessionHiltActivity() {
        this.addOnContextAvailableListener(new ActivityInjectionListener(this, 1));
    }

    // Double-checked locking so the component manager is created only once
    public final oI.a_2 componentManager() {
        if (componentManagerCache == null) {
            // The second null check under the lock stops two threads that both passed the first
            // check from each building a holder.
            synchronized(componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = new oI.a_2(this);
                }
            }
        }
        return componentManagerCache;
    }

    @Override
    public final Object b() {
        // The first call forces the holder to be created, then this delegates to its b().
        return componentManager().b();
    }

    @Override
    public final Y_2.c_2 getDefaultViewModelProviderFactory() {
        // Passes the activity and the superclass's default factory to nI.a_2.a and returns
        // whatever factory that builds.
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application does not implement rI.b_2, no holder is touched here and
        // savedStateExtras stays null.
        if (getApplication() instanceof rI.b_2) {
            savedStateExtras = componentManager().c();
            // Field a is overwritten only when a() on the returned object reports true; otherwise
            // it is left as it was.
            if (savedStateExtras.a()) {
                savedStateExtras.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing field a drops this object's reference to the extras taken in onCreate once the
        // activity is gone.
        if (savedStateExtras != null) {
            savedStateExtras.a = null;
        }
    }
}
