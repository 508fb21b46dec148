package app.di3;

import com.talratix.guarda.login.ui.authentication.emailpassword.EmailPasswordAuthenticationFragment;
import app.injection.fragments.BaseScreenFragment;
import app.injection.fragments.ToolbarFragment;
import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of a fragment's component: the fragment injections that FragmentInjector performs.
 */
public abstract class BaseListener implements GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        feedback.state.GenericFeedbackErrorInjector {
    public abstract void injectToolbarFragment(ToolbarFragment toolbarFragment);

    public abstract void injectEmailPasswordAuthentication(EmailPasswordAuthenticationFragment emailPasswordAuthenticationFragment);

    public abstract void injectBaseScreenFragment(BaseScreenFragment baseScreenFragment);

    public abstract void inject(GenericFeedbackErrorFragment genericFeedbackErrorFragment);
}

