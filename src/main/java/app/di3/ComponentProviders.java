package app.di3;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.bundle.BundleDeeplinkParser;
import app.navigation3.NotificationBundleParser;
import app.mind.session.FenriTixRepository;
import app.navigation3.SettingsStore;
import app.push2.PushAnalytics;
import app.splash.SplashViewModel;
import app.auth.AuthApi2;
import app.auth.EmailPasswordApi;
import app.care.journey.DraraRoVisitor;
import app.device.api.DeviceTokenApi;
import app.devicetoken.UpdateDeviceTokenUseCase;
import app.enrollment.api.EnrollmentApi;
import app.environment.usecase.EnvironmentUseCase;
import app.images.ImagePreloader;
import app.login.LoginUseCase;
import app.login.clienttype.ClientTypeApi;
import app.login.clienttype.GetClientTypeValidationUseCase;
import app.authentication.otp2.OTPLoginUseCase;
import app.preferences2.MemberPreferences;
import app.releasenotes2.ReleaseNotesApi;
import app.releasenotes5.GetReleaseNotesUseCase;
import auth.emailpassword.EmailPasswordEnvironmentRequest;
import emailpassword.EmailPasswordLoginRequest;
import emailpassword2.EmailPasswordViewModel;
import enrollment.recover.GetEnrollmentOnGoingRecoverUseCase;
import handle.StateHandleHolder;
import kotlinx.coroutines.Dispatchers;
import login2.LoginErrorReporter;
import dagger.internal.DoubleCheck;
import login.ui2.LoginViewModel;
import app.window.WindowManagerHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The component of one view model: it builds the view models that ActivityComponentImpl lists,
 * from the application component's instances.
 */
public final class ComponentProviders implements GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public final AppComponent component;
    public final SoundComponent soundComponent;
    public final ActivityComponentImpl activityComponent;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public ComponentProviders(AppComponent component, SoundComponent soundComponent,
            ActivityComponentImpl activityComponent, SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle) {
        this.component = component;
        this.soundComponent = soundComponent;
        this.activityComponent = activityComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
        map.put(SplashViewModel.class, new SwitchingProvider<ViewModel>(this, 0));
        map.put(LoginViewModel.class, new SwitchingProvider<ViewModel>(this, 1));
        map.put(EmailPasswordViewModel.class, new SwitchingProvider<ViewModel>(this, 2));
        map.put(feedback.state.FeedbackErrorViewModel.class, new SwitchingProvider<ViewModel>(this, 3));
        map.put(app.login.fragments.StartTortaToCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 4));
        map.put(tortato.TortaToCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 5));
        map.put(pincode.viewmodel.PinCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 6));
        map.put(app.pin.biometrics.BiometricActivationViewModel.class, new SwitchingProvider<ViewModel>(this, 7));
        map.put(app.pincode.insertpin.InsertPinCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 8));
        map.put(login.pin.PinCodeAuthenticationViewModel.class, new SwitchingProvider<ViewModel>(this, 9));
        map.put(app.pincode.InvalidPinCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 10));
        map.put(recoverpassword.RecoverPasswordViewModel.class, new SwitchingProvider<ViewModel>(this, 20));
        map.put(app.authentication2.InsertOtpViewModel.class, new SwitchingProvider<ViewModel>(this, 21));
        map.put(app.login.ui3.AccountSuspendedViewModel.class, new SwitchingProvider<ViewModel>(this, 22));
        map.put(app.accountsuspended.FlavorProvider.class, new SwitchingProvider<ViewModel>(this, 23));
        map.put(app.blocked.PrineTiaViewModel.class, new SwitchingProvider<ViewModel>(this, 24));
        map.put(app.ui.auth.MFASetupViewModel.class, new SwitchingProvider<ViewModel>(this, 25));
        map.put(app.dashboard.ui.DashboardViewModel.class, new SwitchingProvider<ViewModel>(this, 30));
        map.put(app.activity2.ProfileViewModel.class, new SwitchingProvider<ViewModel>(this, 31));
        map.put(app.language.picker.LanguagePickerViewModel.class, new SwitchingProvider<ViewModel>(this, 32));
        map.put(app.home.viewmodel.HomeViewModel.class, new SwitchingProvider<ViewModel>(this, 34));
        map.put(app.topnav.TopNavigationViewModel.class, new SwitchingProvider<ViewModel>(this, 35));
        map.put(game.viewmodel.GameViewModel.class, new SwitchingProvider<ViewModel>(this, 45));
        map.put(pelvic.profile.questions.JalnoVanSessionQuestionsViewModel.class, new SwitchingProvider<ViewModel>(this, 46));
        map.put(session.selection.SessionTypeSelectionViewModel.class, new SwitchingProvider<ViewModel>(this, 47));
        map.put(app.enrollment5.EnrollmentViewModel.class, new SwitchingProvider<ViewModel>(this, 40));
        map.put(app.enrollment.summary2.SummaryViewModel.class, new SwitchingProvider<ViewModel>(this, 41));
        map.put(app.enrollment.ui3.TrainerPickingViewModel.class, new SwitchingProvider<ViewModel>(this, 42));
        map.put(enrollment.condition.ConditionViewModel.class, new SwitchingProvider<ViewModel>(this, 700));
        map.put(enrollment.specialcondition3.SpecialConditionViewModel.class, new SwitchingProvider<ViewModel>(this, 701));
        map.put(enrollment.painareas.PainAreasViewModel.class, new SwitchingProvider<ViewModel>(this, 702));
        map.put(app.enrollment.zalmeza.ZalmeZaViewModel.class, new SwitchingProvider<ViewModel>(this, 703));
        map.put(app.counter2.SolbeLiaViewModel.class, new SwitchingProvider<ViewModel>(this, 704));
        map.put(app.content.LoadingViewModel.class, new SwitchingProvider<ViewModel>(this, 43));
        map.put(app.chat.ChatViewModel.class, new SwitchingProvider<ViewModel>(this, 50));
        map.put(move.home.MoveHomeViewModel.class, new SwitchingProvider<ViewModel>(this, 51));
        map.put(resetpassword.ResetPasswordViewModel.class, new SwitchingProvider<ViewModel>(this, 60));
        map.put(mfa.change.ui.ChangeMfaMethodViewModel.class, new SwitchingProvider<ViewModel>(this, 61));
        map.put(login.clientselection.ClientSelectionViewModel.class, new SwitchingProvider<ViewModel>(this, 70));
        map.put(app.signup2.SignupViewModel.class, new SwitchingProvider<ViewModel>(this, 62));
        map.put(app.signup.eligibility.SignupViewModel.class, new SwitchingProvider<ViewModel>(this, 63));
        map.put(app.garteza.GarteZaViewModel.class, new SwitchingProvider<ViewModel>(this, 80));
        map.put(ui.membereligible.MemberEligibleViewModel.class, new SwitchingProvider<ViewModel>(this, 72));
        map.put(fennora.FennoRaViewModel.class, new SwitchingProvider<ViewModel>(this, 73));
        map.put(app.compose.screens2.GuardianViewModel.class, new SwitchingProvider<ViewModel>(this, 74));
        map.put(signup.compose.HealthInsuranceViewModel.class, new SwitchingProvider<ViewModel>(this, 75));
        map.put(app.signup.healthcoverage.HealthCoverageViewModel.class, new SwitchingProvider<ViewModel>(this, 76));
        map.put(app.session9.WorkoutPreviewViewModel.class, new SwitchingProvider<ViewModel>(this, 90));
        map.put(workout.rotatephone.ui.WorkoutRotatePhoneViewModel.class, new SwitchingProvider<ViewModel>(this, 91));
        map.put(app.workout.preparation.WorkoutPreparationViewModel.class, new SwitchingProvider<ViewModel>(this, 92));
        map.put(app.workout.whiteboard.WhiteboardWorkoutViewModel.class, new SwitchingProvider<ViewModel>(this, 93));
        map.put(app.update4.UpdateViewModel.class, new SwitchingProvider<ViewModel>(this, 1201));
        map.put(app.badges7.BadgesListViewModel.class, new SwitchingProvider<ViewModel>(this, 1202));
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        Map<Class<?>, Object> map = new HashMap<>();
        // One badge of the badges list, with its own details load (GET v2/badges/{uuid}).
        map.put(app.badges6.BadgesViewModel.class, (app.badges6.BadgesViewModel.Factory) (badge, badgeId) ->
                new app.badges6.BadgesViewModel(badge, badgeId, new app.gamification.analytics.GamificationAnalytics(component.analyticsEvents.get()),
                        new app.motivation.MotivationRepository(component.request(new app.theme.ServiceCodeSource(component.service(app.badges.BadgesApi.class), 1)), 0)));
        return map;
    }

    /**
     * Builds a new view model of the given id on every get.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final ComponentProviders owner;
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(ComponentProviders owner, int id) {
            this.owner = owner;
            this.component = owner.component;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            AppComponent c = component;
            switch (id) {
                case 0:
                    return (T) new SplashViewModel(c.appSharedPreferences.get(), c.dawnPreferences.get(),
                            c.messagingModule.provideNotificationStatus(c.context()), new NotificationBundleParser(),
                            new BundleDeeplinkParser(), c.sendbirdManager.get(), new WindowManagerHolder(c.context()),
                            c.flavorInfo.get(), c.createPrefetchDawnDataUseCase());
                case 1:
                    return (T) new LoginViewModel(new SettingsStore(c.appSharedPreferences.get()),
                            new PushAnalytics(c.analyticsEvents.get()), new FenriTixRepository(c.appSharedPreferences.get()));
                case 2: {
                    // The use cases behind dagger.Lazy are built on their first use.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new EmailPasswordViewModel(new StateHandleHolder(), owner.savedStateHandle, preferences,
                            c.mindPreferences.get(), new EnvironmentUseCase(preferences, c.chatPreferences.get(),
                                    c.dawnPreferences.get(), c.request(new EmailPasswordEnvironmentRequest(
                                            c.service(EmailPasswordApi.class), 0)), c.retrofitProvider.get()),
                            DoubleCheck.lazy((Provider<LoginUseCase>) () -> new LoginUseCase(preferences,
                                    c.request(new EmailPasswordLoginRequest(c.service(AuthApi2.class))), c.retrofitProvider.get())),
                            DoubleCheck.lazy(c.refreshTokenUseCase),
                            DoubleCheck.lazy((Provider<UpdateDeviceTokenUseCase>) () -> new UpdateDeviceTokenUseCase(
                                    c.request(new app.mood.ServiceCodeRequest(c.service(DeviceTokenApi.class), 2)))),
                            DoubleCheck.lazy((Provider<account.usecase.UserAuthenticatedUseCase>) c::createUserAuthenticatedUseCase),
                            new LoginErrorReporter(c.analyticsEvents.get()), c.messagingModule.provideNotificationStatus(c.context()),
                            DoubleCheck.lazy((Provider<GetClientTypeValidationUseCase>) () -> new GetClientTypeValidationUseCase(
                                    c.request(new sytenix.ServiceCodeProvider(c.service(ClientTypeApi.class))))),
                            DoubleCheck.lazy((Provider<GetEnrollmentOnGoingRecoverUseCase>) () -> new GetEnrollmentOnGoingRecoverUseCase(
                                    c.request(new app.account.programs.ServiceCodeProvider(c.service(EnrollmentApi.class), 4)), preferences)),
                            DoubleCheck.lazy((Provider<GetReleaseNotesUseCase>) () -> new GetReleaseNotesUseCase(
                                    c.request(new app.chat.highlight.ServiceCodeSource(c.service(ReleaseNotesApi.class), 4)),
                                    c.database.get().releaseNotesDao(), new ImagePreloader(Dispatchers.getIO(), c.context()))),
                            DoubleCheck.lazy((Provider<OTPLoginUseCase>) () -> new OTPLoginUseCase(
                                    c.request(new app.authentication.otp.ServiceCodeRequest(c.service(AuthApi2.class), 0)))),
                            new DraraRoVisitor(preferences), new navigation.HomeNavDirectionProvider(c.chatPreferences.get()));
                }
                case 3:
                    return (T) new feedback.state.FeedbackErrorViewModel(owner.savedStateHandle);
                case 4:
                    return (T) new app.login.fragments.StartTortaToCodeViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), new events.PinAndBiometricsEvents(c.analyticsEvents.get()));
                case 5:
                    return (T) new tortato.TortaToCodeViewModel(owner.savedStateHandle, c.appSharedPreferences.get(), c.analyticsEvents.get(),
                            new app.source.SourceHolder(c.analyticsEvents.get()));
                case 6:
                    return (T) new pincode.viewmodel.PinCodeViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new app.biometric.status.BiometricStatusChecker(androidx.biometric.BiometricManager.from(c.context()),
                                    androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), new app.source.SourceHolder(c.analyticsEvents.get()));
                case 7:
                    return (T) new app.pin.biometrics.BiometricActivationViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), new app.source.SourceHolder(c.analyticsEvents.get()));
                case 8: {
                    // The unlock's keypad; the device's biometrics decide the fingerprint key and prompt.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.pincode.insertpin.InsertPinCodeViewModel(owner.savedStateHandle, preferences,
                            new app.preferences2.PreferencesManager(new app.storage.bloom.BloomPreferences(preferences, c.context()),
                                    c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                    c.walkthroughPreferences.get()),
                            new app.biometric.status.BiometricStatusChecker(androidx.biometric.BiometricManager.from(c.context()),
                                    androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG),
                            new app.source.SourceHolder(c.analyticsEvents.get()));
                }
                case 9: {
                    // The PIN login: logs in again with the member's credentials, then opens the root screen.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new login.pin.PinCodeAuthenticationViewModel(owner.savedStateHandle, preferences,
                            new app.preferences2.PreferencesManager(new app.storage.bloom.BloomPreferences(preferences, c.context()),
                                    c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                    c.walkthroughPreferences.get()),
                            DoubleCheck.lazy((Provider<LoginUseCase>) () -> new LoginUseCase(preferences,
                                    c.request(new EmailPasswordLoginRequest(c.service(AuthApi2.class))), c.retrofitProvider.get())),
                            DoubleCheck.lazy((Provider<OTPLoginUseCase>) () -> new OTPLoginUseCase(
                                    c.request(new app.authentication.otp.ServiceCodeRequest(c.service(AuthApi2.class), 0)))),
                            DoubleCheck.lazy((Provider<account.usecase.UserAuthenticatedUseCase>) c::createUserAuthenticatedUseCase),
                            new GetEnrollmentOnGoingRecoverUseCase(
                                    c.request(new app.account.programs.ServiceCodeProvider(c.service(EnrollmentApi.class), 4)), preferences),
                            new EnvironmentUseCase(preferences, c.chatPreferences.get(), c.dawnPreferences.get(),
                                    c.request(new EmailPasswordEnvironmentRequest(c.service(EmailPasswordApi.class), 0)), c.retrofitProvider.get()),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), new app.source.SourceHolder(c.analyticsEvents.get()),
                            new LoginErrorReporter(c.analyticsEvents.get()), c.applicationScope.get());
                }
                case 10: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.pincode.InvalidPinCodeViewModel(owner.savedStateHandle, preferences,
                            new app.preferences2.PreferencesManager(new app.storage.bloom.BloomPreferences(preferences, c.context()),
                                    c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                    c.walkthroughPreferences.get()));
                }
                case 20: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new recoverpassword.RecoverPasswordViewModel(new EnvironmentUseCase(preferences, c.chatPreferences.get(),
                            c.dawnPreferences.get(), c.request(new EmailPasswordEnvironmentRequest(c.service(EmailPasswordApi.class), 0)),
                            c.retrofitProvider.get()),
                            DoubleCheck.lazy((Provider<auth.recoverpassword.RecoverPasswordUseCase>) () -> new auth.recoverpassword.RecoverPasswordUseCase(
                                    c.request(new recoverpassword2.RecoverPasswordRequest(c.service(AuthApi2.class))))),
                            preferences, new LoginErrorReporter(c.analyticsEvents.get()), c.flavorInfo.get());
                }
                case 21: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    Context context = c.context();
                    return (T) new app.authentication2.InsertOtpViewModel(preferences,
                            new app.preferences2.PreferencesManager(new app.storage.bloom.BloomPreferences(preferences, context),
                                    c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                    c.walkthroughPreferences.get()),
                            new app.share.PausableCountdown(),
                            DoubleCheck.lazy((Provider<GetEnrollmentOnGoingRecoverUseCase>) () -> new GetEnrollmentOnGoingRecoverUseCase(
                                    c.request(new app.account.programs.ServiceCodeProvider(c.service(EnrollmentApi.class), 4)), preferences)),
                            DoubleCheck.lazy((Provider<GetReleaseNotesUseCase>) () -> new GetReleaseNotesUseCase(
                                    c.request(new app.chat.highlight.ServiceCodeSource(c.service(ReleaseNotesApi.class), 4)),
                                    c.database.get().releaseNotesDao(), new ImagePreloader(Dispatchers.getIO(), c.context()))),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), new LoginErrorReporter(c.analyticsEvents.get()),
                            DoubleCheck.lazy((Provider<LoginUseCase>) () -> new LoginUseCase(preferences,
                                    c.request(new EmailPasswordLoginRequest(c.service(AuthApi2.class))), c.retrofitProvider.get())),
                            c.messagingModule.provideNotificationStatus(context),
                            DoubleCheck.lazy((Provider<OTPLoginUseCase>) () -> new OTPLoginUseCase(
                                    c.request(new app.authentication.otp.ServiceCodeRequest(c.service(AuthApi2.class), 0)))),
                            owner.savedStateHandle,
                            DoubleCheck.lazy((Provider<UpdateDeviceTokenUseCase>) () -> new UpdateDeviceTokenUseCase(
                                    c.request(new app.mood.ServiceCodeRequest(c.service(DeviceTokenApi.class), 2)))),
                            DoubleCheck.lazy((Provider<account.usecase.UserAuthenticatedUseCase>) c::createUserAuthenticatedUseCase),
                            DoubleCheck.lazy((Provider<app.authentication.otp2.VerifyOTPUseCase>) () -> new app.authentication.otp2.VerifyOTPUseCase(
                                    preferences, c.request(new app.authentication.otp.ServiceCodeRequest(c.service(AuthApi2.class), 0)))));
                }
                case 22:
                    return (T) new app.login.ui3.AccountSuspendedViewModel(new LoginErrorReporter(c.analyticsEvents.get()), c.flavorInfo.get());
                case 23:
                    return (T) new app.accountsuspended.FlavorProvider(c.flavorInfo.get());
                case 24:
                    return (T) new app.blocked.PrineTiaViewModel(c.flavorInfo.get());
                case 25: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.ui.auth.MFASetupViewModel(preferences,
                            new app.preferences2.PreferencesManager(new app.storage.bloom.BloomPreferences(preferences, c.context()),
                                    c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                    c.walkthroughPreferences.get()),
                            new mfasetup.usecase.MfaSetupUseCase(c.request(new app.signup.EligibilityServiceCodeSource(c.service(AuthApi2.class), 1))),
                            new OTPLoginUseCase(c.request(new app.authentication.otp.ServiceCodeRequest(c.service(AuthApi2.class), 0))),
                            owner.savedStateHandle);
                }
                case 30: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    Context context = c.context();
                    app.reminder.db.ReminderDao reminderDao = c.database.get().reminderDao();
                    app.analytics6.AnalyticsTracker analytics = c.analyticsEvents.get();
                    return (T) new app.dashboard.ui.DashboardViewModel(preferences, c.chatPreferences.get(),
                            c.walkthroughPreferences.get(), new SettingsStore(preferences), new DraraRoVisitor(preferences),
                            new app.chat.sendbird.SendbirdUnreadMessage(c.sendbirdManager.get(), preferences),
                            new chat.usecases.GetUnreadMessagesUseCase(c.request(new app.chat.highlight.ServiceCodeSource(
                                    c.service(app.chat.api.ChatApi2.class), 0))),
                            new app.reminders.SyncRemindersUseCase(preferences, new app.reminders.SaveRemindersUseCase(
                                    c.request(new engagement.EngagementServiceCodeProvider(c.service(reminders2.ReminderApi.class), 2)),
                                    new app.reminders.JsonBuilder(reminderDao), preferences)),
                            new dashboard.status.GetStatusUseCase(c.request(new academy.audio.requests.WatchedTimeServiceRequest(
                                    c.service(dashboard.status.api.StatusApi.class), 1))),
                            new FenriTixRepository(preferences),
                            new app.reminders.ReminderFetcher(c.request(new language.preferences.LanguagePreferenceService(
                                    c.service(language.preferences.LanguagePreferenceApi.class), 0))),
                            new enrollment.recover.GetEnrollmentRecoverUseCase(c.request(
                                    new app.schedule.pickup.SchedulePickupAddressServiceCodeProvider(c.service(EnrollmentApi.class), 1)),
                                    preferences),
                            new holder.ValueHolder(analytics), new dawn.onboarding.state.StateHolder(analytics),
                            new app.mind.session.WearableRepository(c.request(new app.enrollment.ServiceCodeSource(
                                    c.service(pending.actions.PendingActionsApi.class), 1))),
                            new chat.analytics.ChatAnalytics(analytics),
                            new app.inappmessage.RemindersNavDirectionProvider(preferences,
                                    c.messagingModule.provideNotificationStatus(context), new reminders.ReminderAnalytics(analytics),
                                    reminderDao),
                            c.localeManager.get(),
                            new app.desk.TorbeToManager(preferences, c.localizedStrings.get(), c.sendbirdManager.get()),
                            new wearable.usecases.SendHealthPermissionsStatusUseCase(new app.healthconnect.HealthConnectAuthenticator(
                                    context, c.applicationScope.get(), c.healthPreferences.get(),
                                    DoubleCheck.lazy((Provider<androidx.health.connect.client.HealthConnectClient>) () ->
                                            androidx.health.connect.client.HealthConnectClient.getOrCreate(context))),
                                    c.request(new wearable.permissions.SendHealthPermissionsStatusRequest(
                                            c.service(app.wearable.healthsetup.HealthSetupApi.class)))),
                            c.applicationScope.get());
                }
                case 51: {
                    // A Move member's home tab (MoveHomeFragment): its sections (GET v5/homepage).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new move.home.MoveHomeViewModel(
                            new app.mind.session.WearableRepository(c.request(new app.enrollment.ServiceCodeSource(
                                    c.service(pending.actions.PendingActionsApi.class), 1))),
                            new pending.actions.usecases.DismissPendingActionUseCase(c.request(new app.search.SearchRequest(
                                    c.service(pending.actions.PendingActionsApi.class), 1)), new pending.actions.PendingActionList()),
                            new usecases4.GetMoveHomeSectionsUseCase(c.request(new academy.shorts.ShortsWatchEvent(
                                    c.service(homepage.HomepageApi.class), 1)), app.share.ToStringHolder.INSTANCE,
                                    new pending.actions.PendingActionList(),
                                    new app.preferences2.StreakPreferences(preferences, c.context()), c.networkEvents.get()),
                            new app.featureflags.MoveFeatureFlags(c.remoteConfigWrapper.get(), c.qaLocalStorage.get()),
                            c.analyticsEvents.get(),
                            c.request(new move.home.prescription.MoveWeekOverviewService(c.service(meldavel.WeekMeldaVel.class))),
                            new move.home.ActivityNavigation(c.precisionOfCarePreferences.get()));
                }
                case 90: {
                    // The workout preview (WorkoutPreviewActivity): the workout from GET move/v2.1/sessions/{id}, a
                    // draft session in the database when it starts.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    app.featureflags.MoveFeatureFlags moveFlags = new app.featureflags.MoveFeatureFlags(c.remoteConfigWrapper.get(),
                            c.qaLocalStorage.get());
                    return (T) new app.session9.WorkoutPreviewViewModel(c.workoutRepository.get(), c.createWearableConnectionManager(),
                            new app.workout5.CreateDraftWorkoutSessionUseCase(new utils.UuidGenerator(), c.database.get().workoutSessionDao(),
                                    preferences),
                            new wearable.usecases.DemoSessionTracker(c.analyticsEvents.get(), moveFlags, c.movePreferences.get()),
                            c.localizedStrings.get(), c.movePreferences.get(), moveFlags, new pending.actions.PendingActionList(),
                            c.context(), owner.savedStateHandle);
                }
                case 91:
                    // The rotate-phone screen before a workout: it fetches the workout's media while it shows.
                    return (T) new workout.rotatephone.ui.WorkoutRotatePhoneViewModel(c.createGetWorkoutAndSessionResultByIdUseCase(),
                            new download.DownloadController(c.context()), c.applicationScope.get(), owner.savedStateHandle);
                case 92:
                    // The workout's preparation (WorkoutActivity's first step): the session's workout and its first media.
                    return (T) new app.workout.preparation.WorkoutPreparationViewModel(c.appSharedPreferences.get(),
                            c.createGetWorkoutAndSessionResultByIdUseCase(), new download.DownloadController(c.context()),
                            new app.analytics5.ActivityAnalytics(c.analyticsEvents.get(), c.appSharedPreferences.get()),
                            owner.savedStateHandle);
                case 93: {
                    // The whiteboard workout: the session's exercises played one after the other.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao sessionDao =
                            c.database.get().workoutSessionDao();
                    return (T) new app.workout.whiteboard.WhiteboardWorkoutViewModel(app.workout.whiteboard.WorkoutTimerHolder.INSTANCE,
                            preferences, new app.workout5.ClearLocalWorkoutSessionUseCase(sessionDao),
                            new app.workout5.UpdateWorkoutSessionDurationUseCase(sessionDao),
                            c.createGetWorkoutAndSessionResultByIdUseCase(),
                            new app.analytics5.ActivityAnalytics(c.analyticsEvents.get(), preferences),
                            new app.workout.whiteboard.WorkoutDependencies(new download.MediaDurationReader(), c.applicationScope.get(),
                                    new wear.NoOpWearableConnection(), preferences,
                                    new app.whiteboard.StarSystemController(new app.audio2.PlaybackViewModel(c.context()), preferences,
                                            new app.workout.star.UpdateWorkoutSessionStarUseCase(c.database.get().workoutSessionStarDao()),
                                            new app.workout.star.UpdateWorkoutSessionExerciseStarUseCase(c.database.get().exerciseStarDao()),
                                            Dispatchers.getDefault())),
                            owner.savedStateHandle);
                }
                case 50: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.chat.ChatViewModel(preferences, c.sendbirdManager.get(),
                            new chat.analytics.ChatAnalytics(c.analyticsEvents.get()),
                            new account.me.usecases.GetMeUseCase(c.request(new app.drararo.phase.PhaseDetailsRequest(
                                    c.service(app.api2.AppApi.class), 3)), c.renravoPreferences.get(), preferences));
                }
                case 31: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.activity2.ProfileViewModel(new account.me.usecases.GetMeUseCase(
                            c.request(new app.drararo.phase.PhaseDetailsRequest(c.service(app.api2.AppApi.class), 3)),
                            c.renravoPreferences.get(), preferences),
                            c.analyticsEvents.get(), new DraraRoVisitor(preferences), preferences.getPatientEmail(), c.versionName(),
                            new logout.LogoutUseCase(preferences, new app.preferences2.PreferencesManager(
                                    new app.storage.bloom.BloomPreferences(preferences, c.context()), c.chatPreferences.get(),
                                    c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(), c.walkthroughPreferences.get()),
                                    c.request(new language.preferences.LanguagePreferenceService(c.service(AuthApi2.class), 1)),
                                    c.sendbirdManager.get(), c.webSocket.get(), com.google.common.collect.ImmutableSet.of(), c.database.get(),
                                    new push.ApiCallWithResult(c.notificationManagerWrapper.get()),
                                    new device.ApiCallSuspend(c.wearablePreferences.get()),
                                    new session.ApiResponseErrorCodeDecorator(c.sessionDataLogger.get()), c.segmentManager.get(),
                                    c.analyticsEvents.get(), c.eventGroupIdManager.get(), c.loggerManager.get()),
                            c.flavorInfo.get());
                }
                case 34: {
                    // The home tab (HomeFragment): the feed (GET dashboard/status sections), its pending
                    // actions, personal goals and monthly calendar.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    Context context = c.context();
                    app.analytics6.AnalyticsTracker analytics = c.analyticsEvents.get();
                    app.featureflags.FeatureFlags featureFlags = new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get());
                    return (T) new app.home.viewmodel.HomeViewModel(preferences, c.chatPreferences.get(),
                            c.walkthroughPreferences.get(), new app.storage.bloom.BloomPreferences(preferences, context),
                            featureFlags, new utils.UuidGenerator(),
                            new app.inappmessage.RemindersNavDirectionProvider(preferences,
                                    c.messagingModule.provideNotificationStatus(context), new reminders.ReminderAnalytics(analytics),
                                    c.database.get().reminderDao()),
                            new app.dashboard.sections.GetHomeDashboardUseCase(c.request(new academy.shorts.ShortsWatchEvent(
                                    c.service(app.sections.HomeSectionsApi.class), 1)), app.share.ToStringHolder.INSTANCE,
                                    preferences, c.cvPreferences.get(), c.networkEvents.get(), featureFlags),
                            new pending.actions.usecases.DismissPendingActionUseCase(c.request(new app.search.SearchRequest(
                                    c.service(pending.actions.PendingActionsApi.class), 1)), new pending.actions.PendingActionList()),
                            new app.analytics3.CalendarAnalytics(analytics), new app.pendingactions.PendingActionTracker(analytics),
                            new brinofen.GoalAnalytics(analytics), new push.PushNotificationsEvents(analytics), analytics,
                            new homedata.HomeDataHolder(),
                            new app.api.ApiDataSource(c.request(new app.move.prescription.ServiceCodeProvider(
                                    c.service(dashboard.calendar.network.CalendarApi.class), 1))),
                            featureFlags, c.messagingModule.provideNotificationStatus(context),
                            new pending.actions.usecases.CompletePendingActionUseCase(
                                    c.request(new pending.actions.PendingActionServiceCodeRequest(
                                            c.service(pending.actions.PendingActionsApi.class), 0)),
                                    c.request(new firmwareupdate.DownloadFileEvent(c.service(pending.actions.PendingActionsApi.class), 1))),
                            new UpdateDeviceTokenUseCase(c.request(new app.mood.ServiceCodeRequest(c.service(DeviceTokenApi.class), 2))),
                            new FenriTixRepository(preferences),
                            com.talratix.guarda.analytics.provider.AnalyticsProvider.FIREBASE, new utils.CountdownTimer(),
                            new app.mind.session.WearableRepository(c.request(new app.enrollment.ServiceCodeSource(
                                    c.service(pending.actions.PendingActionsApi.class), 1))),
                            c.cvPreferences.get(),
                            new prirovel.SetPersonalGoalAsAchievedUseCase(c.request(new servicecode.ServiceCodeRouter(
                                    c.service(goals.api.PriroVelApi.class), 2))),
                            c.applicationScope.get(), c.createWearableSetupNavigation(),
                            new account.me.usecases.GetMeUseCase(c.request(new app.drararo.phase.PhaseDetailsRequest(
                                    c.service(app.api2.AppApi.class), 3)), c.renravoPreferences.get(), preferences),
                            new walkthrough2.GetWalkthroughUseCase(c.request(new firmwareupdate.FirmwareUpdateEvent(
                                    c.service(app.walkthrough.api.WalkthroughApi.class), 1)), c.database.get().walkthroughStepDao()),
                            c.database.get().walkthroughStepDao(),
                            c.request(new pending.actions.PendingActionServiceCodeRequest(
                                    c.service(app.walkthrough.api.WalkthroughApi.class), 2)));
                }
                case 35: {
                    // A tab's greeting bar: its action button is the notification bell.
                    app.topnav.TopNavigationViewModel topNavigation = new app.topnav.TopNavigationViewModel(c.appSharedPreferences.get());
                    topNavigation.setActionButtonResources(com.talratix.guarda.R.drawable.ic_stat_notification,
                            com.talratix.guarda.R.string.top_navigation_action_button);
                    return (T) topNavigation;
                }
                case 32:
                    return (T) new app.language.picker.LanguagePickerViewModel(c.localeManager.get(),
                            new app.reminders.ReminderFetcher(c.request(new language.preferences.LanguagePreferenceService(
                                    c.service(language.preferences.LanguagePreferenceApi.class), 0))),
                            new holder.ValueHolder(c.analyticsEvents.get()), c.appSharedPreferences.get(), owner.savedStateHandle);
                case 40: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.enrollment5.EnrollmentViewModel(preferences,
                            new enrollment.recover.GetEnrollmentRecoverUseCase(c.request(
                                    new app.schedule.pickup.SchedulePickupAddressServiceCodeProvider(c.service(EnrollmentApi.class), 1)),
                                    preferences),
                            owner.savedStateHandle);
                }
                case 41:
                    return (T) new app.enrollment.summary2.SummaryViewModel(new enrollment.summary.GetEnrollmentSummaryUseCase(
                            c.request(new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 0)),
                            c.appSharedPreferences.get()),
                            DoubleCheck.lazy((Provider<account.usecase.UserAuthenticatedUseCase>) c::createUserAuthenticatedUseCase),
                            c.appSharedPreferences.get(),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), owner.savedStateHandle);
                case 42: {
                    // The trainer list is the trainer_selection GET (kind 0); the pick is its POST.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.enrollment.ui3.TrainerPickingViewModel(
                            new repository.AuthRepository(c.request(new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(
                                    c.service(EnrollmentApi.class), 0)), preferences),
                            new enrollment.trainer.usecases.SubmitEnrollmentTrainerUseCase(preferences,
                                    c.request(new enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest(
                                            c.service(EnrollmentApi.class), 0)), new models.ModelHolder<>()),
                            preferences, owner.savedStateHandle);
                }
                case 43:
                    // The loading dots take the member's unit colour (app.content.LoadingScreen).
                    return (T) new app.content.LoadingViewModel(c.reminderScheduler.get());
                case 700: {
                    // The condition step: the condition_selection GET (kind 1) and POST (kind 1).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new enrollment.condition.ConditionViewModel(
                            new app.lanlelix.usecase.GetMinoLiaUseCase(c.request(new app.routines.UpdateRoutinesServiceCode(
                                    c.service(EnrollmentApi.class), 1)), preferences),
                            new app.lanlelix.usecase.SubmitMinoLiaPagesUseCase(c.request(new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(
                                    c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 701: {
                    // The special-condition step: its GET (kind 0) and POST.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new enrollment.specialcondition3.SpecialConditionViewModel(
                            new enrollment.specialcondition2.GetEnrollmentSpecialConditionUseCase(c.request(
                                    new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(c.service(EnrollmentApi.class), 0)),
                                    preferences),
                            new repository.AuthRepository(c.request(new enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest(
                                    c.service(EnrollmentApi.class), 0)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 702: {
                    // The pain-area step: its GET (kind 0) and POST (kind 1).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new enrollment.painareas.PainAreasViewModel(
                            new zalmeza.usecases.ZalmeZaRepository(c.request(new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(
                                    c.service(EnrollmentApi.class), 0)), preferences),
                            new enrollment.painareas2.SubmitEnrollmentPainAreasUseCase(c.request(
                                    new academy.audio.requests.AudioLikeServiceRequest(c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 703: {
                    // The vaginal-anatomy step: its GET (kind 0) and POST (service type 1).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.enrollment.zalmeza.ZalmeZaViewModel(
                            new zalmeza.usecases.ZalmeZaRepository(c.request(new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(
                                    c.service(EnrollmentApi.class), 0)), preferences),
                            new zalmeza.usecases.ZalmeZaRepository(c.request(new app.profile2.ServiceCodeSelector(
                                    c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 704: {
                    // The therapist step: its GET (type 0) and POST (type 1).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.counter2.SolbeLiaViewModel(
                            new app.enrollment.solbelia.GetEnrollmentSolbeLiaOptionsUseCase(c.request(
                                    new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 0)), preferences),
                            new app.enrollment.solbelia.SubmitEnrollmentSolbeLiaUseCase(c.request(
                                    new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 45:
                    // The game's sounds are the activity's (one GameSoundManager per retained component); the
                    // session events are the app's, the ones the pod's BLE manager feeds.
                    return (T) new game.viewmodel.GameViewModel(owner.soundComponent.getGameSoundManager().get(),
                            c.sessionEventsManager.get());
                case 46: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new pelvic.profile.questions.JalnoVanSessionQuestionsViewModel(
                            new app.session2.SubmitJalnoVanUseCase(c.request(new pelvic.profile.submit.SubmitJalnoVanRequest(
                                    c.service(pelvic.api.JalnoVanApi.class)))),
                            owner.soundComponent.getAssetLoader().get(), preferences,
                            new session.logging.SessionEvents(c.analyticsEvents.get(), preferences, c.bloomSessionPreferences.get(),
                                    c.applicationScope.get()),
                            Dispatchers.getIO(), owner.savedStateHandle);
                }
                case 47: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new session.selection.SessionTypeSelectionViewModel(c.bloomSessionPreferences.get(),
                            new session.logging.SessionEvents(c.analyticsEvents.get(), preferences, c.bloomSessionPreferences.get(),
                                    c.applicationScope.get()),
                            owner.savedStateHandle);
                }
                case 60: {
                    // The reset from the recovery e-mail's link: the region's links, then the new password with the
                    // link's token; the member is logged out after it.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new resetpassword.ResetPasswordViewModel(new login2.LoginSessionTrackerHolder(c.analyticsEvents.get()),
                            new region.links.GetRegionLinksUseCase(c.request(new sessions.SessionServiceRequest(c.service(region.links.RegionLinksApi.class))),
                                    preferences, c.chatPreferences.get(), c.dawnPreferences.get(), c.retrofitProvider.get()),
                            DoubleCheck.lazy((Provider<auth.recoverpassword.RecoverPasswordByTokenUseCase>) () ->
                                    new auth.recoverpassword.RecoverPasswordByTokenUseCase(c.request(
                                            new authentication.recoverpassword.token.ServiceCodeRequest(c.service(AuthApi2.class), 0)))),
                            DoubleCheck.lazy((Provider<logout.LogoutUseCase>) () -> new logout.LogoutUseCase(preferences,
                                    new app.preferences2.PreferencesManager(new app.storage.bloom.BloomPreferences(preferences, c.context()),
                                            c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                            c.walkthroughPreferences.get()),
                                    c.request(new language.preferences.LanguagePreferenceService(c.service(AuthApi2.class), 1)),
                                    c.sendbirdManager.get(), c.webSocket.get(), com.google.common.collect.ImmutableSet.of(), c.database.get(),
                                    new push.ApiCallWithResult(c.notificationManagerWrapper.get()),
                                    new device.ApiCallSuspend(c.wearablePreferences.get()),
                                    new session.ApiResponseErrorCodeDecorator(c.sessionDataLogger.get()), c.segmentManager.get(),
                                    c.analyticsEvents.get(), c.eventGroupIdManager.get(), c.loggerManager.get())),
                            owner.savedStateHandle);
                }
                case 61:
                    // The change of the code's method: the code screen's info comes in the activity's extras.
                    return (T) new mfa.change.ui.ChangeMfaMethodViewModel(new LoginErrorReporter(c.analyticsEvents.get()),
                            new OTPLoginUseCase(c.request(new app.authentication.otp.ServiceCodeRequest(c.service(AuthApi2.class), 0))),
                            owner.savedStateHandle);
                case 70: {
                    // The sign-up's client selection: the list, the chosen client's region links (its environment),
                    // its sign-up method and, for the native sign-up, its eligibility.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new login.clientselection.ClientSelectionViewModel(
                            new app.factory.ClientListRepository(c.request(new app.clientselection.ClientServiceCodeRequest(
                                    c.service(app.clientselection.ClientSelectionApiService.class)))),
                            new region.links.GetRegionLinksUseCase(c.request(new sessions.SessionServiceRequest(
                                    c.service(region.links.RegionLinksApi.class))), preferences, c.chatPreferences.get(),
                                    c.dawnPreferences.get(), c.retrofitProvider.get()),
                            DoubleCheck.lazy((Provider<app.login.clientvalidation.GetClientValidationUseCase>) () ->
                                    new app.login.clientvalidation.GetClientValidationUseCase(c.request(new app.bodymass.ServiceEndpoint(
                                            c.service(app.login.clientvalidation.ClientValidationApi.class), 1)))),
                            DoubleCheck.lazy((Provider<signup.eligibility.EligibilityUseCase>) c::createEligibilityUseCase),
                            new LoginErrorReporter(c.analyticsEvents.get()), new login2.LoginTrackerHolder(c.analyticsEvents.get()),
                            preferences, c.applicationScope.get());
                }
                case 62:
                    return (T) new app.signup2.SignupViewModel(c.appSharedPreferences.get(), owner.savedStateHandle);
                case 63: {
                    // The eligibility step: the e-mail check is the login's environment lookup.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    welvevia.WelveViaUseCase welveVia = new welvevia.WelveViaUseCase(db.eligibilityDao(), db.legalLinkDao(),
                            db.registrationConfigsDao());
                    return (T) new app.signup.eligibility.SignupViewModel(new EnvironmentUseCase(preferences,
                            c.chatPreferences.get(), c.dawnPreferences.get(), c.request(new EmailPasswordEnvironmentRequest(
                                    c.service(EmailPasswordApi.class), 0)), c.retrofitProvider.get()),
                            welveVia, db.signupDao(), new app.signup.ui.SignupNavigationHandler(welveVia, db.signupDao()),
                            new app.signup.deletion.SignupDBDeletionUseCase(db.eligibilityDao(), db.signupDao(),
                                    db.registrationConfigsDao()),
                            new app.settings.analytics.LanguageSwitchAnalytics(c.analyticsEvents.get()),
                            new LoginErrorReporter(c.analyticsEvents.get()), preferences, owner.savedStateHandle);
                }
                case 80: {
                    // The camera session screen (GarteZa): its session manager feeds the vision engine and counts
                    // the repetitions; the session and its exercises come from the shared session holder.
                    app.computervision.api.ComputerVisionSessionApi api = c.service(app.computervision.api.ComputerVisionSessionApi.class);
                    com.talratix.guarda.cv.session.ui.garteza.audio.GarteZaAudioManager audio =
                            owner.soundComponent.getGarteZaAudioManager().get();
                    running.RunningSession runningSession = new running.RunningSession();
                    return (T) new app.garteza.GarteZaViewModel(api,
                            new sessionresult.SessionRepository(c.database.get().goSessionDao()),
                            new sessionresult.SessionResultRepository(new app.cv.session.CvSessionFinishedUseCase(
                                    new app.exercise2.CvSessionFinishedRequest(api), c.applicationScope.get()), c.applicationScope.get()),
                            c.appSharedPreferences.get(), c.context(), new audio.SoundPlayer(audio.getSoundManager()),
                            c.localeManager.get(), c.qaLocalStorage.get(), new analytics.ExerciseAnalytics(c.analyticsEvents.get()),
                            new app.asset.DownloadAssetImpl(c.context(), c.service(app.asset.AssetApi.class), c.applicationScope.get()),
                            new media.MediaHelper(), audio, c.cvSessionHolder.get(), runningSession,
                            kotlinx.coroutines.Dispatchers.getMain(), c.applicationScope.get(), new constraints.ConstraintMapper(),
                            new navigation.NavigationManager(), c.cvPreferences.get(), new strings.StringProvider(c.context()),
                            new config.AppConfig(c.remoteConfigWrapper.get()), owner.savedStateHandle,
                            new sessiondetails.SessionDetailsEvents(), new sessionresult.SaveSessionResults(runningSession));
                }
                case 72: {
                    // The stored form is sent as the client's enrollment; an eligible member's
                    // registration configs come next.
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    return (T) new ui.membereligible.MemberEligibleViewModel(new app.signup.form.SignupFormDataSource(
                            c.request(new app.enrollment.ServiceCodeSource(c.service(app.enrollment.api2.EnrollmentApi.class), 0)),
                            db.signupDao(), c.localeManager.get()),
                            new registration.configs.usecases.GetRegistrationConfigsUseCase(c.request(
                                    new app.signup.registration.ServiceCodeProvider(c.service(app.enrollment.api2.EnrollmentApi.class), 0)),
                                    db.registrationConfigsDao(), db.legalLinkDao(), c.appSharedPreferences.get()),
                            new welvevia.WelveViaUseCase(db.eligibilityDao(), db.legalLinkDao(), db.registrationConfigsDao()),
                            c.appSharedPreferences.get(), owner.savedStateHandle);
                }
                case 73: {
                    // The account form: the registration creates the account, the new member is logged in as a
                    // login does it, then handed over to the enrollment.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    return (T) new fennora.FennoRaViewModel(
                            new registration.configs.usecases.GetRegistrationConfigsUseCase(c.request(
                                    new app.signup.registration.ServiceCodeProvider(c.service(app.enrollment.api2.EnrollmentApi.class), 0)),
                                    db.registrationConfigsDao(), db.legalLinkDao(), preferences),
                            c.refreshTokenUseCase.get(), c.createUserAuthenticatedUseCase(),
                            new app.signup.deletion.SignupDBDeletionUseCase(db.eligibilityDao(), db.signupDao(),
                                    db.registrationConfigsDao()),
                            new GetEnrollmentOnGoingRecoverUseCase(c.request(new app.account.programs.ServiceCodeProvider(
                                    c.service(EnrollmentApi.class), 4)), preferences),
                            c.localeManager.get(), db.legalLinkDao(), db.signupDao(), preferences, owner.savedStateHandle);
                }
                case 74: {
                    // A minor's guardian: kept with the sign-up form, then the step the eligibility leads to.
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    welvevia.WelveViaUseCase welveVia = new welvevia.WelveViaUseCase(db.eligibilityDao(), db.legalLinkDao(),
                            db.registrationConfigsDao());
                    return (T) new app.compose.screens2.GuardianViewModel(owner.savedStateHandle, db.signupDao(),
                            new app.flow.state.StateHolder(c.analyticsEvents.get()),
                            new app.signup.ui.SignupNavigationHandler(welveVia, db.signupDao()));
                }
                case 75: {
                    // The health insurance step: the client's payers and member ID, kept with the sign-up form.
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    welvevia.WelveViaUseCase welveVia = new welvevia.WelveViaUseCase(db.eligibilityDao(), db.legalLinkDao(),
                            db.registrationConfigsDao());
                    return (T) new signup.compose.HealthInsuranceViewModel(welveVia, db.signupDao(),
                            new app.signup.ui.SignupNavigationHandler(welveVia, db.signupDao()), owner.savedStateHandle);
                }
                case 76: {
                    // The health coverage step: the client's coverage types and relationship options, the policyholder
                    // kept with the sign-up form.
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    welvevia.WelveViaUseCase welveVia = new welvevia.WelveViaUseCase(db.eligibilityDao(), db.legalLinkDao(),
                            db.registrationConfigsDao());
                    return (T) new app.signup.healthcoverage.HealthCoverageViewModel(welveVia, db.signupDao(),
                            new app.signup.ui.SignupNavigationHandler(welveVia, db.signupDao()), owner.savedStateHandle);
                }
                case 1202:
                    // The badges list (GET v2/badges) and what its details' button opens.
                    return (T) new app.badges7.BadgesListViewModel(
                            new profile.usecases.MappedApiCall((Object) c.request(new app.theme.ServiceCodeSource(c.service(app.badges.BadgesApi.class), 1))),
                            new app.badges5.BadgeClickHandler(new app.gamification.analytics.GamificationAnalytics(c.analyticsEvents.get())));
                case 1201:
                    return (T) new app.update4.UpdateViewModel(c.appSharedPreferences.get());
                default:
                    throw new AssertionError(id);
            }
        }
    }
}
