package app.chat2;

import Ko.i_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.sendbird.uikit.fragments.ChannelFragment;

/**
 * Channel fragment base that creates its injection component lazily and injects the
 * concrete fragment once it is attached.
 */
public abstract class HiltChannelFragment extends ChannelFragment implements rI.b_2 {
    public oI.h_2 componentContext;
    public boolean contextCreated;
    public volatile oI.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field lets reads skip the lock once the manager exists,
     * and the second check under the lock stops two threads from each creating one.
     */
    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new oI.e_2(this);
                }
            }
        }
        return componentManager.b();
    }

    @Override
    public final Context getContext() {
        // Before attachment this returns null unless a component context was already created.
        if (super.getContext() == null && !contextCreated) {
            return null;
        } else {
            initializeComponentContext();
            return componentContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return nI.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Created at most once; later calls keep the first wrapper.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = new oI.h_2(super.getContext(), this);
            contextCreated = kI.a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();

        // Both onAttach overloads can run for one attach, so the flag limits injection to once per
        // instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) b()).injectFragment((ChatFragment2) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new oI.h_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        oI.h_2 componentContext = this.componentContext;
        // Runs before initializeComponentContext, because the field is always set after it; only
        // an existing wrapper is compared with the new activity.
        i_2.g(componentContext == null || oI.e_2.c(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();

        if (!injected) {
            injected = true;
            ((FragmentInjector) b()).injectFragment((ChatFragment2) this);
        }
    }
}
