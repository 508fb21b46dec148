/*
 * Serves one activity. It keeps the app component, the sound component and the activity, and its
 * injector methods fill the activity they are given. Most of them assign a NetworkMonitor made on
 * the spot over the app context and values read through get() on app-component providers. For view
 * models it gives Hilt's default factory the static viewModelKeys map and a builder that turns a
 * SavedStateHandle and a ViewModelLifecycle into a ComponentProviders. For fragments it builds a
 * FragmentInjector over the same three references. It keeps no state beyond its three fields, and
 * every builder, key map, monitor and factory it makes is created anew on each call.
 */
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
        app.enrollment5.EnrollmentActivityInjector, fit.GoogleFitPermissionCallback, app.signup2.SignupInjector, app.flow.actions.RouterActivityInjector,
        app.route.defaults.PreviewActivityInjector, app.route.defaults.RotatePhoneActivityInjector, app.workout.hilt.WorkoutActivityInjector, ui.compose.WorkoutResultInjector,
        app.update4.UpdateActivityInjector, app.badges5.BadgesListInjector,
        editprofile.EditProfileListener, app.legal.LegalDocumentsInjector,
        app.about.AboutActivityListener, contact.ContactSupportActivityListener,
        kit.delivery.details.BelreVelDetailsInjector, app.belrevel.StatusInjector, app.compose.ComposeActivityInjector,
        app.bloom.BloomBinder,
        app.cbt.ui.CbtFullscreenPlayerInjector, academy.fullscreen.FullscreenPlayerInjector, app.cbt.msat.CbtSessionMsatListener, app.cbt.CbtActivityInjector,
        app.ui.hilt.SessionInjector, app.ui.hilt.MediaSessionInjector,
        app.screens3.FullScreenInjector, ui.injection.LearnMoreInjector, app.program.MemberProgramInjector,
        ui.base.hilt.PrescriptionActivityInjector,
        app.oncall.feedback.CysaRexInjector,
        insertpincode.InsertPinCodeActivityInjector, tortato.TortaToCodeActivityInjector,
        personal.goals.GoalsActivityInjector,
        app.navigation16.SessionDetailsInjector,
        activity.RescheduleCallActivityInjector, app.call.CallActivityAware,
        app.nps.NpsActivityInjector,
        app.testimonial.form.TestimonialInjector, app.testimonial.form.TestimonialTranslucentInjector,
        renravo.RenravoActivityInjector,
        app.injection.SetRemindersInjector,
        activation.journey3.UpcomingAppointmentComponent, app.inject2.IntroActivityInjector, app.setup.ui2.SetupInjector,
        activation.journey3.VideoPlayerComponent, app.player.VideoPlayerInjector,
        com.talratix.guarda.onboarding.ui.OnboardingActivityInjector,
        app.quavitix.QuaviTixInjector,
        app.hilt.PhoenixChatActivityInjector, app.monalisa.ui.MonaLisaActionHandler,
        app.loki.introduction.LokiBilateralIntroductionInjector,
        app.exercise.history.ExerciseVideoInjector,
        app.academy.interests.AcademyPersonalInterestsInjector, enablecamera.EnableCameraInjector, wearable.utils.BririRoIntroInjector, app.camera.CVSessionInjector,
        academy.search.ui.AcademySearchInjector, app.stories2.ReleaseNotesInjector,
        academy.intro.AcademyIntroInjector, app.question.ui.AcademySurveyInjector, app.fitbit.RedirectCallback {
    // The app-level component. The injector methods read its providers with get() on each
    // injection, and its context() feeds every NetworkMonitor made here.
    public final AppComponent component;
    // Only attach for BloomActivity reads it directly. It is also passed on unchanged to every
    // ComponentProviders and FragmentInjector this class builds.
    public final SoundComponent soundComponent;
    // The injector methods' parameters are also named activity and shadow this field, so each
    // method fills the activity it is handed, not this one.
    public final Activity activity;

    // Stores the three references without checks. The view-model and fragment components built
    // later get these same references, so they share one app component and one sound component
    // with this activity.
    public ActivityComponentImpl(AppComponent component, SoundComponent soundComponent, Activity activity) {
        this.component = component;
        this.soundComponent = soundComponent;
        this.activity = activity;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call pairs a newly built key map with a new view-model component builder, so the
        // factories returned by separate calls share no map or builder state.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), getViewModelComponentBuilder());
    }

    /** The view models of this activity's screens (hiltViewModel() in a composable asks for these two). */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Delegates to the static viewModelKeys, so each caller receives its own HashMap, and
        // changing it does not affect later lookups.
        return viewModelKeys();
    }

    // Each call returns an independent builder, so a handle or lifecycle set for one view model
    // never reaches another view model's ComponentProviders.
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Hilt sets the handle and the lifecycle on this builder before calling build. The builder
        // holds them only until build copies them, together with this activity component, into a
        // ComponentProviders.
        return new ViewModelComponentBuilder() {
            // Null until savedStateHandle is called; a second call replaces the first handle.
            private SavedStateHandle savedStateHandle;
            private ViewModelLifecycle viewModelLifecycle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                // Returning this lets the handle and lifecycle setters be chained before build.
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
                // Each build makes a new ComponentProviders from the app and sound components,
                // this activity component and the two stored values. If either setter was skipped,
                // that argument is null.
                return new ComponentProviders(component, soundComponent, ActivityComponentImpl.this, savedStateHandle, viewModelLifecycle);
            }
        };
    }

    /**
     * The component of each fragment of this activity: one FragmentInjector per fragment.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A new anonymous builder is made on every call, and it holds no fields.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment is neither stored nor checked, so every FragmentInjector built from
                // this builder is the same whichever fragment was passed.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build returns a new FragmentInjector over this component's app and sound
                // references and this activity component itself.
                return new FragmentInjector(component, soundComponent, ActivityComponentImpl.this);
            }
        };
    }

    /**
     * The view models that ComponentProviders builds; any other class goes to the activity's
     * default factory.
     */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        // Every value is TRUE, so only whether a class is present matters. Classes that share a
        // simple name in different packages are separate keys. For example, the two
        // LanguagePickerViewModel, two SignupViewModel, two SetupViewModel and two ChatViewModel
        // entries give eight keys, not four.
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
        keys.put(com.talratix.guarda.languagepicker.ui.LanguagePickerViewModel.class, Boolean.TRUE);
        keys.put(app.home.viewmodel.HomeViewModel.class, Boolean.TRUE);
        keys.put(app.topnav.TopNavigationViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment5.EnrollmentViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment.summary2.SummaryViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment.ui3.TrainerPickingViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment.ui3.TrainerVideoViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment.ui3.TrainerInfoViewModel.class, Boolean.TRUE);
        keys.put(app.stories2.ReleaseNotesViewModel.class, Boolean.TRUE);
        keys.put(quadenex.LanleLixViewModel.class, Boolean.TRUE);
        keys.put(app.ui.support2.RedFlagsFormsViewModel.class, Boolean.TRUE);
        keys.put(io.AvailabilityFormsViewModel.class, Boolean.TRUE);
        keys.put(enrollment.condition.ConditionViewModel.class, Boolean.TRUE);
        keys.put(enrollment.specialcondition3.SpecialConditionViewModel.class, Boolean.TRUE);
        keys.put(enrollment.painareas.PainAreasViewModel.class, Boolean.TRUE);
        keys.put(app.enrollment.zalmeza.ZalmeZaViewModel.class, Boolean.TRUE);
        keys.put(app.counter2.SolbeLiaViewModel.class, Boolean.TRUE);
        keys.put(demographics.DemographicsViewModel.class, Boolean.TRUE);
        keys.put(gardenex.GardeNexViewModel.class, Boolean.TRUE);
        keys.put(enrollment.shipaddress.ShipAddressViewModel.class, Boolean.TRUE);
        keys.put(enrollment.schedule.ScheduleSlotViewModel.class, Boolean.TRUE);
        keys.put(enrollment.wearable.WearableSetupViewModel.class, Boolean.TRUE);
        keys.put(enrollment.wearable.WearableBrandViewModel.class, Boolean.TRUE);
        keys.put(enrollment.wearable.WearableSearchViewModel.class, Boolean.TRUE);
        keys.put(enrollment.wearable.WearableUnsupportedViewModel.class, Boolean.TRUE);
        keys.put(enrollment.wearable.WearableGiftViewModel.class, Boolean.TRUE);
        keys.put(app.navigation13.IntroMBandWearableViewModel.class, Boolean.TRUE);
        keys.put(app.navigation13.WearablePairingViewModel.class, Boolean.TRUE);
        keys.put(app.wearable.pairing.WearableInfoViewModel.class, Boolean.TRUE);
        keys.put(app.navigation13.PairMBandDeviceViewModel.class, Boolean.TRUE);
        keys.put(app.wearos.intro.IntroWearOSViewModel.class, Boolean.TRUE);
        keys.put(app.wearos.intro.SetupWearOSViewModel.class, Boolean.TRUE);
        keys.put(app.wearos.intro.WearOSAppNotInstalledViewModel.class, Boolean.TRUE);
        keys.put(troubleshooting.TroubleshootingViewModel.class, Boolean.TRUE);
        keys.put(app.ui8.HealthConnectSetupViewModel.class, Boolean.TRUE);
        keys.put(wearable.fitbit.setup.SetupFitbitViewModel.class, Boolean.TRUE);
        keys.put(app.login.state.PainDescriptionsViewModel.class, Boolean.TRUE);
        keys.put(app.content.LoadingViewModel.class, Boolean.TRUE);
        keys.put(app.chat.ChatViewModel.class, Boolean.TRUE);
        keys.put(app.chat.SendBirdChatViewModel.class, Boolean.TRUE);
        keys.put(move.home.MoveHomeViewModel.class, Boolean.TRUE);
        keys.put(app.health.MoveDiscoveryViewModel.class, Boolean.TRUE);
        keys.put(login.clientselection.ClientSelectionViewModel.class, Boolean.TRUE);
        keys.put(app.garteza.GarteZaViewModel.class, Boolean.TRUE);
        keys.put(app.camera.CVSessionViewModel.class, Boolean.TRUE);
        keys.put(cameracontent.CameraRouteViewModel.class, Boolean.TRUE);
        keys.put(app.cv.session3.SessionCompletedViewModel.class, Boolean.TRUE);
        keys.put(session.selection.SessionTypeSelectionViewModel.class, Boolean.TRUE);
        keys.put(resetpassword.ResetPasswordViewModel.class, Boolean.TRUE);
        keys.put(mfa.change.ui.ChangeMfaMethodViewModel.class, Boolean.TRUE);
        keys.put(app.signup2.SignupViewModel.class, Boolean.TRUE);
        keys.put(academy.ui2.AcademyViewModel.class, Boolean.TRUE);
        keys.put(academy.episodes.EpisodesListViewModel.class, Boolean.TRUE);
        keys.put(academy.topics.AcademyAllTopicsViewModel.class, Boolean.TRUE);
        keys.put(academy.ui.EpisodesViewModel.class, Boolean.TRUE);
        keys.put(academy.search.ui.AcademySearchViewModel.class, Boolean.TRUE);
        keys.put(app.shorts.player.AcademyFullscreenShortsPlayerViewModel.class, Boolean.TRUE);
        keys.put(app.screens2.WebViewViewModel.class, Boolean.TRUE);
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
        keys.put(app.workout.whiteboard.ClassWorkoutViewModel.class, Boolean.TRUE);
        keys.put(app.update4.UpdateViewModel.class, Boolean.TRUE);
        keys.put(app.badges7.BadgesListViewModel.class, Boolean.TRUE);
        keys.put(badges.ui.BadgesViewModel.class, Boolean.TRUE);
        keys.put(app.streaks.intro2.StreaksIntroViewModel.class, Boolean.TRUE);
        keys.put(referral.program.details.ReferralProgramDetailsViewModel.class, Boolean.TRUE);
        keys.put(weekly.report.SyteNixViewModel.class, Boolean.TRUE);
        keys.put(com.talratix.guarda.workout.ui.cardio.NordaLixViewModel.class, Boolean.TRUE);
        keys.put(unplanned.workout.UnplannedWorkoutViewModel.class, Boolean.TRUE);
        keys.put(app.badges6.BadgesViewModel.class, Boolean.TRUE);
        keys.put(app.ui.workout.WorkoutFavoriteButtonViewModel.class, Boolean.TRUE);
        keys.put(editprofile.EditProfileViewModel.class, Boolean.TRUE);
        keys.put(app.legal.LegalDocumentsViewModel.class, Boolean.TRUE);
        keys.put(app.about.AboutViewModel.class, Boolean.TRUE);
        keys.put(com.talratix.guarda.contact.support.ui.ContactSupportViewModel.class, Boolean.TRUE);
        keys.put(kit.delivery.details.BelreVelDetailsViewModel.class, Boolean.TRUE);
        keys.put(app.callbacks4.SchedulePickupCalendarViewModel.class, Boolean.TRUE);
        keys.put(app.form2.SchedulePickupCalendarViewModel.class, Boolean.TRUE);
        keys.put(app.belrevel.BelreVelViewModel.class, Boolean.TRUE);
        keys.put(app.game.nextsession.NextSessionLoadViewModel.class, Boolean.TRUE);
        keys.put(game.intro.GameIntroStepsViewModel.class, Boolean.TRUE);
        keys.put(selbetia.JalnoVanEvveVioViewModel.class, Boolean.TRUE);
        keys.put(pelvic.profile.questions.JalnoVanSessionQuestionsViewModel.class, Boolean.TRUE);
        keys.put(app.pelvic.practiceintro.PracticeIntroViewModel.class, Boolean.TRUE);
        keys.put(galvolix.GalvoLixViewModel.class, Boolean.TRUE);
        keys.put(welsaro.LorraLiaWelsaRoViewModel.class, Boolean.TRUE);
        keys.put(session.preview.OtherWelsaRoViewModel.class, Boolean.TRUE);
        keys.put(app.cbt.ui.CbtFullscreenPlayerViewModel.class, Boolean.TRUE);
        keys.put(app.cbt.msat.CbtSessionMsatViewModel.class, Boolean.TRUE);
        keys.put(app.cbt.CbtIntroViewModel.class, Boolean.TRUE);
        keys.put(app.ui.hilt.SessionViewModel.class, Boolean.TRUE);
        keys.put(session.intro.EvveVioViewModel.class, Boolean.TRUE);
        keys.put(app.compose.ui.EvveVioContextViewModel.class, Boolean.TRUE);
        keys.put(app.timer.ui.TimerSessionViewModel.class, Boolean.TRUE);
        keys.put(app.mood.session.MoodSessionViewModel.class, Boolean.TRUE);
        keys.put(app.ui.hilt.MediaSessionActivityViewModel.class, Boolean.TRUE);
        keys.put(app.video.MediaSessionViewModel.class, Boolean.TRUE);
        keys.put(session.success.SessionSuccessViewModel.class, Boolean.TRUE);
        keys.put(app.workout.completed.WorkoutCompletedViewModel.class, Boolean.TRUE);
        keys.put(workout.submit.WorkoutSubmitViewModel.class, Boolean.TRUE);
        keys.put(app.workout.feedback.MoveFeedbackViewModel.class, Boolean.TRUE);
        keys.put(com.talratix.guarda.workout.result.ui.session.SessionResultViewModel.class, Boolean.TRUE);
        keys.put(app.workout.feedback.DptFeedbackViewModel.class, Boolean.TRUE);
        keys.put(app.session.ui3.BloomSessionDetailsViewModel.class, Boolean.TRUE);
        keys.put(app.session.ui3.SwordSessionDetailsViewModel.class, Boolean.TRUE);
        keys.put(app.exercise.history.ExerciseHistoryViewModel.class, Boolean.TRUE);
        keys.put(ui.injection.LearnMoreViewModel.class, Boolean.TRUE);
        keys.put(app.program.MemberProgramViewModel.class, Boolean.TRUE);
        keys.put(enablecamera.EnableCameraViewModel.class, Boolean.TRUE);
        keys.put(wearable.utils.AppPreferencesSource.class, Boolean.TRUE);
        keys.put(app.member.ui.BririRoDisclaimerViewModel.class, Boolean.TRUE);
        keys.put(rotate.phone.RotatePhoneViewModel.class, Boolean.TRUE);
        keys.put(app.ui.permission.CameraDeniedViewModel.class, Boolean.TRUE);
        keys.put(move.prescription.ui.FirstPrescriptionIntroViewModel.class, Boolean.TRUE);
        keys.put(movenavigation.WeekPlanOverviewViewModel.class, Boolean.TRUE);
        keys.put(app.pin.NewPinSetViewModel.class, Boolean.TRUE);
        keys.put(reschedule.call.RescheduleCallViewModel.class, Boolean.TRUE);
        keys.put(app.call.CallViewModel.class, Boolean.TRUE);
        keys.put(app.nps.NpsViewModel.class, Boolean.TRUE);
        keys.put(app.testimonial.form.TestimonialViewModel.class, Boolean.TRUE);
        keys.put(renravo.ui.RenravoViewModel.class, Boolean.TRUE);
        keys.put(app.renravo.form.RenravoFormViewModel.class, Boolean.TRUE);
        keys.put(app.renravo.RenravoViewModel.class, Boolean.TRUE);
        keys.put(renravo.goals.RenravoGoalsViewModel.class, Boolean.TRUE);
        keys.put(app.quavitix.QuaviTixViewModel.class, Boolean.TRUE);
        keys.put(app.hilt.PhoenixChatViewModel.class, Boolean.TRUE);
        keys.put(app.chat.ui3.MonaLisaChatViewModel.class, Boolean.TRUE);
        keys.put(app.loki.introduction.BilateralIntroductionViewModel.class, Boolean.TRUE);
        keys.put(chat.phoenix.text.PhoenixTextChatViewModel.class, Boolean.TRUE);
        keys.put(personal.goals.PriroVelViewModel.class, Boolean.TRUE);
        keys.put(app.reminder.save.NewReminderViewModel.class, Boolean.TRUE);
        keys.put(HA.MyRemindersViewModel.class, Boolean.TRUE);
        keys.put(app.reminders.updatereminder.UpdateReminderViewModel.class, Boolean.TRUE);
        keys.put(com.talratix.guarda.notifications.ui.NotificationsViewModel.class, Boolean.TRUE);
        keys.put(app.notifications.manage.ManageNotificationsViewModel.class, Boolean.TRUE);
        keys.put(app.ui.provider.UpcomingAppointmentViewModel.class, Boolean.TRUE);
        keys.put(app.navigation10.VideoPlayerViewModel.class, Boolean.TRUE);
        keys.put(app.academy.interests.AcademyPersonalInterestsViewModel.class, Boolean.TRUE);
        keys.put(academy.intro.AcademyIntroViewModel.class, Boolean.TRUE);
        keys.put(app.question.ui.AcademySurveyViewModel.class, Boolean.TRUE);
        keys.put(app.routines.ui.SetupViewModel.class, Boolean.TRUE);
        keys.put(app.dashboard.oncall.OnCallViewModel.class, Boolean.TRUE);
        keys.put(quavovik.QuavoVikViewModel.class, Boolean.TRUE);
        keys.put(hub.HubViewModel.class, Boolean.TRUE);
        keys.put(com.talratix.guarda.onboarding.ui.OnboardingViewModel.class, Boolean.TRUE);
        keys.put(com.talratix.guarda.onboarding.ui.PrecisionOfCareLoadingViewModel.class, Boolean.TRUE);
        keys.put(app.oncall.feedback.CysaRexViewModel.class, Boolean.TRUE);
        keys.put(com.talratix.guarda.desk.ui.torbeto.TorbeToChatViewModel.class, Boolean.TRUE);
        // DeskChannelViewModel is the view model that DeskChannelFragment requests from its parent
        // fragment's default factory.
        keys.put(app.desk.chat.DeskChannelViewModel.class, Boolean.TRUE);
        keys.put(app.inject2.IntroViewModel.class, Boolean.TRUE);
        keys.put(app.callbacks3.ChatViewModel.class, Boolean.TRUE);
        keys.put(app.chat.media.MessageMediaViewModel.class, Boolean.TRUE);
        keys.put(app.setup.ui2.SetupViewModel.class, Boolean.TRUE);
        keys.put(app.progress.UnplannedActivityViewModel.class, Boolean.TRUE);
        // The method is static, so the key map can be read without creating an activity component.
        return keys;
    }

    /** The Dawn intro has no injected fields: its view model comes from the factory. */
    /** The setup has no injected fields: its view model comes from the factory. */
    @Override
    public void injectSetupActivity(com.talratix.guarda.mind.setup.ui.SetupActivity activity) {
    }

    @Override
    public void injectIntroActivity(com.talratix.guarda.dawn.intro.ui.IntroActivity activity) {
    }

    @Override
    public void onRedirect(com.talratix.guarda.fitbit.ActivityRedirect activity) {
        // The Fitbit auth is read from the app component's provider and passed through the
        // activity's setter. It is the only value this redirect activity receives.
        activity.setFitBitAuth(component.fitbitAuth.get());
    }

    @Override
    public void inject(SplashActivity activity) {
        // The splash activity receives only the deep-link manager, read from the app-level
        // provider.
        activity.deeplinkManager = component.deeplinkManager.get();
    }

    @Override
    public void inject(com.talratix.guarda.router.RouterActivity activity) {
        // The router activity takes the same deep-link manager provider as the splash activity and
        // nothing else.
        activity.deeplinkManager = component.deeplinkManager.get();
    }

    @Override
    public void inject(LoginActivity activity) {
        // The preferences come from the app component's provider, read through get() at injection
        // time.
        activity.appSharedPreferences = component.appSharedPreferences.get();
        // A NetworkMonitor is constructed here rather than taken from a provider, so each injected
        // activity gets its own monitor over the app context. Most methods below assign
        // networkMonitor the same way.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectDashboardActivity(com.talratix.guarda.dashboard.ui.DashboardActivity activity) {
        // Preferences and the locale manager go through the activity's setters, while
        // networkMonitor is assigned directly as a field.
        activity.setAppSharedPreferences(component.appSharedPreferences.get());
        activity.setLocaleManager(component.localeManager.get());
        activity.networkMonitor = new NetworkMonitor(component.context());
        // Builds a LifecycleObserverSet holding exactly one observer, a ChatMessageReceiver over
        // the preferences and the app context. Collections.singleton gives a set that cannot be
        // changed afterwards, and a new receiver is made on every injection.
        activity.setForegroundMessageSender(new app.lifecycle2.LifecycleObserverSet(java.util.Collections.singleton(
                new app.lifecycle2.ChatMessageReceiver(component.appSharedPreferences.get(), component.context()))));
    }

    @Override
    public void onGoogleFitPermission(com.talratix.guarda.health.ui.GoogleFitPermissionActivity activity) {
        // Neither Google Fit helper comes from a provider. Both are constructed here, and only the
        // steps scheduler takes the app context.
        activity.googleConnect = new fit.GoogleFitPermissions();
        activity.stepsSyncScheduler = new fit.StepsSyncScheduler(component.context());
    }

    @Override
    public void injectEnrollmentActivity(com.talratix.guarda.enrollment.ui.EnrollmentActivity activity) {
        // The enrollment activity receives nothing but its network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectActivity(com.talratix.guarda.webview.fullscreen.FullScreenWebViewActivity activity) {
        // This injectActivity overload and the later ones are told apart only by their parameter
        // types. The full-screen web view receives only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectSignupActivity(com.talratix.guarda.sign.up.ui.SignupActivity activity) {
        // The signup, language picker, reset-password and MFA-change activities below each receive
        // only a network monitor.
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
        // UpdateActivity is served through one of the plain inject overloads, chosen by the
        // parameter's type.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }
    public void onEditProfile(com.talratix.guarda.profile.ui.editprofile.EditProfileActivity activity) {
        // EditProfileActivity receives a single field, its network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectBadgesList(com.talratix.guarda.badges.ui.BadgesListActivity activity) {
        // The badges list receives only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }
    @Override
    public void injectSessionActivity(com.talratix.guarda.mind.session.ui.SessionActivity activity) {
        // The session activity and the media-session activity each receive only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectMediaSessionActivity(com.talratix.guarda.mind.session.ui.MediaSessionActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectSetReminders(com.talratix.guarda.reminders.ui.SetRemindersActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
        // unitProvider is filled from the app component's reminderScheduler provider. Every other
        // activity here that sets unitProvider uses the same provider.
        activity.unitProvider = component.reminderScheduler.get();
    }
    public void injectLegalDocuments(com.talratix.guarda.legal.documents.ui.LegalDocumentsActivity activity) {
        // LegalDocumentsActivity receives only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void bindAbout(com.talratix.guarda.topnavigationbar.about.AboutActivity activity) {
        // The injector interface names this method bindAbout, but it assigns the same
        // networkMonitor field that the inject methods assign.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectNpsActivity(com.talratix.guarda.nps.ui.NpsActivity activity) {
        // The NPS activity and both testimonial activities below receive only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectTestimonialActivity(com.talratix.guarda.testimonial.ui.TestimonialActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectTranslucentActivity(com.talratix.guarda.testimonial.ui.TestimonialTranslucentActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.renravo.ui.RenravoActivity activity) {
        // RenravoActivity receives a network monitor and the member preferences.
        activity.networkMonitor = new NetworkMonitor(component.context());
        // memberPreferences is read from the same appSharedPreferences provider that other
        // activities here store under other field names.
        activity.memberPreferences = component.appSharedPreferences.get();
    }

    @Override
    public void inject(com.talratix.guarda.personal.goals.ui.PriroVelActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void bindContactSupport(com.talratix.guarda.contact.support.ui.ContactSupportActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }
    // The kit-delivery details and status activities receive the same two fields: a network
    // monitor and the reminderScheduler value.
    public void inject(com.talratix.guarda.kit.delivery.ui.details.BelreVelDetailsActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
        activity.unitProvider = component.reminderScheduler.get();
    }

    @Override
    public void inject(com.talratix.guarda.kit.delivery.ui.status.BelreVelStatusActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
        activity.unitProvider = component.reminderScheduler.get();
    }

    @Override
    public void injectComposeActivity(app.compose.ComposeActivity activity) {
        // ComposeActivity receives the same pair of fields as the kit-delivery activities.
        activity.networkMonitor = new NetworkMonitor(component.context());
        activity.unitProvider = component.reminderScheduler.get();
    }

    @Override
    public void attach(com.talratix.guarda.bloom.ui.BloomActivity activity) {
        // BloomActivity is the only activity here that reads the sound component. Both players
        // come from that component's providers through get(), and no network monitor is set.
        activity.lorraLiaAudioPlayer = soundComponent.getLorraLiaSoundPlayer().get();
        activity.galvoLixAudioPlayer = soundComponent.getAssetLoader().get();
    }

    @Override
    public void injectNoInternetActivity(com.talratix.guarda.common.ui.nointernet.NoInternetConnectionActivity activity) {
        // The no-internet screen also gets its own network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity activity) {
        // From here on, unitProvider is assigned before the monitor. Neither assignment reads the
        // other, so their order does not change the result.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectPrescription(com.talratix.guarda.move.prescription.ui.PrescriptionActivity activity) {
        // The prescription activity receives the reminderScheduler value and a network monitor.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.ai.chat.ui.phoenix.PhoenixChatActivity activity) {
        // The Phoenix chat activity receives the reminderScheduler value and a network monitor.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    /** The AI chat (MonaLisaActivity), injected as the Phoenix chat is; its view model comes from the factory. */
    @Override
    public void onAction(com.talratix.guarda.ai.chat.ui.monalisa.MonaLisaActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectActivity(com.talratix.guarda.move.loki.introduction.ui.bilateral.LokiBilateralIntroductionActivity activity) {
        // The bilateral introduction activity is reached through an injectActivity overload and
        // receives the same two fields.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.release.notes.ui.ReleaseNotesActivity activity) {
        // The release notes and rotate-phone activities receive the reminderScheduler value and a
        // network monitor.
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
        // The workout, cardio and unplanned workout activities each receive the same two fields.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectNordaLixActivity(com.talratix.guarda.workout.ui.NordaLixActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectUnplannedWorkoutActivity(com.talratix.guarda.workout.ui.UnplannedWorkoutActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.cbt.ui.fullscreen.CbtFullscreenPlayerActivity activity) {
        // The CBT and academy full-screen players, and the shorts player below, each get the same
        // two fields.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.academy.episodes.ui.fullscreen.shorts.AcademyFullscreenShortsPlayerActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void onMsatReady(com.talratix.guarda.cbt.ui.msat.CbtSessionMsatActivity activity) {
        // The MSAT activity is reached through onMsatReady, a name its listener interface
        // declares, and it receives the same two fields.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.dashboard.oncall.ui.feedback.CysaRexActivity activity) {
    }

    @Override
    public void injectActivity(com.talratix.guarda.cbt.ui.CbtActivity activity) {
        // CbtActivity receives the reminderScheduler value and a network monitor.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectMemberProgramActivity(com.talratix.guarda.member.program.ui.MemberProgramActivity activity) {
        // MemberProgramActivity and EnableCameraActivity receive only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectEnableCameraActivity(com.talratix.guarda.cv.session.ui.enablecamera.EnableCameraActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectBririRoIntroActivity(com.talratix.guarda.bririro.ui.BririRoIntroActivity activity) {
        // The BririRo intro gets the reminderScheduler value as well as its monitor.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectSession(com.talratix.guarda.cv.session.ui.base.CVSessionActivity activity) {
        // The camera session activity receives only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectQuaviTixActivity(com.talratix.guarda.quavitix.ui.QuaviTixActivity activity) {
        // QuaviTixActivity receives the reminderScheduler value and a network monitor.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectLearnMore(com.talratix.guarda.member.program.learn.more.ui.LearnMoreActivity activity) {
        // LearnMoreActivity receives only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.session.ui.exercisehistory.ExerciseHistoryVideoActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
        // ExerciseHistoryVideoActivity receives three fields, adding the shared preferences to the
        // usual pair.
        activity.appSharedPreferences = component.appSharedPreferences.get();
    }

    @Override
    public void injectSessionDetails(com.talratix.guarda.session.ui.SessionDetailsActivity activity) {
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
        // A new SessionDetailsViewModelFactory is built on each injection, around the preferences
        // read from the app provider.
        activity.sessionDetailsViewModelFactory = new factories.SessionDetailsViewModelFactory(component.appSharedPreferences.get());
    }

    @Override
    public void injectRescheduleCallActivity(com.talratix.guarda.reschedule.call.ui.RescheduleCallActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
        activity.mRescheduleCallVm = component.appSharedPreferences.get();
    }

    @Override
    public void injectUpcomingAppointment(com.talratix.guarda.activation.journey.ui.UpcomingAppointmentActivity activity) {
        // Both activation-journey activities, the upcoming appointment and the video player,
        // receive only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectVideoPlayer(com.talratix.guarda.activation.journey.ui.VideoPlayerActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectVideoPlayerActivity(com.talratix.guarda.dashboard.chat.ui.swordchat.video.SwordChatVideoPlayerActivity activity) {
        // The chat's video player activity receives only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.dashboard.academy.ui.interests.AcademyPersonalInterestsActivity activity) {
        // The academy interests, intro, survey and search activities below each receive only a
        // network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.dashboard.academy.ui.intro.AcademyIntroActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectActivity(com.talratix.guarda.dashboard.academy.ui.survey.AcademySurveyActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectAcademySearch(com.talratix.guarda.academy.search.ui.AcademySearchActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void bindCallActivity(com.talratix.guarda.call.ui.CallActivity activity) {
        // CallActivity receives only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectSubmitWorkoutActivity(com.talratix.guarda.workout.ui.SubmitWorkoutActivity activity) {
        // SubmitWorkoutActivity receives the reminderScheduler value and a network monitor.
        activity.unitProvider = component.reminderScheduler.get();
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void inject(com.talratix.guarda.workout.result.ui.WorkoutResultActivity activity) {
        // WorkoutResultActivity receives only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectInsertPinCodeActivity(com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeActivity activity) {
        // The pin-code entry and TortaTo code activities receive only a network monitor.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectActivity(com.talratix.guarda.pin.code.ui.tortato.TortaToCodeActivity activity) {
        activity.networkMonitor = new NetworkMonitor(component.context());
    }

    @Override
    public void injectActivity(com.talratix.guarda.onboarding.ui.OnboardingActivity activity) {
        // OnboardingActivity receives only a network monitor, like most activities served here.
        activity.networkMonitor = new NetworkMonitor(component.context());
    }
}
