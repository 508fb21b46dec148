/*
 * Base activity that lazily builds a Hilt activity component and injects the concrete activity
 * once, as soon as a context becomes available. The listener registered in the constructor picks
 * the injector by runtime type. A ResetPasswordActivity goes to injectResetPassword, and anything
 * else is cast to LanguagePickerActivity. onCreate fetches the component's SavedStateHandleHolder,
 * and onDestroy clears it when it was set.
 */
package resetpassword;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.languagepicker.ui.LanguagePickerActivity;
import com.talratix.guarda.login.ui.resetpassword.ResetPasswordActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class HiltLanguagePickerBase extends BaseComposeActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so later context-available callbacks never inject a second time.
     */
    public boolean injected = false;

    public HiltLanguagePickerBase() {
        // Registered in the constructor, so it is in place before the activity receives its
        // context. A subclass that is neither of the two activity types fails the cast in the else
        // branch.
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                // One base serves both activities that the decompiled tree derives from it.
                if (this instanceof ResetPasswordActivity) {
                    ((ResetPasswordInjector) generatedComponent()).injectResetPassword((ResetPasswordActivity) this);
                } else {
                    ((LanguagePickerActivityInjector) generatedComponent()).injectLanguagePickerActivity((LanguagePickerActivity) this);
                }
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // The unlocked read skips the lock once the volatile field is set. The second check under
        // the lock lets only one thread create the manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application itself provides components. Otherwise savedStateHandleHolder
        // stays null, which onDestroy handles.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Only an invalid holder receives this activity's default ViewModel creation extras; a
            // valid holder is left as it is.
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read into a local, so the null check and the clear act on the same value.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
