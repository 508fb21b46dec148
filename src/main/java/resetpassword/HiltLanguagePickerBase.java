package resetpassword;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import injection.ContextAvailableListener;

public abstract class HiltLanguagePickerBase extends BaseComposeActivity implements rI.b_2 {
    public oI.f_2 languageEventHandler;
    public volatile oI.a_2 languageComponentManagerHolder;
    public final Object languageLock = new Object();
    public boolean languageInjected = false;

    /**
     * Registered in the constructor, before any context is available, so the listener cannot miss
     * the notification.
     */
    public HiltLanguagePickerBase() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 1));
    }

    /**
     * Same double-checked locking as the fragment base: a volatile read first, then a second check
     * under the lock.
     */
    public final oI.a_2 languageComponentManager() {
        if (languageComponentManagerHolder == null) {
            synchronized (languageLock) {
                if (languageComponentManagerHolder == null) {
                    languageComponentManagerHolder = new oI.a_2(this);
                }
            }
        }
        return languageComponentManagerHolder;
    }

    @Override
    public final Object b() {
        return languageComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application itself provides components. Otherwise languageEventHandler
        // stays null, which onDestroy handles.
        if (getApplication() instanceof rI.b_2) {
            oI.f_2 holder = languageComponentManager().c();
            this.languageEventHandler = holder;
            if (holder.a()) {
                this.languageEventHandler.a = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        oI.f_2 handler = this.languageEventHandler;
        if (handler != null) {
            // Drops the extras set in onCreate so they do not outlive the activity.
            handler.a = null;
        }
    }
}
