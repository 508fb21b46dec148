package app.di3;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.splash.SplashActivityInjector;
import com.talratix.guarda.login.ui.LoginActivity;
import login.LoginActivityInjector;
import login.ui2.LoginViewModel;
import network.monitor.NetworkMonitor;
import app.splash.SplashViewModel;
import emailpassword2.EmailPasswordViewModel;
import com.talratix.guarda.splash.ui.SplashActivity;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.HashMap;
import java.util.Map;

/**
 * The component of one activity. Activities are injected through the injector interfaces it
 * implements, and Hilt's default view-model factory asks it which view models the component
 * graph builds.
 */
public final class ActivityComponentImpl implements GeneratedComponent, ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        SplashActivityInjector, LoginActivityInjector, app.dashboard.ui.DashboardActivityInjector,
        resetpassword.LanguagePickerActivityInjector, app.ui.screens.NoInternetInjector, resetpassword.ResetPasswordInjector, changemethod.ChangeMfaMethodInjector,
        app.enrollment5.EnrollmentActivityInjector, app.signup2.SignupInjector, app.flow.actions.RouterActivityInjector,
        app.route.defaults.PreviewActivityInjector, app.route.defaults.RotatePhoneActivityInjector, app.workout.hilt.WorkoutActivityInjector,
        app.update4.UpdateActivityInjector, app.badges5.BadgesListInjector {
    public final AppComponent component;
    public final SoundComponent soundComponent;
    public final Activity activity;

    public ActivityComponentImpl(AppComponent component, SoundComponent soundComponent, Activity activity) {
        this.component = component;
        this.soundComponent = soundComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), getViewModelComponentBuilder());
    }

    /** The view models of this activity's screens (hiltViewModel() in a composable asks for these two). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;
            private ViewModelLifecycle viewModelLifecycle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.savedStateHandle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                this.viewModelLifecycle = lifecycle;
                return this;
            }

            @Override
            public ViewModelComponent build() {
                return new ComponentProviders(component, soundComponent, ActivityComponentImpl.this, savedStateHandle, viewModelLifecycle);
            }
        };
    }

    /**
     * The component of each fragment of this activity: one FragmentInjector per fragment.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public FragmentComponent build() {
                return new FragmentInjector(component, soundComponent, ActivityComponentImpl.this);
            }
        };
    }

    /**
     * The view models that ComponentProviders builds; any other class goes to the activity's
     * default factory.
     */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        keys.put(SplashViewModel.class, Boolean.TRUE);
        keys.put(LoginViewModel.class, Boolean.TRUE);
        keys.put(EmailPasswordViewModel.class, Boolean.TRUE);
        keys.put(feedback.state.FeedbackErrorViewModel.class, Boolean.TRUE);
        keys.put(app.login.fragments.StartTortaToCodeViewModel.class, Boolean.TRUE);
        keys.put(tortato.TortaToCodeViewModel.class, Boolean.TRUE);
        keys.put(pincode.viewmodel.PinCodeViewModel.class, Boolean.TRUE);
        keys.put(app.pin.biometrics.BiometricActivationViewModel.class, Boolean.TRUE);
        keys.put(app.pincode.insertpin.InsertPinCodeViewModel.class, Boolean.TRUE);
        keys.put(login.pin.PinCodeAuthenticationViewModel.class, Boolean.TRUE);
        keys.put(app.pincode.InvalidPinCodeViewModel.class, Boolean.TRUE);
        keys.put(recoverpassword.RecoverPasswordViewModel.class, Boolean.TRUE);
        keys.put(app.authentication2.InsertOtpViewModel.class, Boolean.TRUE);
        keys.put(app.login.ui3.AccountSuspendedViewModel.class, Boolean.TRUE);
        keys.put(app.accountsuspended.FlavorProvider.class, Boolean.TRUE);
        keys.put(app.blocked.PrineTiaViewModel.class, Boolean.TRUE);
        keys.put(app.ui.auth.MFASetupViewModel.class, Boolean.TRUE);
        keys.put(app.dashboard.ui.DashboardViewModel.class, Boolean.TRUE);
        keys.put(app.activity2.ProfileViewModel.class, Boolean.TRUE);
        keys.put(app.language.picker.LanguagePickerViewModel.class, Boolean.TRUE);
        keys.put(app.home.viewmodel.HomeViewModel.class, Boolean.TRUE);
        keys.put(app.topnav.TopNavigationViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment5.EnrollmentViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment.summary2.SummaryViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment.ui3.TrainerPickingViewModel.class, Boolean.TRUE);
        keys.put(enrollment.condition.ConditionViewModel.class, Boolean.TRUE);
        keys.put(enrollment.specialcondition3.SpecialConditionViewModel.class, Boolean.TRUE);
        keys.put(enrollment.painareas.PainAreasViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment.zalmeza.ZalmeZaViewModel.class, Boolean.TRUE);
        keys.put(app.counter2.SolbeLiaViewModel.class, Boolean.TRUE);
        keys.put(app.content.LoadingViewModel.class, Boolean.TRUE);
        keys.put(app.chat.ChatViewModel.class, Boolean.TRUE);
        keys.put(move.home.MoveHomeViewModel.class, Boolean.TRUE);
        keys.put(login.clientselection.ClientSelectionViewModel.class, Boolean.TRUE);
        keys.put(app.garteza.GarteZaViewModel.class, Boolean.TRUE);
        keys.put(session.selection.SessionTypeSelectionViewModel.class, Boolean.TRUE);
        keys.put(resetpassword.ResetPasswordViewModel.class, Boolean.TRUE);
        keys.put(mfa.change.ui.ChangeMfaMethodViewModel.class, Boolean.TRUE);
        keys.put(app.signup2.SignupViewModel.class, Boolean.TRUE);
        keys.put(app.signup.eligibility.SignupViewModel.class, Boolean.TRUE);
        keys.put(ui.membereligible.MemberEligibleViewModel.class, Boolean.TRUE);
        keys.put(fennora.FennoRaViewModel.class, Boolean.TRUE);
        keys.put(app.compose.screens2.GuardianViewModel.class, Boolean.TRUE);
        keys.put(signup.compose.HealthInsuranceViewModel.class, Boolean.TRUE);
        keys.put(app.signup.healthcoverage.HealthCoverageViewModel.class, Boolean.TRUE);
        keys.put(app.session9.WorkoutPreviewViewModel.class, Boolean.TRUE);
        keys.put(workout.rotatephone.ui.WorkoutRotatePhoneViewModel.class, Boolean.TRUE);
        keys.put(app.workout.preparation.WorkoutPreparationViewModel.class, Boolean.TRUE);
        keys.put(app.workout.whiteboard.WhiteboardWorkoutViewModel.class, Boolean.TRUE);
        keys.put(app.update4.UpdateViewModel.class, Boolean.TRUE);
        keys.put(app.badges7.BadgesListViewModel.class, Boolean.TRUE);
        keys.put(app.badges6.BadgesViewModel.class, Boolean.TRUE);
        return keys;
    }

    @Override
    public void inject(SplashActivity activity) {
        activity.deeplinkManager = component.deeplinkManager.get();
    }

    @Override
    public void inject(com.talratix.guarda.router.RouterActivity activity) {
        activity.deeplinkManager = component.deeplinkManager.get();
    }

    @Override
    public void inject(LoginActivity activity) {
        activity.appSharedPreferences = component.appSharedPreferences.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectDashboardActivity(com.talratix.guarda.dashboard.ui.DashboardActivity activity) {
        activity.setAppSharedPreferences(component.appSharedPreferences.get());
        activity.setLocaleManager(component.localeManager.get());
        activity.networkMonitor = new NetworkMonitor(component.context());
        activity.setForegroundMessageSender(new app.lifecycle2.LifecycleObserverSet(java.util.Collections.singleton(
                new app.lifecycle2.ChatMessageReceiver(component.appSharedPreferences.get(), component.context()))));
    }

    @Override
    public void injectEnrollmentActivity(com.talratix.guarda.enrollment.ui.EnrollmentActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectSignupActivity(com.talratix.guarda.sign.up.ui.SignupActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectLanguagePickerActivity(com.talratix.guarda.languagepicker.ui.LanguagePickerActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectResetPassword(com.talratix.guarda.login.ui.resetpassword.ResetPasswordActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectChangeMfaMethod(com.talratix.guarda.login.ui.authentication.mfasetup.change.ChangeMFAMethodActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.update.ui.UpdateActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectBadgesList(com.talratix.guarda.badges.ui.BadgesListActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectNoInternetActivity(com.talratix.guarda.common.ui.nointernet.NoInternetConnectionActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.move.workout.preview.ui.WorkoutRotatePhoneActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectWorkoutActivity(com.talratix.guarda.workout.ui.WorkoutActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }
}
