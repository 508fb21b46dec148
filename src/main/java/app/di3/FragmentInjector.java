package app.di3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Provider;

import com.talratix.guarda.login.ui.authentication.emailpassword.EmailPasswordAuthenticationFragment;

import app.injection.fragments.BaseScreenFragment;
import app.injection.fragments.ToolbarFragment;
import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;

/**
 * Performs field injection for each fragment type. Most methods fill the same four fields:
 * applicationEvents, navigator, themeHelper and helper. The methods that differ are noted where
 * they occur.
 */
public final class FragmentInjector extends BaseListener {
    public final AppComponent component;
    public final ActivityComponentImpl subcomponent;

    public FragmentInjector(AppComponent appComponent, SoundComponent soundComponent, ActivityComponentImpl activityComponentImpl) {
        this.component = appComponent;
        this.subcomponent = activityComponentImpl;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to the activity subcomponent; this injector keeps no value of its own for it.
        return this.subcomponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void injectToolbarFragment(ToolbarFragment toolbarFragment) {
        // This is the shared four-field pattern. applicationEvents comes from a
        // createBackupManager() call made on every injection, while the other three come from the
        // component's providers.
        AppComponent appComponent = this.component;
        toolbarFragment.applicationEvents = appComponent.createBackupManager();
        toolbarFragment.navigator = appComponent.reminderScheduler.get();
        toolbarFragment.themeHelper = appComponent.pairingProvider.get();
        toolbarFragment.helper = appComponent.feedbackProvider.get();
    }

    @Override
    public final void injectEmailPasswordAuthentication(EmailPasswordAuthenticationFragment emailPasswordAuthenticationFragment) {
        AppComponent appComponent = this.component;
        emailPasswordAuthenticationFragment.applicationEvents = appComponent.createBackupManager();
        emailPasswordAuthenticationFragment.navigator = appComponent.reminderScheduler.get();
        emailPasswordAuthenticationFragment.themeHelper = appComponent.pairingProvider.get();
        emailPasswordAuthenticationFragment.helper = appComponent.feedbackProvider.get();
    }

    @Override
    public final void inject(GenericFeedbackErrorFragment genericFeedbackErrorFragment) {
        AppComponent appComponent = this.component;
        genericFeedbackErrorFragment.applicationEvents = appComponent.createBackupManager();
        genericFeedbackErrorFragment.navigator = appComponent.reminderScheduler.get();
        genericFeedbackErrorFragment.themeHelper = appComponent.pairingProvider.get();
        genericFeedbackErrorFragment.helper = appComponent.feedbackProvider.get();
    }

    @Override
    public final void injectBaseScreenFragment(BaseScreenFragment baseScreenFragment) {
        // This method leaves navigator, themeHelper and helper unassigned for the fragment.
        baseScreenFragment.applicationEvents = this.component.createBackupManager();
    }
}
