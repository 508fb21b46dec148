/*
 * Supplies Hilt's view-model factory with two maps for one view model's scope. getHiltViewModelMap
 * ties each view-model class to a SwitchingProvider holding an integer id.
 * getHiltViewModelAssistedMap ties three classes to factory lambdas that take runtime arguments.
 * Filling either map builds no view model: one is constructed only when the factory calls get() on
 * a provider or invokes an assisted factory. SwitchingProvider.get switches on the id and wires
 * the view model from the application component's providers and factory methods, this scope's
 * SavedStateHandle, the sound component's per-activity objects and, for two camera screens, the
 * hosting activity's intent. Each call builds its own use cases, repositories and analytics
 * wrappers; only what the component's providers return can be shared between view models.
 */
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
    /**
     * The application component every case draws from: its provider fields (read with get()), its
     * service(...) lookups for API interfaces, its request(...) wrappers and its create... factory
     * methods. SwitchingProvider copies this reference once in its constructor.
     */
    public final AppComponent component;
    /**
     * Source of the per-activity sound and pod objects: the game sound manager (45), the asset
     * loader (46, 21400 to 21402), the GarteZa audio manager (80), the pod's Bluetooth manager
     * (1601) and the media player (12700) come from here rather than from the application
     * component.
     */
    public final SoundComponent soundComponent;
    /**
     * May be null; cases 8700 and 9400 are the only readers, and both test it for null before
     * reaching the hosting activity's intent.
     */
    public final ActivityComponentImpl activityComponent;
    /**
     * The view model's own saved state, passed straight to most constructors; case 12000 reads the
     * channel URL key from it itself, and GetGoToWorkoutDirectionUseCase in 6200 gets it as well.
     */
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    /**
     * Stores the five references with no checks; of them only activityComponent is tested for null
     * anywhere below.
     */
    public ComponentProviders(AppComponent component, SoundComponent soundComponent,
            ActivityComponentImpl activityComponent, SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle) {
        this.component = component;
        this.soundComponent = soundComponent;
        this.activityComponent = activityComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    /**
     * Each id given here must have a matching case label in SwitchingProvider.get, or get()
     * reaches default and throws AssertionError; every id listed now has one. Ids need not be
     * consecutive or ordered, and the order of the puts does not matter because the map is keyed
     * by class.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap on each call. Keys are Class objects, so view models with the same simple
        // name in different packages (two SignupViewModels, two LanguagePickerViewModels, two
        // SchedulePickupCalendarViewModels, two SetupViewModels) are separate entries.
        Map<Class<?>, javax.inject.Provider<ViewModel>> map = new HashMap<>();
        // Id 0 points get() at the splash case; each entry here is only a small provider holding
        // this component and an id, so the map is cheap to build.
        map.put(SplashViewModel.class, new SwitchingProvider<ViewModel>(this, 0));
        map.put(LoginViewModel.class, new SwitchingProvider<ViewModel>(this, 1));
        map.put(EmailPasswordViewModel.class, new SwitchingProvider<ViewModel>(this, 2));
        // Ids 3 to 10 are the feedback, PIN and biometric screens; every one of their cases passes
        // this component's savedStateHandle to the constructor.
        map.put(feedback.state.FeedbackErrorViewModel.class, new SwitchingProvider<ViewModel>(this, 3));
        map.put(app.login.fragments.StartTortaToCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 4));
        map.put(tortato.TortaToCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 5));
        map.put(pincode.viewmodel.PinCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 6));
        map.put(app.pin.biometrics.BiometricActivationViewModel.class, new SwitchingProvider<ViewModel>(this, 7));
        map.put(app.pincode.insertpin.InsertPinCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 8));
        map.put(login.pin.PinCodeAuthenticationViewModel.class, new SwitchingProvider<ViewModel>(this, 9));
        map.put(app.pincode.InvalidPinCodeViewModel.class, new SwitchingProvider<ViewModel>(this, 10));
        // Numbering jumps from 10 to 20; get() switches on exact values, so a new screen may take
        // any number so long as this entry and the case label agree.
        map.put(recoverpassword.RecoverPasswordViewModel.class, new SwitchingProvider<ViewModel>(this, 20));
        map.put(app.authentication2.InsertOtpViewModel.class, new SwitchingProvider<ViewModel>(this, 21));
        map.put(app.login.ui3.AccountSuspendedViewModel.class, new SwitchingProvider<ViewModel>(this, 22));
        map.put(app.accountsuspended.FlavorProvider.class, new SwitchingProvider<ViewModel>(this, 23));
        map.put(app.blocked.PrineTiaViewModel.class, new SwitchingProvider<ViewModel>(this, 24));
        map.put(app.ui.auth.MFASetupViewModel.class, new SwitchingProvider<ViewModel>(this, 25));
        // Id 30 leads to the dashboard case, which also calls pendingOperationsDeps() and so
        // builds a second home-dashboard use case and a second Health Connect authenticator for
        // the same view model.
        map.put(app.dashboard.ui.DashboardViewModel.class, new SwitchingProvider<ViewModel>(this, 30));
        map.put(app.activity2.ProfileViewModel.class, new SwitchingProvider<ViewModel>(this, 31));
        map.put(app.language.picker.LanguagePickerViewModel.class, new SwitchingProvider<ViewModel>(this, 32));
        map.put(com.talratix.guarda.languagepicker.ui.LanguagePickerViewModel.class, new SwitchingProvider<ViewModel>(this, 33));
        // Id 34 is the home tab, the case with the longest argument list; each get() builds all of
        // its use cases anew.
        map.put(app.home.viewmodel.HomeViewModel.class, new SwitchingProvider<ViewModel>(this, 34));
        map.put(app.topnav.TopNavigationViewModel.class, new SwitchingProvider<ViewModel>(this, 35));
        // Ids 45 and 46 read owner.soundComponent, as do 21400 to 21402, 80, 1601 and 12700; those
        // cases need the sound component to be set on this object.
        map.put(game.viewmodel.GameViewModel.class, new SwitchingProvider<ViewModel>(this, 45));
        map.put(pelvic.profile.questions.JalnoVanSessionQuestionsViewModel.class, new SwitchingProvider<ViewModel>(this, 46));
        // Ids 21400 to 21405 are the pelvic intro and session preview screens; 21400 to 21402 take
        // the same asset loader provider as 46.
        map.put(selbetia.JalnoVanEvveVioViewModel.class, new SwitchingProvider<ViewModel>(this, 21400));
        map.put(app.pelvic.practiceintro.PracticeIntroViewModel.class, new SwitchingProvider<ViewModel>(this, 21401));
        map.put(galvolix.GalvoLixViewModel.class, new SwitchingProvider<ViewModel>(this, 21402));
        map.put(welsaro.LorraLiaWelsaRoViewModel.class, new SwitchingProvider<ViewModel>(this, 21403));
        map.put(session.preview.OtherWelsaRoViewModel.class, new SwitchingProvider<ViewModel>(this, 21405));
        map.put(session.selection.SessionTypeSelectionViewModel.class, new SwitchingProvider<ViewModel>(this, 47));
        // Ids 40 to 42 begin the enrollment screens; 42, 15600 and 16200 build their trainer
        // objects over the same request classes with the same arguments.
        map.put(app.enrollment5.EnrollmentViewModel.class, new SwitchingProvider<ViewModel>(this, 40));
        map.put(app.enrollment.summary2.SummaryViewModel.class, new SwitchingProvider<ViewModel>(this, 41));
        map.put(app.enrollment.ui3.TrainerPickingViewModel.class, new SwitchingProvider<ViewModel>(this, 42));
        map.put(app.enrollment.ui3.TrainerVideoViewModel.class, new SwitchingProvider<ViewModel>(this, 11100));
        map.put(app.enrollment.ui3.TrainerInfoViewModel.class, new SwitchingProvider<ViewModel>(this, 15600));
        map.put(app.stories2.ReleaseNotesViewModel.class, new SwitchingProvider<ViewModel>(this, 16100));
        map.put(quadenex.LanleLixViewModel.class, new SwitchingProvider<ViewModel>(this, 11150));
        map.put(app.ui.support2.RedFlagsFormsViewModel.class, new SwitchingProvider<ViewModel>(this, 11650));
        map.put(io.AvailabilityFormsViewModel.class, new SwitchingProvider<ViewModel>(this, 16200));
        // Ids 700 to 704 are the enrollment's condition, special-condition, pain-area, anatomy and
        // therapist steps, each built over EnrollmentApi with MemberPreferences and the saved
        // state.
        map.put(enrollment.condition.ConditionViewModel.class, new SwitchingProvider<ViewModel>(this, 700));
        map.put(enrollment.specialcondition3.SpecialConditionViewModel.class, new SwitchingProvider<ViewModel>(this, 701));
        map.put(enrollment.painareas.PainAreasViewModel.class, new SwitchingProvider<ViewModel>(this, 702));
        map.put(app.enrollment.zalmeza.ZalmeZaViewModel.class, new SwitchingProvider<ViewModel>(this, 703));
        map.put(app.counter2.SolbeLiaViewModel.class, new SwitchingProvider<ViewModel>(this, 704));
        map.put(demographics.DemographicsViewModel.class, new SwitchingProvider<ViewModel>(this, 7000));
        map.put(gardenex.GardeNexViewModel.class, new SwitchingProvider<ViewModel>(this, 10000));
        map.put(enrollment.shipaddress.ShipAddressViewModel.class, new SwitchingProvider<ViewModel>(this, 17100));
        map.put(enrollment.schedule.ScheduleSlotViewModel.class, new SwitchingProvider<ViewModel>(this, 11450));
        map.put(enrollment.wearable.WearableSetupViewModel.class, new SwitchingProvider<ViewModel>(this, 11700));
        // Ids 11701 to 11703 and 12550 are the other wearable steps; of them 11702 and 12550 go
        // through the wearableStep() helper.
        map.put(enrollment.wearable.WearableBrandViewModel.class, new SwitchingProvider<ViewModel>(this, 11701));
        map.put(enrollment.wearable.WearableSearchViewModel.class, new SwitchingProvider<ViewModel>(this, 11702));
        map.put(enrollment.wearable.WearableUnsupportedViewModel.class, new SwitchingProvider<ViewModel>(this, 11703));
        map.put(enrollment.wearable.WearableGiftViewModel.class, new SwitchingProvider<ViewModel>(this, 12550));
        // Ids 13500, 13800, 14000, 14500 and 19700 are the M-Band screens: 13500, 13800 and 19700
        // create a BLE scanner, while 14000 and 19700 use the component's mbandConnection
        // provider.
        map.put(app.navigation13.IntroMBandWearableViewModel.class, new SwitchingProvider<ViewModel>(this, 13500));
        map.put(app.navigation13.WearablePairingViewModel.class, new SwitchingProvider<ViewModel>(this, 13800));
        map.put(app.wearable.pairing.WearableInfoViewModel.class, new SwitchingProvider<ViewModel>(this, 19700));
        map.put(app.navigation13.PairMBandDeviceViewModel.class, new SwitchingProvider<ViewModel>(this, 14000));
        map.put(app.navigation13.MBandTroubleshootingViewModel.class, new SwitchingProvider<ViewModel>(this, 14500));
        map.put(app.ui8.HealthConnectSetupViewModel.class, new SwitchingProvider<ViewModel>(this, 21500));
        map.put(wearable.fitbit.setup.SetupFitbitViewModel.class, new SwitchingProvider<ViewModel>(this, 21501));
        map.put(app.wearos.intro.IntroWearOSViewModel.class, new SwitchingProvider<ViewModel>(this, 17000));
        map.put(troubleshooting.TroubleshootingViewModel.class, new SwitchingProvider<ViewModel>(this, 17800));
        map.put(app.wearos.intro.SetupWearOSViewModel.class, new SwitchingProvider<ViewModel>(this, 17001));
        map.put(app.wearos.intro.WearOSAppNotInstalledViewModel.class, new SwitchingProvider<ViewModel>(this, 18400));
        map.put(app.login.state.PainDescriptionsViewModel.class, new SwitchingProvider<ViewModel>(this, 2400));
        map.put(app.content.LoadingViewModel.class, new SwitchingProvider<ViewModel>(this, 43));
        // Ids 50 and 1700 are two different chat view-model classes; the in-house chat screens are
        // 13400 and 13410 further down.
        map.put(app.chat.ChatViewModel.class, new SwitchingProvider<ViewModel>(this, 50));
        map.put(app.chat.SendBirdChatViewModel.class, new SwitchingProvider<ViewModel>(this, 1700));
        map.put(move.home.MoveHomeViewModel.class, new SwitchingProvider<ViewModel>(this, 51));
        map.put(app.health.MoveDiscoveryViewModel.class, new SwitchingProvider<ViewModel>(this, 11950));
        // Ids 60, 61 and 70 are the reset, MFA-method and client-selection screens; 62, 63 and 72
        // to 76 make up the sign-up flow.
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
        // Ids 90 to 93 and 12500 are the workout run screens; 91, 92, 93 and 12500 all take
        // createGetWorkoutAndSessionResultByIdUseCase().
        map.put(app.session9.WorkoutPreviewViewModel.class, new SwitchingProvider<ViewModel>(this, 90));
        map.put(workout.rotatephone.ui.WorkoutRotatePhoneViewModel.class, new SwitchingProvider<ViewModel>(this, 91));
        map.put(app.workout.preparation.WorkoutPreparationViewModel.class, new SwitchingProvider<ViewModel>(this, 92));
        map.put(app.workout.whiteboard.WhiteboardWorkoutViewModel.class, new SwitchingProvider<ViewModel>(this, 93));
        map.put(app.workout.whiteboard.ClassWorkoutViewModel.class, new SwitchingProvider<ViewModel>(this, 12500));
        // Ids 1201 and 1202 sit beside 3000, the badges screen in another package; the assisted
        // map holds a third badges class, app.badges6.BadgesViewModel.
        map.put(app.update4.UpdateViewModel.class, new SwitchingProvider<ViewModel>(this, 1201));
        map.put(app.badges7.BadgesListViewModel.class, new SwitchingProvider<ViewModel>(this, 1202));
        map.put(badges.ui.BadgesViewModel.class, new SwitchingProvider<ViewModel>(this, 3000));
        map.put(app.streaks.intro2.StreaksIntroViewModel.class, new SwitchingProvider<ViewModel>(this, 3100));
        map.put(referral.program.details.ReferralProgramDetailsViewModel.class, new SwitchingProvider<ViewModel>(this, 3200));
        map.put(weekly.report.SyteNixViewModel.class, new SwitchingProvider<ViewModel>(this, 4100));
        map.put(com.talratix.guarda.notifications.ui.NotificationsViewModel.class, new SwitchingProvider<ViewModel>(this, 4900));
        map.put(app.notifications.manage.ManageNotificationsViewModel.class, new SwitchingProvider<ViewModel>(this, 6900));
        // Ids 4200 and 7300 are the two timer-service workouts; both build a NordaLixBinding over
        // the context and pass a NoOpWearableConnection.
        map.put(com.talratix.guarda.workout.ui.cardio.NordaLixViewModel.class, new SwitchingProvider<ViewModel>(this, 4200));
        map.put(unplanned.workout.UnplannedWorkoutViewModel.class, new SwitchingProvider<ViewModel>(this, 7300));
        map.put(editprofile.EditProfileViewModel.class, new SwitchingProvider<ViewModel>(this, 1300));
        map.put(app.legal.LegalDocumentsViewModel.class, new SwitchingProvider<ViewModel>(this, 1301));
        map.put(app.about.AboutViewModel.class, new SwitchingProvider<ViewModel>(this, 1302));
        map.put(com.talratix.guarda.contact.support.ui.ContactSupportViewModel.class, new SwitchingProvider<ViewModel>(this, 1303));
        // Ids 1500, 1501, 1502 and 7900 cover kit delivery and pickup; 1501 and 1502 are two
        // classes that share the simple name SchedulePickupCalendarViewModel.
        map.put(kit.delivery.details.BelreVelDetailsViewModel.class, new SwitchingProvider<ViewModel>(this, 1500));
        map.put(app.callbacks4.SchedulePickupCalendarViewModel.class, new SwitchingProvider<ViewModel>(this, 1501));
        map.put(app.form2.SchedulePickupCalendarViewModel.class, new SwitchingProvider<ViewModel>(this, 1502));
        map.put(app.belrevel.BelreVelViewModel.class, new SwitchingProvider<ViewModel>(this, 7900));
        map.put(app.game.nextsession.NextSessionLoadViewModel.class, new SwitchingProvider<ViewModel>(this, 1600));
        map.put(game.intro.GameIntroStepsViewModel.class, new SwitchingProvider<ViewModel>(this, 1601));
        // Ids 1800 to 1803, 12050, 15100 and 21700 are the academy and web-page screens.
        map.put(academy.ui2.AcademyViewModel.class, new SwitchingProvider<ViewModel>(this, 1800));
        map.put(academy.episodes.EpisodesListViewModel.class, new SwitchingProvider<ViewModel>(this, 1801));
        map.put(academy.topics.AcademyAllTopicsViewModel.class, new SwitchingProvider<ViewModel>(this, 1802));
        map.put(academy.ui.EpisodesViewModel.class, new SwitchingProvider<ViewModel>(this, 15100));
        map.put(academy.search.ui.AcademySearchViewModel.class, new SwitchingProvider<ViewModel>(this, 12050));
        map.put(app.shorts.player.AcademyFullscreenShortsPlayerViewModel.class, new SwitchingProvider<ViewModel>(this, 21700));
        map.put(app.cbt.ui.CbtFullscreenPlayerViewModel.class, new SwitchingProvider<ViewModel>(this, 1900));
        map.put(app.cbt.msat.CbtSessionMsatViewModel.class, new SwitchingProvider<ViewModel>(this, 3500));
        map.put(app.cbt.CbtIntroViewModel.class, new SwitchingProvider<ViewModel>(this, 3501));
        // Ids 3400 to 3402, 21100, 19300, 20100, 20101 and 19600 all read the mind session through
        // fenriTixDetailsDao.
        map.put(app.ui.hilt.SessionViewModel.class, new SwitchingProvider<ViewModel>(this, 3400));
        map.put(session.intro.EvveVioViewModel.class, new SwitchingProvider<ViewModel>(this, 3401));
        map.put(app.compose.ui.EvveVioContextViewModel.class, new SwitchingProvider<ViewModel>(this, 21100));
        map.put(app.timer.ui.TimerSessionViewModel.class, new SwitchingProvider<ViewModel>(this, 3402));
        map.put(app.mood.session.MoodSessionViewModel.class, new SwitchingProvider<ViewModel>(this, 19300));
        map.put(app.ui.hilt.MediaSessionActivityViewModel.class, new SwitchingProvider<ViewModel>(this, 20100));
        map.put(app.video.MediaSessionViewModel.class, new SwitchingProvider<ViewModel>(this, 20101));
        map.put(session.success.SessionSuccessViewModel.class, new SwitchingProvider<ViewModel>(this, 19600));
        map.put(app.screens2.WebViewViewModel.class, new SwitchingProvider<ViewModel>(this, 1803));
        // Ids 2000 and 2001 both take createGetWorkoutSessionDetailUseCase(); ids 10200 to 10202
        // are the result graph's screens.
        map.put(app.workout.completed.WorkoutCompletedViewModel.class, new SwitchingProvider<ViewModel>(this, 2000));
        map.put(workout.submit.WorkoutSubmitViewModel.class, new SwitchingProvider<ViewModel>(this, 2001));
        map.put(app.workout.feedback.MoveFeedbackViewModel.class, new SwitchingProvider<ViewModel>(this, 10200));
        map.put(com.talratix.guarda.workout.result.ui.session.SessionResultViewModel.class, new SwitchingProvider<ViewModel>(this, 10201));
        map.put(app.workout.feedback.DptFeedbackViewModel.class, new SwitchingProvider<ViewModel>(this, 10202));
        // Ids 3700 and 19900 each build their own SessionRepository over SessionApi.
        map.put(app.session.ui3.BloomSessionDetailsViewModel.class, new SwitchingProvider<ViewModel>(this, 3700));
        map.put(app.session.ui3.SwordSessionDetailsViewModel.class, new SwitchingProvider<ViewModel>(this, 19900));
        map.put(app.exercise.history.ExerciseHistoryViewModel.class, new SwitchingProvider<ViewModel>(this, 7200));
        map.put(ui.injection.LearnMoreViewModel.class, new SwitchingProvider<ViewModel>(this, 2600));
        map.put(app.program.MemberProgramViewModel.class, new SwitchingProvider<ViewModel>(this, 5200));
        map.put(move.prescription.ui.FirstPrescriptionIntroViewModel.class, new SwitchingProvider<ViewModel>(this, 2900));
        map.put(movenavigation.WeekPlanOverviewViewModel.class, new SwitchingProvider<ViewModel>(this, 2901));
        map.put(app.pin.NewPinSetViewModel.class, new SwitchingProvider<ViewModel>(this, 2800));
        map.put(app.renravo.form.RenravoFormViewModel.class, new SwitchingProvider<ViewModel>(this, 3800));
        map.put(reschedule.call.RescheduleCallViewModel.class, new SwitchingProvider<ViewModel>(this, 3300));
        map.put(app.call.CallViewModel.class, new SwitchingProvider<ViewModel>(this, 3301));
        map.put(app.nps.NpsViewModel.class, new SwitchingProvider<ViewModel>(this, 3900));
        map.put(app.testimonial.form.TestimonialViewModel.class, new SwitchingProvider<ViewModel>(this, 12650));
        map.put(renravo.ui.RenravoViewModel.class, new SwitchingProvider<ViewModel>(this, 6700));
        map.put(app.renravo.RenravoViewModel.class, new SwitchingProvider<ViewModel>(this, 6701));
        map.put(renravo.goals.RenravoGoalsViewModel.class, new SwitchingProvider<ViewModel>(this, 6702));
        map.put(personal.goals.PriroVelViewModel.class, new SwitchingProvider<ViewModel>(this, 4700));
        // Ids 4000, 4001 and 8100 are the reminder screens; 4000 and 8100 also call
        // remindersBadge().
        map.put(app.reminder.save.NewReminderViewModel.class, new SwitchingProvider<ViewModel>(this, 4000));
        map.put(HA.MyRemindersViewModel.class, new SwitchingProvider<ViewModel>(this, 4001));
        map.put(app.reminders.updatereminder.UpdateReminderViewModel.class, new SwitchingProvider<ViewModel>(this, 8100));
        // Ids 8700 to 8712 and 9400 to 9430 are the camera-session screens; 8700 and 9400 are the
        // only cases that read activityComponent.
        map.put(enablecamera.EnableCameraViewModel.class, new SwitchingProvider<ViewModel>(this, 8700));
        map.put(app.camera.CVSessionViewModel.class, new SwitchingProvider<ViewModel>(this, 8710));
        map.put(cameracontent.CameraRouteViewModel.class, new SwitchingProvider<ViewModel>(this, 8711));
        map.put(app.cv.session3.SessionCompletedViewModel.class, new SwitchingProvider<ViewModel>(this, 8712));
        map.put(app.ui.permission.CameraDeniedViewModel.class, new SwitchingProvider<ViewModel>(this, 9400));
        map.put(wearable.utils.AppPreferencesSource.class, new SwitchingProvider<ViewModel>(this, 9410));
        map.put(app.member.ui.BririRoDisclaimerViewModel.class, new SwitchingProvider<ViewModel>(this, 9420));
        map.put(rotate.phone.RotatePhoneViewModel.class, new SwitchingProvider<ViewModel>(this, 9430));
        map.put(app.ui.provider.UpcomingAppointmentViewModel.class, new SwitchingProvider<ViewModel>(this, 4800));
        map.put(app.navigation10.VideoPlayerViewModel.class, new SwitchingProvider<ViewModel>(this, 8300));
        map.put(app.academy.interests.AcademyPersonalInterestsViewModel.class, new SwitchingProvider<ViewModel>(this, 7400));
        map.put(academy.intro.AcademyIntroViewModel.class, new SwitchingProvider<ViewModel>(this, 16400));
        map.put(app.question.ui.AcademySurveyViewModel.class, new SwitchingProvider<ViewModel>(this, 19500));
        // Ids 5000 and 13300 go to two SetupViewModel classes in different packages.
        map.put(app.routines.ui.SetupViewModel.class, new SwitchingProvider<ViewModel>(this, 5000));
        map.put(app.dashboard.oncall.OnCallViewModel.class, new SwitchingProvider<ViewModel>(this, 5300));
        map.put(quavovik.QuavoVikViewModel.class, new SwitchingProvider<ViewModel>(this, 5301));
        map.put(hub.HubViewModel.class, new SwitchingProvider<ViewModel>(this, 6300));
        map.put(com.talratix.guarda.onboarding.ui.OnboardingViewModel.class, new SwitchingProvider<ViewModel>(this, 6200));
        map.put(com.talratix.guarda.onboarding.ui.PrecisionOfCareLoadingViewModel.class, new SwitchingProvider<ViewModel>(this, 6201));
        map.put(app.quavitix.QuaviTixViewModel.class, new SwitchingProvider<ViewModel>(this, 6400));
        map.put(app.oncall.feedback.CysaRexViewModel.class, new SwitchingProvider<ViewModel>(this, 6500));
        // Ids 6500, 6501 and 12000 are the on-call feedback and the desk chat channels.
        map.put(com.talratix.guarda.desk.ui.torbeto.TorbeToChatViewModel.class, new SwitchingProvider<ViewModel>(this, 6501));
        map.put(app.desk.chat.DeskChannelViewModel.class, new SwitchingProvider<ViewModel>(this, 12000));
        // Ids 6800 and 6801 are the Phoenix chat and its text mode, both built over
        // fenriTixDetailsDao.
        map.put(app.hilt.PhoenixChatViewModel.class, new SwitchingProvider<ViewModel>(this, 6800));
        // Id 12700 takes soundComponent's media player rather than its asset loader.
        map.put(app.loki.introduction.BilateralIntroductionViewModel.class, new SwitchingProvider<ViewModel>(this, 12700));
        map.put(chat.phoenix.text.PhoenixTextChatViewModel.class, new SwitchingProvider<ViewModel>(this, 6801));
        map.put(app.inject2.IntroViewModel.class, new SwitchingProvider<ViewModel>(this, 12900));
        map.put(app.callbacks3.ChatViewModel.class, new SwitchingProvider<ViewModel>(this, 13400));
        map.put(app.chat.ui3.MonaLisaChatViewModel.class, new SwitchingProvider<ViewModel>(this, 13410));
        map.put(app.setup.ui2.SetupViewModel.class, new SwitchingProvider<ViewModel>(this, 13300));
        map.put(app.progress.UnplannedActivityViewModel.class, new SwitchingProvider<ViewModel>(this, 13600));
        return map;
    }

    /**
     * Maps each class whose view model needs runtime arguments to a factory object instead of a
     * provider. Hilt's factory casts the value to the class's Factory interface and calls it with
     * the arguments the screen supplies. The map and its lambdas are new on each call, and each
     * lambda builds its whole graph anew on every invocation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        Map<Class<?>, Object> map = new HashMap<>();
        // One badge of the badges list, with its own details load (GET v2/badges/{uuid}).
        map.put(app.badges6.BadgesViewModel.class, (app.badges6.BadgesViewModel.Factory) (badge, badgeId) ->
                new app.badges6.BadgesViewModel(badge, badgeId, new app.gamification.analytics.GamificationAnalytics(component.analyticsEvents.get()),
                        new app.motivation.MotivationRepository(component.request(new app.theme.ServiceCodeSource(component.service(app.badges.BadgesApi.class), 1)), 0)));
        // A workout's favourite toggle: the favourite sessions kept in move_favorite, added (POST
        // move/v1/session-favorites) or removed (DELETE move/v1/session-favorites/{key}), then reloaded (GET).
        map.put(app.ui.workout.WorkoutFavoriteButtonViewModel.class, (app.ui.workout.WorkoutFavoriteButtonViewModel.Factory) workoutId -> {
            // One API lookup feeds all three request wrappers below, so every request of the
            // toggle is built over the same favorites object.
            app.favorites.SessionFavoritesApi favorites = component.service(app.favorites.SessionFavoritesApi.class);
            // The cast requires component.database to hold a Database_Impl; any other Database
            // object makes it throw ClassCastException when the factory runs.
            storage.favorites.FavoriteDao favoriteDao = new storage.favorites.FavoriteDaoImpl(
                    (com.talratix.guarda.storage.database.Database_Impl) component.database.get());
            // The single favoriteDao feeds both the dispatcher inside the use case and
            // HealthDataRepository, so the toggle's writes and its reloads go through one DAO
            // object.
            return new app.ui.workout.WorkoutFavoriteButtonViewModel(workoutId, new app.favorites2.UpdateFavouriteSessionUseCase(
                    component.request(new feedback.oncall.OnCallServiceCodes(favorites)),
                    component.request(new enrollment.EnrollmentServiceCodeProvider(favorites)),
                    new app.reminders.DeleteSchedulerDispatcher(favoriteDao, component.request(new feedback.oncall.FeedbackServiceCodes(favorites)))),
                    new app.mind.session.HealthDataRepository(favoriteDao));
        });
        // One attachment of the in-house chat: its download URL (GET v1/files/download-url), then the file itself.
        map.put(app.chat.media.MessageMediaViewModel.class, (app.chat.media.MessageMediaViewModel.Factory) (attachment, userUuid, folder) ->
                new app.chat.media.MessageMediaViewModel(attachment, userUuid, folder, component.context(), di.AnalyticsParamsModule.INSTANCE.provideEventDispatcher(),
                        component.okHttpClient.get(),
                        new chat.usecases.GetSignedUrlUseCase(component.request(new signedurl.SignedUrlRequest(component.service(app.chat.api.ChatApi2.class)))),
                        new chat.usecases.AnalyticsHttpClient(component.okHttpClient.get()), new BundleDeeplinkParser(),
                        component.appSharedPreferences.get(), new chat.analytics.ChatAnalytics(component.analyticsEvents.get())));
        return map;
    }

    /**
     * Builds a new view model of the given id on every get.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * The component whose savedStateHandle, soundComponent and activityComponent the cases
         * read.
         */
        public final ComponentProviders owner;
        /**
         * Copied from owner.component once, so cases reach the application component without going
         * through owner each time.
         */
        public final AppComponent component;
        /**
         * Picks the case in get(); it is fixed for the provider's life, so every get() of one
         * provider builds the same class.
         */
        public final int id;

        /**
         * owner must not be null: its component field is read here at once, so a null owner throws
         * NullPointerException at construction rather than at get().
         */
        public SwitchingProvider(ComponentProviders owner, int id) {
            this.owner = owner;
            this.component = owner.component;
            this.id = id;
        }

        /**
         * Each call runs the case for id and returns a brand-new view model; nothing is cached
         * here, so two calls give two instances. The cast to T is unchecked and is not tested at
         * run time. Dependencies are built in argument order as the constructor call is evaluated,
         * so a failure in any provider or factory surfaces from get() before the view model
         * exists.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Local alias so the long argument lists read c.x rather than component.x.
            AppComponent c = component;
            switch (id) {
                // Notification status, both bundle parsers and the window holder are built per
                // call over c.context(); flavour info and the chat manager come from providers,
                // and the prefetch use case from the component's factory method.
                case 0:
                    return (T) new SplashViewModel(c.appSharedPreferences.get(), c.dawnPreferences.get(),
                            c.messagingModule.provideNotificationStatus(c.context()), new NotificationBundleParser(),
                            new BundleDeeplinkParser(), c.sendbirdManager.get(), new WindowManagerHolder(c.context()),
                            c.flavorInfo.get(), c.createPrefetchDawnDataUseCase());
                // SettingsStore and FenriTixRepository each wrap their own call to
                // appSharedPreferences.get(); they are one object only if that provider hands back
                // a single instance.
                case 1:
                    return (T) new LoginViewModel(new SettingsStore(c.appSharedPreferences.get()),
                            new PushAnalytics(c.analyticsEvents.get()), new FenriTixRepository(c.appSharedPreferences.get()));
                case 2: {
                    // The use cases behind dagger.Lazy are built on their first use.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // Every lazy lambda captures the one preferences object read above, so use
                    // cases built later still use the instance the view model got directly.
                    // DoubleCheck.lazy runs each lambda at most once, on its first get(); a login
                    // that never takes, say, the OTP path never builds OTPLoginUseCase or its
                    // request.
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
                // Only the saved state handle goes in; no preference, network or analytics
                // dependency is wired for this screen.
                case 3:
                    return (T) new feedback.state.FeedbackErrorViewModel(owner.savedStateHandle);
                // HomeNavDirectionProvider is built over chatPreferences here and identically in
                // cases 2, 6, 7, 9, 21 and 41, so every login and PIN screen takes its home
                // direction from that one preference source.
                case 4:
                    return (T) new app.login.fragments.StartTortaToCodeViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), new events.PinAndBiometricsEvents(c.analyticsEvents.get()));
                case 5:
                    // analyticsEvents.get() is called twice, once passed directly and once wrapped
                    // in SourceHolder; the two are the same object only if the provider returns a
                    // single instance.
                    return (T) new tortato.TortaToCodeViewModel(owner.savedStateHandle, c.appSharedPreferences.get(), c.analyticsEvents.get(),
                            new app.source.SourceHolder(c.analyticsEvents.get()));
                case 6:
                    // The checker is given the platform BiometricManager for c.context() and the
                    // BIOMETRIC_STRONG flag, which androidx.biometric defines as Class 3
                    // biometrics; case 8 builds it the same way.
                    return (T) new pincode.viewmodel.PinCodeViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new app.biometric.status.BiometricStatusChecker(androidx.biometric.BiometricManager.from(c.context()),
                                    androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), new app.source.SourceHolder(c.analyticsEvents.get()));
                case 7:
                    // Same dependencies as case 4 except the last, where a SourceHolder over
                    // analytics takes the place of PinAndBiometricsEvents.
                    return (T) new app.pin.biometrics.BiometricActivationViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), new app.source.SourceHolder(c.analyticsEvents.get()));
                case 8: {
                    // The unlock's keypad; the device's biometrics decide the fingerprint key and prompt.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // PreferencesManager gathers six preference providers in a fixed order (bloom,
                    // chat, cv, theme, dawn, walkthrough); cases 9, 10, 21, 25, 31 and 60 build it
                    // in the same order, so a change to its constructor has to be made in each of
                    // them.
                    return (T) new app.pincode.insertpin.InsertPinCodeViewModel(owner.savedStateHandle, preferences,
                            new app.preferences2.PreferencesManager(c.bloomPreferences.get(),
                                    c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                    c.walkthroughPreferences.get()),
                            new app.biometric.status.BiometricStatusChecker(androidx.biometric.BiometricManager.from(c.context()),
                                    androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG),
                            new app.source.SourceHolder(c.analyticsEvents.get()));
                }
                case 9: {
                    // The PIN login: logs in again with the member's credentials, then opens the root screen.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // Mixes lazy and eager dependencies: LoginUseCase, OTPLoginUseCase and
                    // UserAuthenticatedUseCase wait for first use, while the enrollment-recover
                    // and environment use cases and their requests are built now. Both lazy login
                    // lambdas capture preferences, so every path writes through one
                    // MemberPreferences object.
                    return (T) new login.pin.PinCodeAuthenticationViewModel(owner.savedStateHandle, preferences,
                            new app.preferences2.PreferencesManager(c.bloomPreferences.get(),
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
                    // Only preferences and a PreferencesManager are wired; unlike cases 8 and 9,
                    // which take the same preference pair, no network use case is built here.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    return (T) new app.pincode.InvalidPinCodeViewModel(owner.savedStateHandle, preferences,
                            new app.preferences2.PreferencesManager(c.bloomPreferences.get(),
                                    c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                    c.walkthroughPreferences.get()));
                }
                case 20: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The environment use case is built at once; RecoverPasswordUseCase sits
                    // behind DoubleCheck.lazy, so its request is created on the first recover
                    // attempt and reused by later attempts from the same view model.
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
                    // One preferences object and one context are read up front and captured by
                    // every lazy lambda; seven use cases sit behind DoubleCheck.lazy.
                    // OTPLoginUseCase and VerifyOTPUseCase each build their own OTP request over
                    // AuthApi2 with argument 0, so the two lazies do not share a request object.
                    return (T) new app.authentication2.InsertOtpViewModel(preferences,
                            new app.preferences2.PreferencesManager(c.bloomPreferences.get(),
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
                // The suspension and blocked screens (22 to 24) read flavour info; 22 also reports
                // through a LoginErrorReporter over analytics.
                case 22:
                    return (T) new app.login.ui3.AccountSuspendedViewModel(new LoginErrorReporter(c.analyticsEvents.get()), c.flavorInfo.get());
                case 23:
                    return (T) new app.accountsuspended.FlavorProvider(c.flavorInfo.get());
                case 24:
                    return (T) new app.blocked.PrineTiaViewModel(c.flavorInfo.get());
                case 25: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // MfaSetupUseCase and OTPLoginUseCase are both built at once over AuthApi2,
                    // each through its own c.service call and a different request class: an
                    // eligibility source with argument 1 and an OTP request with argument 0.
                    return (T) new app.ui.auth.MFASetupViewModel(preferences,
                            new app.preferences2.PreferencesManager(c.bloomPreferences.get(),
                                    c.chatPreferences.get(), c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(),
                                    c.walkthroughPreferences.get()),
                            new mfasetup.usecase.MfaSetupUseCase(c.request(new app.signup.EligibilityServiceCodeSource(c.service(AuthApi2.class), 1))),
                            new OTPLoginUseCase(c.request(new app.authentication.otp.ServiceCodeRequest(c.service(AuthApi2.class), 0))),
                            owner.savedStateHandle);
                }
                case 30: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    Context context = c.context();
                    // The reminder DAO is read once and shared by the JsonBuilder inside
                    // SyncRemindersUseCase and by RemindersNavDirectionProvider, so both act on
                    // one DAO object.
                    app.reminder.db.ReminderDao reminderDao = c.database.get().reminderDao();
                    // One analytics tracker feeds ValueHolder, StateHolder, ChatAnalytics and
                    // ReminderAnalytics in this case.
                    app.analytics6.AnalyticsTracker analytics = c.analyticsEvents.get();
                    // The Health Connect client sits behind DoubleCheck.lazy, so
                    // HealthConnectClient.getOrCreate runs only when the authenticator first asks
                    // for the client, and at most once; building the dashboard alone does not
                    // touch Health Connect. pendingOperationsDeps() builds a second, separate
                    // authenticator of its own.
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
                            pendingOperationsDeps(), c.applicationScope.get());
                }
                case 11950: {
                    // A Move member's discovery tab (MoveDiscoveryFragment): her trainer (GET move/v1/trainer), her
                    // default prescription's intro activity (move/v2.1/week/overview), the kit section (GET v5/homepage);
                    // the checklist done, POST move/v1/discovery/completed.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // movePreferences.get() is called twice, once for the view model and once
                    // inside SendDiscoveryCompletionUseCase; the two are one object only if the
                    // provider holds a single instance. GetMoveHomeSectionsUseCase is built as in
                    // case 51, but as a separate object.
                    return (T) new app.health.MoveDiscoveryViewModel(new notifications.NotificationStatus(c.context()),
                            preferences, c.onboardingPreferences.get(), c.movePreferences.get(), c.analyticsEvents.get(),
                            c.request(new app.enrollment.ServiceCodeSource(c.service(app.trainer.network.TrainerApi.class))),
                            c.createMemberInfoUseCase(),
                            new usecases4.GetMoveHomeSectionsUseCase(c.request(new academy.shorts.ShortsWatchEvent(
                                    c.service(homepage.HomepageApi.class), 1)), app.share.ToStringHolder.INSTANCE,
                                    new pending.actions.PendingActionList(),
                                    c.streakPreferences.get(), c.networkEvents.get()),
                            c.createWearableSetupNavigation(), c.createUserAuthenticatedUseCase(),
                            c.request(new move.home.prescription.MoveWeekOverviewService(c.service(meldavel.WeekMeldaVel.class))),
                            c.applicationScope.get(),
                            new move.discovery.SendDiscoveryCompletionUseCase(c.movePreferences.get(), c.request(
                                    new app.academy.watchedtime.ServiceEndpoints(c.service(discovery.CompleteDiscoveryService.class)))));
                }
                case 51: {
                    // A Move member's home tab (MoveHomeFragment): its sections (GET v5/homepage).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // Two unrelated PendingActionList objects are made here, one inside
                    // DismissPendingActionUseCase and one inside GetMoveHomeSectionsUseCase; this
                    // wiring gives them nothing in common. MoveFeatureFlags over remote config and
                    // QA local storage is built the same way in cases 90, 2001, 10200 and 6700.
                    return (T) new move.home.MoveHomeViewModel(
                            new app.mind.session.WearableRepository(c.request(new app.enrollment.ServiceCodeSource(
                                    c.service(pending.actions.PendingActionsApi.class), 1))),
                            new pending.actions.usecases.DismissPendingActionUseCase(c.request(new app.search.SearchRequest(
                                    c.service(pending.actions.PendingActionsApi.class), 1)), new pending.actions.PendingActionList()),
                            new usecases4.GetMoveHomeSectionsUseCase(c.request(new academy.shorts.ShortsWatchEvent(
                                    c.service(homepage.HomepageApi.class), 1)), app.share.ToStringHolder.INSTANCE,
                                    new pending.actions.PendingActionList(),
                                    c.streakPreferences.get(), c.networkEvents.get()),
                            new app.featureflags.MoveFeatureFlags(c.remoteConfigWrapper.get(), c.qaLocalStorage.get()),
                            c.analyticsEvents.get(),
                            c.request(new move.home.prescription.MoveWeekOverviewService(c.service(meldavel.WeekMeldaVel.class))),
                            new move.home.ActivityNavigation(c.precisionOfCarePreferences.get()), preferences);
                }
                case 90: {
                    // The workout preview (WorkoutPreviewActivity): the workout from GET move/v2.1/sessions/{id}, a
                    // draft session in the database when it starts.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // One MoveFeatureFlags object goes both to DemoSessionTracker and to the view
                    // model, so both read flags through it.
                    app.featureflags.MoveFeatureFlags moveFlags = new app.featureflags.MoveFeatureFlags(c.remoteConfigWrapper.get(),
                            c.qaLocalStorage.get());
                    // CreateDraftWorkoutSessionUseCase takes a new UuidGenerator, the session DAO
                    // and preferences; case 13600 wires the same use case in the same way.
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
                    // The workout's preparation (WorkoutActivity's first step): the session's workout and its first media;
                    // a DPT member's Go session, as the rotate-phone step keeps it.
                    return (T) new app.workout.preparation.WorkoutPreparationViewModel(c.appSharedPreferences.get(),
                            c.database.get().goSessionDao(), c.createGetWorkoutAndSessionResultByIdUseCase(), new download.DownloadController(c.context()),
                            new app.analytics5.ActivityAnalytics(c.analyticsEvents.get(), c.appSharedPreferences.get()),
                            owner.savedStateHandle);
                case 93: {
                    // The whiteboard workout: the session's exercises played one after the other (a DPT member's Go
                    // session, each exercise's result sent as it ends).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // One session DAO is shared by the clear, duration, performed-exercises and
                    // health-data use cases, so all of them act on the same DAO object.
                    com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao sessionDao =
                            c.database.get().workoutSessionDao();
                    // WorkoutTimerHolder.INSTANCE is a single object, so this view model and the
                    // class workout (12500) are handed the same timer holder.
                    // WorkoutSessionRemoteSourceImpl needs the database provider to hold a
                    // Database_Impl, or the cast throws ClassCastException. The wearable
                    // connection manager goes in separately from the NoOpWearableConnection given
                    // to WorkoutDependencies.
                    return (T) new app.workout.whiteboard.WhiteboardWorkoutViewModel(app.workout.whiteboard.WorkoutTimerHolder.INSTANCE,
                            preferences, new app.workout5.ClearLocalWorkoutSessionUseCase(sessionDao),
                            new app.workout5.UpdateWorkoutSessionDurationUseCase(sessionDao),
                            c.createGetWorkoutAndSessionResultByIdUseCase(),
                            new app.analytics5.ActivityAnalytics(c.analyticsEvents.get(), preferences),
                            new workout.usecase.UpdatePerformedExercisesUseCase(sessionDao, new app.workout.session2.WorkoutSessionRemoteSourceImpl(
                                    (com.talratix.guarda.storage.database.Database_Impl) c.database.get())),
                            new app.workout.whiteboard.WorkoutDependencies(new download.MediaDurationReader(), c.applicationScope.get(),
                                    new wear.NoOpWearableConnection(), preferences,
                                    new app.whiteboard.StarSystemController(new app.audio2.PlaybackViewModel(c.context()), preferences,
                                            new app.workout.star.UpdateWorkoutSessionStarUseCase(c.database.get().workoutSessionStarDao()),
                                            new app.workout.star.UpdateWorkoutSessionExerciseStarUseCase(c.database.get().exerciseStarDao()),
                                            Dispatchers.getDefault())),
                            c.createWearWorkoutNotifier(), c.createWearableConnectionManager(),
                            owner.savedStateHandle,
                            new app.workout5.AddWorkoutSessionHealthDataUseCase(sessionDao, c.database.get().heartRateDao()),
                            c.database.get().goSessionDao(), c.service(app.computervision.api.ComputerVisionSessionApi.class));
                }
                case 12500: {
                    // The class workout: the session's class video played while its time counts.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The cast requires the database provider to hold a Database_Impl; this one db
                    // reference then supplies every DAO below.
                    com.talratix.guarda.storage.database.Database_Impl db =
                            (com.talratix.guarda.storage.database.Database_Impl) c.database.get();
                    // statsDao is shared by the pause-counter and manual-finish use cases, so both
                    // update stats through one DAO object.
                    app.workout.session2.WorkoutSessionStatsDaoImpl statsDao = new app.workout.session2.WorkoutSessionStatsDaoImpl(db);
                    // StarSystemController gets Dispatchers.getDefault(), as in cases 93 and 7300;
                    // each case builds its own controller and its own PlaybackViewModel over
                    // c.context().
                    return (T) new app.workout.whiteboard.ClassWorkoutViewModel(new com.talratix.guarda.locale.AppLocaleResolver(preferences),
                            app.workout.whiteboard.WorkoutTimerHolder.INSTANCE, preferences, c.createGetWorkoutAndSessionResultByIdUseCase(),
                            new app.workout5.UpdateWorkoutSessionDurationUseCase(db.workoutSessionDao()),
                            new app.workout5.ClearLocalWorkoutSessionUseCase(db.workoutSessionDao()),
                            new app.workout5.UpdateWorkoutSessionStatsPauseCounterUseCase(statsDao),
                            new app.workout5.UpdateWorkoutSessionStatsManualFinishUseCase(statsDao), c.createWearWorkoutNotifier(),
                            new app.analytics5.ActivityAnalytics(c.analyticsEvents.get(), preferences),
                            new app.whiteboard.StarSystemController(new app.audio2.PlaybackViewModel(c.context()), preferences,
                                    new app.workout.star.UpdateWorkoutSessionStarUseCase(db.workoutSessionStarDao()),
                                    new app.workout.star.UpdateWorkoutSessionExerciseStarUseCase(db.exerciseStarDao()),
                                    Dispatchers.getDefault()),
                            c.createWearableConnectionManager(), new app.share.ElapsedCountUpTimer(), owner.savedStateHandle);
                }
                case 50: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // GetMeUseCase's request is PhaseDetailsRequest over AppApi with argument 3;
                    // cases 34, 5300, 5301, 6300 and 9430 build the same use case, each as its own
                    // instance.
                    return (T) new app.chat.ChatViewModel(preferences, c.sendbirdManager.get(),
                            new chat.analytics.ChatAnalytics(c.analyticsEvents.get()),
                            new account.me.usecases.GetMeUseCase(c.request(new app.drararo.phase.PhaseDetailsRequest(
                                    c.service(app.api2.AppApi.class), 3)), c.renravoPreferences.get(), preferences));
                }
                case 31: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The referral entry's and check's calls (GET v2/referral/check, POST v1/referral, v1/multimode/invitation,
                    // PATCH v1/referral/dismiss).
                    repository.AlroRaRepository referrals = new repository.AlroRaRepository(
                            c.request(new app.referral.requests.ReferralRequest(c.service(referral.ReferralApi.class),
                                    com.talratix.guarda.network.events.ServiceCode.REFERRAL)),
                            c.request(new app.referral.requests.ReferralRequest(c.service(referral.ReferralApi.class),
                                    com.talratix.guarda.network.events.ServiceCode.MULTIMODE_INVITATION)),
                            c.request(new app.clientselection.ClientServiceCodeRequest(c.service(referral.ReferralApi.class), 2)));
                    // LogoutUseCase is built at once here, while case 60 puts the same graph
                    // behind DoubleCheck.lazy; versionName() is read a single time, when the view
                    // model is made.
                    return (T) new app.activity2.ProfileViewModel(new profile.usecases.GetProfileUseCase(
                            c.request(new app.profile2.ServiceCodeSelector(c.service(app.profile.api.ProfileApi.class), 0)),
                            new profile.usecases.SaveProfileInDatabaseUseCase(c.database.get().profileDao(), app.share.ToStringHolder.INSTANCE)),
                            c.analyticsEvents.get(), new DraraRoVisitor(preferences), c.versionName(),
                            new logout.LogoutUseCase(preferences, new app.preferences2.PreferencesManager(
                                    c.bloomPreferences.get(), c.chatPreferences.get(),
                                    c.cvPreferences.get(), c.themePreferences.get(), c.dawnPreferences.get(), c.walkthroughPreferences.get()),
                                    c.request(new language.preferences.LanguagePreferenceService(c.service(AuthApi2.class), 1)),
                                    c.sendbirdManager.get(), c.webSocket.get(), com.google.common.collect.ImmutableSet.of(), c.database.get(),
                                    new push.ApiCallWithResult(c.notificationManagerWrapper.get()),
                                    new device.ApiCallSuspend(c.wearablePreferences.get()),
                                    new session.ApiResponseErrorCodeDecorator(c.sessionDataLogger.get()), c.segmentManager.get(),
                                    c.analyticsEvents.get(), c.eventGroupIdManager.get(), c.loggerManager.get()),
                            c.flavorInfo.get(),
                            // The program summary's request (POST v1/profile/generate-summary).
                            new profile.usecases.DraraRoDataSource(c.request(new app.profile2.GenerateProgramSummaryRequest(
                                    c.service(app.profile.api.ProfileApi.class))), 0), preferences,
                            referrals, c.localizedStrings.get(), new app.referral.usecases.SaveEvsaBexOnDatabaseUseCase(c.database.get().evsaBexDao()),
                            new referral.program2.ReferralProgramManager(new app.referral.usecases.ReferralInformationFetcher(
                                    c.request(new app.referral.requests.ReferralInformationCall(c.service(referral.ReferralApi.class)))),
                                    referrals, referrals, c.localizedStrings.get()));
                }
                case 34: {
                    // The home tab (HomeFragment): the feed (GET dashboard/status sections), its pending
                    // actions, personal goals and monthly calendar.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    Context context = c.context();
                    app.analytics6.AnalyticsTracker analytics = c.analyticsEvents.get();
                    // One FeatureFlags object is passed twice to the view model and once into
                    // GetHomeDashboardUseCase, so all three read the same flags object.
                    app.featureflags.FeatureFlags featureFlags = new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get());
                    // The walkthrough step DAO is read twice from the database provider, once
                    // inside GetWalkthroughUseCase and once for the view model directly.
                    // UpdateDeviceTokenUseCase is built at once here, where the login cases keep
                    // it lazy.
                    return (T) new app.home.viewmodel.HomeViewModel(preferences, c.chatPreferences.get(),
                            c.walkthroughPreferences.get(), c.bloomPreferences.get(),
                            new fit.SyncOnceCallback(context, new fit.StepsSyncScheduler(context), new fit.GoogleFitPermissions()),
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
                                    c.service(app.walkthrough.api.WalkthroughApi.class), 2)),
                            new onboarding.logic.ActivityDetailsRepository(c.request(new com.talratix.guarda.mind.session.logic.details.GetActivityDetailsRequest(
                                    c.service(mind.session.wearable.MindActivityApi.class)))),
                            new app.mind.session.HealthDataRepository(c.database.get().fenriTixDetailsDao()),
                            new BundleDeeplinkParser(),
                            c.request(new servicecode.ServiceCodeRouter(c.service(mind.session.wearable.MindActivityApi.class), 4)));
                }
                case 35: {
                    // A tab's greeting bar: its action button is the notification bell.
                    app.topnav.TopNavigationViewModel topNavigation = new app.topnav.TopNavigationViewModel(c.appSharedPreferences.get());
                    // The resources are set after construction and before the return, so the view
                    // model is never handed out without them.
                    topNavigation.setActionButtonResources(com.talratix.guarda.R.drawable.ic_stat_notification,
                            com.talratix.guarda.R.string.top_navigation_action_button);
                    return (T) topNavigation;
                }
                case 32:
                    // The member's own language picker; case 33 builds the other picker class with
                    // a LocaleRepository and a deep-link parser on top of the same fetcher and
                    // value holder.
                    return (T) new app.language.picker.LanguagePickerViewModel(c.localeManager.get(),
                            new app.reminders.ReminderFetcher(c.request(new language.preferences.LanguagePreferenceService(
                                    c.service(language.preferences.LanguagePreferenceApi.class), 0))),
                            new holder.ValueHolder(c.analyticsEvents.get()), c.appSharedPreferences.get(), owner.savedStateHandle);
                case 33: {
                    // The sign-up's picker (the link carries the client and region): it sends no member's language.
                    BundleDeeplinkParser deeplinkParser = new BundleDeeplinkParser();
                    return (T) new com.talratix.guarda.languagepicker.ui.LanguagePickerViewModel(c.localeManager.get(),
                            new app.reminders.ReminderFetcher(c.request(new language.preferences.LanguagePreferenceService(
                                    c.service(language.preferences.LanguagePreferenceApi.class), 0))),
                            new languagedata.LocaleRepository(c.appSharedPreferences.get(), deeplinkParser),
                            new holder.ValueHolder(c.analyticsEvents.get()), c.appSharedPreferences.get(),
                            c.appSharedPreferences.get(), owner.savedStateHandle, deeplinkParser);
                }
                case 40: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // GetEnrollmentRecoverUseCase uses SchedulePickupAddressServiceCodeProvider
                    // over EnrollmentApi with argument 1, the same construction as cases 30, 2600
                    // and 5200.
                    return (T) new app.enrollment5.EnrollmentViewModel(preferences,
                            new enrollment.recover.GetEnrollmentRecoverUseCase(c.request(
                                    new app.schedule.pickup.SchedulePickupAddressServiceCodeProvider(c.service(EnrollmentApi.class), 1)),
                                    preferences),
                            owner.savedStateHandle);
                }
                case 41:
                    // UserAuthenticatedUseCase is deferred through a method reference inside
                    // DoubleCheck.lazy, so createUserAuthenticatedUseCase runs on the lazy's first
                    // get() and only once.
                    return (T) new app.enrollment.summary2.SummaryViewModel(new enrollment.summary.GetEnrollmentSummaryUseCase(
                            c.request(new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 0)),
                            c.appSharedPreferences.get()),
                            DoubleCheck.lazy((Provider<account.usecase.UserAuthenticatedUseCase>) c::createUserAuthenticatedUseCase),
                            c.appSharedPreferences.get(),
                            new navigation.HomeNavDirectionProvider(c.chatPreferences.get()), owner.savedStateHandle);
                case 42: {
                    // The trainer list is the trainer_selection GET (kind 0); the pick is its POST.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // One preferences object goes to both use cases and to the view model.
                    // SubmitEnrollmentTrainerUseCase gets a new ModelHolder here, so it shares
                    // nothing with the holders built in cases 15600 and 16200.
                    return (T) new app.enrollment.ui3.TrainerPickingViewModel(
                            new repository.AuthRepository(c.request(new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(
                                    c.service(EnrollmentApi.class), 0)), preferences),
                            new enrollment.trainer.usecases.SubmitEnrollmentTrainerUseCase(preferences,
                                    c.request(new enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest(
                                            c.service(EnrollmentApi.class), 0)), new models.ModelHolder<>()),
                            preferences, owner.savedStateHandle);
                }
                case 11150: {
                    // The enrollment's form steps (clinical_forms): the form GET, each page's PATCH and the form's POST
                    // (v2/enrollment/{uuid}/{type}/{key}).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // One EnrollmentApi lookup serves all three requests below.
                    EnrollmentApi api = c.service(EnrollmentApi.class);
                    // Arguments 0 and 1 choose different request objects over one API: the pages
                    // use case takes GetEnrollmentSpecialConditionRequest with 1, while the
                    // trainer list (42) takes the same class with 0.
                    return (T) new quadenex.LanleLixViewModel(preferences,
                            new app.lanlelix.usecase.GetMinoLiaUseCase(c.request(new minolia.requests.ServiceCodeRequest(api, 0)), preferences),
                            new app.lanlelix.usecase.SubmitMinoLiaPagesUseCase(c.request(
                                    new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(api, 1)), preferences),
                            new app.lanlelix.usecase.SubmitMinoLiaUseCase(c.request(
                                    new enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest(api, 0)), preferences),
                            owner.savedStateHandle);
                }
                case 11650: {
                    // The enrollment's red-flag form (red_flags_forms): the same form GET, page PATCH and form POST.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    EnrollmentApi api = c.service(EnrollmentApi.class);
                    // Same three use cases over the same requests as 11150, but this constructor
                    // takes the submit use case before the pages use case, the reverse of 11150's
                    // order.
                    return (T) new app.ui.support2.RedFlagsFormsViewModel(preferences,
                            new app.lanlelix.usecase.GetMinoLiaUseCase(c.request(new minolia.requests.ServiceCodeRequest(api, 0)), preferences),
                            new app.lanlelix.usecase.SubmitMinoLiaUseCase(c.request(
                                    new enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest(api, 0)), preferences),
                            new app.lanlelix.usecase.SubmitMinoLiaPagesUseCase(c.request(
                                    new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(api, 1)), preferences),
                            owner.savedStateHandle);
                }
                case 16200: {
                    // The enrollment's availability form (availability_forms): the picked trainer from the trainer
                    // step's GET (kind 0, as the picker's), then the same form GET, page PATCH and form POST as 11650.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    EnrollmentApi api = c.service(EnrollmentApi.class);
                    // TrainerSync pairs a new ModelHolder with an AuthRepository over the same
                    // request class and argument as the picker's list in case 42, so this form can
                    // load the trainer without the picker's view model.
                    return (T) new io.AvailabilityFormsViewModel(new app.ui.compose6.TrainerSync(new models.ModelHolder<>(),
                            new repository.AuthRepository(c.request(new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(
                                    api, 0)), preferences)),
                            new app.lanlelix.usecase.GetMinoLiaUseCase(c.request(new minolia.requests.ServiceCodeRequest(api, 0)), preferences),
                            new app.lanlelix.usecase.SubmitMinoLiaPagesUseCase(c.request(
                                    new enrollment.specialcondition.GetEnrollmentSpecialConditionRequest(api, 1)), preferences),
                            new app.lanlelix.usecase.SubmitMinoLiaUseCase(c.request(
                                    new enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest(api, 0)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 16100:
                    // The release notes' stories: the notes the login stored, for the member's unit and language.
                    return (T) new app.stories2.ReleaseNotesViewModel(new app.releasenotes3.ReleaseNotesTracker(c.analyticsEvents.get()),
                            c.appSharedPreferences.get(), new app.releasenotes5.GetStoredReleaseNotesUseCase(c.database.get().releaseNotesDao(),
                                    new com.talratix.guarda.locale.AppLocaleResolver(c.appSharedPreferences.get())),
                            c.versionName(), new ImagePreloader(Dispatchers.getIO(), c.context()));
                case 15600: {
                    // The trainer's full profile: its pick is the trainer step's POST, as the picker's (42).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // Its SubmitEnrollmentTrainerUseCase is built as in case 42, but as a separate
                    // object with its own ModelHolder.
                    return (T) new app.enrollment.ui3.TrainerInfoViewModel(c.messagingModule.provideNotificationStatus(c.context()),
                            new enrollment.trainer.usecases.SubmitEnrollmentTrainerUseCase(preferences,
                                    c.request(new enrollment.specialcondition.SubmitEnrollmentSpecialConditionRequest(
                                            c.service(EnrollmentApi.class), 0)), new models.ModelHolder<>()),
                            preferences, owner.savedStateHandle);
                }
                case 11100:
                    // The trainer video: whether notifications are on decides if skipping it asks for them first.
                    return (T) new app.enrollment.ui3.TrainerVideoViewModel(
                            c.messagingModule.provideNotificationStatus(c.context()), owner.savedStateHandle);
                case 43:
                    // The loading dots take the member's unit colour (app.content.LoadingScreen).
                    return (T) new app.content.LoadingViewModel(c.reminderScheduler.get());
                case 700: {
                    // The condition step: the condition_selection GET (kind 1) and POST (kind 1).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // Two use cases over EnrollmentApi, each with its own c.service lookup: the
                    // GET through UpdateRoutinesServiceCode and the submit through
                    // EnrollmentUuidTypeKeyRequest, both with argument 1.
                    return (T) new enrollment.condition.ConditionViewModel(
                            new app.lanlelix.usecase.GetMinoLiaUseCase(c.request(new app.routines.UpdateRoutinesServiceCode(
                                    c.service(EnrollmentApi.class), 1)), preferences),
                            new app.lanlelix.usecase.SubmitMinoLiaPagesUseCase(c.request(new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(
                                    c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 10000: {
                    // The call preference step: its step from the backend and its submit.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // Both use cases get the same preferences object the view model does; the
                    // second is GoSession over EnrollmentApi with argument 1.
                    return (T) new gardenex.GardeNexViewModel(
                            new enrollment.gardenex2.GetEnrollmentGardeNexUseCase(c.request(
                                    new app.signup.EligibilityServiceCodeSource(c.service(EnrollmentApi.class), 2)), preferences),
                            new healthconnect.GoSession(c.request(new app.onboarding.ServiceCodeSource(
                                    c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 17100: {
                    // The kit shipping address step: its step from the backend and its submit.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The step's GET uses EnrollmentUuidTypeKeyRequest with argument 0, its submit
                    // EnrollmentServiceCodeProvider with argument 0, each with its own
                    // EnrollmentApi lookup.
                    return (T) new enrollment.shipaddress.ShipAddressViewModel(
                            new enrollment.address.GetEnrollmentAddressUseCase(c.request(
                                    new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 0)), preferences),
                            new app.feedback2.SubmitFeedbackUseCase(c.request(
                                    new enrollment.EnrollmentServiceCodeProvider(c.service(EnrollmentApi.class), 0)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 11700: {
                    // The wearable step: its wearables (plain and custom-wearables lists) and the Wear OS link its Connect asks.
                    return (T) new enrollment.wearable.WearableSetupViewModel(c.createWearOS(), new usecases3.GetEnrollmentWearableUseCase(
                            c.request(new login.tablet.ServiceCodeProvider(c.service(EnrollmentApi.class), 2)),
                            c.request(new firmwareupdate.FirmwareUpdateEvent(c.service(EnrollmentApi.class), 2)),
                            c.appSharedPreferences.get()), owner.savedStateHandle);
                }
                case 11703:
                    // The unsupported and brand steps need only the saved state handle.
                    return (T) new enrollment.wearable.WearableUnsupportedViewModel(owner.savedStateHandle);
                case 11701:
                    return (T) new enrollment.wearable.WearableBrandViewModel(owner.savedStateHandle);
                case 11702:
                    // The wearable's model step: the picked model is posted with the step's version (the
                    // custom-wearables step's with its brand).
                    return (T) wearableStep((submit, configs) ->
                            new enrollment.wearable.WearableSearchViewModel(owner.savedStateHandle, submit, configs));
                case 12550:
                    // The gift step: the wearable step's answer is posted with the step's version, as the model step's.
                    return (T) wearableStep((submit, configs) ->
                            new enrollment.wearable.WearableGiftViewModel(owner.savedStateHandle, submit, configs));
                case 11450: {
                    // The onboarding call slot step: its slots (GET, kind 0) and the booking of the picked one.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // GetEnrollmentScheduleSlotUseCase takes Dispatchers.getIO() as its first
                    // argument; DateFormatter gets an AppLocaleResolver over the same preferences
                    // the view model receives.
                    return (T) new enrollment.schedule.ScheduleSlotViewModel(
                            new enrollment.scheduleslot.GetEnrollmentScheduleSlotUseCase(Dispatchers.getIO(), c.request(
                                    new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 0)), preferences),
                            new enrollment.scheduleslot.EnrollmentRepository(c.request(new app.enrollment.schedule.EnrollmentServiceCodeRequest(
                                    c.service(EnrollmentApi.class), 0)), preferences),
                            preferences, owner.savedStateHandle,
                            new app.datetime.DateFormatter(new com.talratix.guarda.locale.AppLocaleResolver(preferences)));
                }
                case 701: {
                    // The special-condition step: its GET (kind 0) and POST.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The GET uses GetEnrollmentSpecialConditionRequest with 0; the submit goes
                    // through an AuthRepository over SubmitEnrollmentSpecialConditionRequest with
                    // 0.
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
                    // Loading goes through ZalmeZaRepository, the class case 703 also uses, while
                    // the submit takes AudioLikeServiceRequest with argument 1.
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
                    // Both arguments are ZalmeZaRepository objects over different requests, the
                    // first for loading (argument 0) and the second for submitting (argument 1);
                    // since both have the same type, only their order in this call tells them
                    // apart, and the compiler would not catch a swap.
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
                    // Both requests are EnrollmentUuidTypeKeyRequest and differ only in argument 0
                    // or 1; their order in the call decides the GET and the POST.
                    return (T) new app.counter2.SolbeLiaViewModel(
                            new app.enrollment.solbelia.GetEnrollmentSolbeLiaOptionsUseCase(c.request(
                                    new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 0)), preferences),
                            new app.enrollment.solbelia.SubmitEnrollmentSolbeLiaUseCase(c.request(
                                    new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 7000: {
                    // The demographics step (all but the Move unit's single page): its GET (type 0) and POST (index 1).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The GET takes EnrollmentUuidTypeKeyRequest with 0 and the submit
                    // ClientServiceCodeRequest with 1, each over its own EnrollmentApi lookup.
                    return (T) new demographics.DemographicsViewModel(
                            new app.enrollment.demographics.GetEnrollmentDemographicsInfoUseCase(c.request(
                                    new app.enrollment.schedule.EnrollmentUuidTypeKeyRequest(c.service(EnrollmentApi.class), 0)), preferences),
                            new app.enrollment.demographics.SubmitEnrollmentDemographicsInfoUseCase(c.request(
                                    new app.clientselection.ClientServiceCodeRequest(c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 2400: {
                    // The pain-description step: its GET (kind 2) and POST (type 1).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The GET goes through PhaseDetailsRequest with 2 and the submit through
                    // EventServiceCode with 1.
                    return (T) new app.login.state.PainDescriptionsViewModel(
                            new app.ui.state2.PainDescriptionsRepository(c.request(new app.drararo.phase.PhaseDetailsRequest(
                                    c.service(EnrollmentApi.class), 2)), preferences),
                            new app.enrollment7.SubmitEnrollmentPainDescriptionsUseCase(c.request(new chat.configs.EventServiceCode(
                                    c.service(EnrollmentApi.class), 1)), preferences),
                            preferences, owner.savedStateHandle);
                }
                case 45:
                    // The game's sounds are the activity's (one GameSoundManager per retained component); the
                    // session events are the app's, the ones the pod's BLE manager feeds.
                    return (T) new game.viewmodel.GameViewModel(owner.soundComponent.getGameSoundManager().get(),
                            c.sessionEventsManager.get());
                case 46: {
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The asset loader comes from soundComponent, the same provider cases 21400 to
                    // 21402 use; createSessionEvents() is a factory call, so each view model gets
                    // whatever that method returns on its own call.
                    return (T) new pelvic.profile.questions.JalnoVanSessionQuestionsViewModel(
                            new app.session2.SubmitJalnoVanUseCase(c.request(new pelvic.profile.submit.SubmitJalnoVanRequest(
                                    c.service(pelvic.api.JalnoVanApi.class)))),
                            owner.soundComponent.getAssetLoader().get(), preferences,
                            c.createSessionEvents(),
                            Dispatchers.getIO(), owner.savedStateHandle);
                }
                case 21400: {
                    // The pelvic profile's intro stories, with the activity's pelvic voice clips (the questions' player).
                    return (T) new selbetia.JalnoVanEvveVioViewModel(owner.soundComponent.getAssetLoader().get(),
                            c.bloomPreferences.get(),
                            c.createSessionEvents(),
                            c.createFeatureToggles(),
                            owner.savedStateHandle);
                }
                case 21401:
                    // The pelvic profile's practice intro, with the pelvic voice clips.
                    return (T) new app.pelvic.practiceintro.PracticeIntroViewModel(owner.soundComponent.getAssetLoader().get(),
                            c.createFeatureToggles());
                case 21402: {
                    // The Phoenix-centric onboarding's stories before a session, with the pelvic voice clips.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // Takes the same asset loader as 21400 and 21401, with both member and bloom
                    // preferences.
                    return (T) new galvolix.GalvoLixViewModel(owner.soundComponent.getAssetLoader().get(),
                            c.createFeatureToggles(),
                            preferences, c.bloomPreferences.get(),
                            c.createSessionEvents(),
                            owner.savedStateHandle);
                }
                case 21403: {
                    // The no-pod session's preview, from the session the next session's load kept.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // One db reference supplies the signup deletion's three DAOs and the
                    // session-with-exercises DAO that GetWelsaRoUseCase reads.
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    return (T) new welsaro.LorraLiaWelsaRoViewModel(c.bloomPreferences.get(),
                            c.createSessionEvents(),
                            new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get()),
                            new app.signup.deletion.SignupDBDeletionUseCase(db.eligibilityDao(), db.signupDao(),
                                    db.registrationConfigsDao()),
                            new app.session.logic.GetWelsaRoUseCase(db.sessionWithExercisesDao(), preferences),
                            c.applicationScope.get());
                }
                case 21405: {
                    // The preview of a session other than the pelvic ones, from the session the next session's load kept.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    // ProfileLoaderOtherJobs is given the session-with-exercises DAO and argument
                    // 3.
                    return (T) new session.preview.OtherWelsaRoViewModel(
                            new app.signup.deletion.SignupDBDeletionUseCase(db.eligibilityDao(), db.signupDao(),
                                    db.registrationConfigsDao()),
                            c.createSessionEvents(),
                            c.applicationScope.get(), new profile.usecases.ProfileLoaderOtherJobs(db.sessionWithExercisesDao(), 3));
                }
                case 47:
                    // Takes the bloom session preferences, not the plain bloom preferences the
                    // other pelvic cases use.
                    return (T) new session.selection.SessionTypeSelectionViewModel(c.bloomSessionPreferences.get(),
                            c.createSessionEvents(), owner.savedStateHandle);
                case 60: {
                    // The reset from the recovery e-mail's link: the region's links, then the new password with the
                    // link's token; the member is logged out after it.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // RecoverPasswordByTokenUseCase and LogoutUseCase both sit behind
                    // DoubleCheck.lazy, so the whole logout graph (preference manager, database,
                    // chat and socket providers) is gathered only if the reset reaches the logout,
                    // and at most once.
                    return (T) new resetpassword.ResetPasswordViewModel(new login2.LoginSessionTrackerHolder(c.analyticsEvents.get()),
                            new region.links.GetRegionLinksUseCase(c.request(new sessions.SessionServiceRequest(c.service(region.links.RegionLinksApi.class))),
                                    preferences, c.chatPreferences.get(), c.dawnPreferences.get(), c.retrofitProvider.get()),
                            DoubleCheck.lazy((Provider<auth.recoverpassword.RecoverPasswordByTokenUseCase>) () ->
                                    new auth.recoverpassword.RecoverPasswordByTokenUseCase(c.request(
                                            new authentication.recoverpassword.token.ServiceCodeRequest(c.service(AuthApi2.class), 0)))),
                            DoubleCheck.lazy((Provider<logout.LogoutUseCase>) () -> new logout.LogoutUseCase(preferences,
                                    new app.preferences2.PreferencesManager(c.bloomPreferences.get(),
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
                    // Client validation and eligibility are lazy; the eligibility use case comes
                    // from the component's createEligibilityUseCase on first use, through a method
                    // reference.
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
                    // Only preferences and the saved state go in.
                    return (T) new app.signup2.SignupViewModel(c.appSharedPreferences.get(), owner.savedStateHandle);
                case 63: {
                    // The eligibility step: the e-mail check is the login's environment lookup.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    // One WelveViaUseCase is shared by the view model and its
                    // SignupNavigationHandler, so both use the same object; signupDao() is read
                    // several times from the one db.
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
                    // The audio manager is read once and used twice: its sound manager feeds
                    // SoundPlayer, and the manager itself goes to the view model.
                    com.talratix.guarda.cv.session.ui.garteza.audio.GarteZaAudioManager audio =
                            owner.soundComponent.getGarteZaAudioManager().get();
                    // One RunningSession goes both to the view model and to SaveSessionResults, so
                    // both work on the same session object; cvSessionHolder.get() is called
                    // separately for each of its two consumers.
                    running.RunningSession runningSession = c.runningSession.get();
                    // Dispatchers.getMain() is passed explicitly, beside the application scope
                    // given to the view model and to the session result helpers.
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
                            new sessiondetails.SessionDetailsEvents(), new sessionresult.SaveSessionResults(runningSession, api,
                                    c.cvSessionHolder.get(), c.applicationScope.get()));
                }
                case 72: {
                    // The stored form is sent as the client's enrollment; an eligible member's
                    // registration configs come next.
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    // Both requests go over app.enrollment.api2.EnrollmentApi, a different
                    // interface from the imported EnrollmentApi the enrollment steps use; each
                    // takes argument 0.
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
                    // refreshTokenUseCase is read at once with get() here, while cases 2 and 1803
                    // wrap the same provider in DoubleCheck.lazy.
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
                    // Cases 74 to 76 each build their own WelveViaUseCase over the eligibility,
                    // legal-link and registration-configs DAOs and hand it to
                    // SignupNavigationHandler; 75 and 76 also pass it to the view model.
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
                    // Only preferences go in.
                    return (T) new app.update4.UpdateViewModel(c.appSharedPreferences.get());
                case 3000:
                    // The last achieved badges: the daily badges that the push handed on.
                    return (T) new badges.ui.BadgesViewModel(c.appSharedPreferences.get(), new SettingsStore(c.appSharedPreferences.get()),
                            new app.gamification.analytics.GamificationAnalytics(c.analyticsEvents.get()));
                case 6900: {
                    // The notification settings (the notification centre's settings): GET v1/notification-settings,
                    // each switch saved with PATCH v1/notification-settings.
                    app.notifications.NotificationsApi api = c.service(app.notifications.NotificationsApi.class);
                    // Its two requests take arguments 3 and 1 over one NotificationsApi.
                    app.notifications.manage.NotificationSettingsRepository settings = new app.notifications.manage.NotificationSettingsRepository(
                            c.request(new servicecode.ServiceCodeRouter(api, 3)), c.request(new academy.ServiceCodeEndpoint(api, 1)));
                    // The same repository is passed as two separate constructor parameters, so
                    // both roles act on one object.
                    return (T) new app.notifications.manage.ManageNotificationsViewModel(settings,
                            new analytics2.AnalyticsHolder(c.analyticsEvents.get()), new notifications.NotificationStatus(c.context()), settings);
                }
                case 4900:
                    // The notification centre (the top bar's bell): the member's notifications, GET v1/notifications, a page at
                    // a time, and the shown unread ones marked read, POST v1/notifications/read.
                    return (T) new com.talratix.guarda.notifications.ui.NotificationsViewModel(owner.savedStateHandle,
                            new notificationsdata.NotificationsRepository(c.request(new app.enrollment.ServiceCodeSource(
                                    c.service(app.notifications.NotificationsApi.class), 2))),
                            new paging.Paginator<>(), new notificationsevents.NotificationsEvents());
                case 4200:
                    // The cardio workout: the draft session's workout, its timer service, finished to the submission or cancelled.
                    return (T) new com.talratix.guarda.workout.ui.cardio.NordaLixViewModel(
                            new com.talratix.guarda.workout.logic.cardio.NordaLixBinding(c.context()),
                            c.createGetWorkoutAndSessionResultByIdUseCase(),
                            new app.workout5.UpdateWorkoutSessionDurationUseCase(c.database.get().workoutSessionDao()),
                            new app.workout5.ClearLocalWorkoutSessionUseCase(c.database.get().workoutSessionDao()),
                            new wear.NoOpWearableConnection(), owner.savedStateHandle);
                case 7300: {
                    // The unplanned workout: its timer service counting up, its time kept on the draft session, submitted.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // Same binding and duration use case as 4200, plus a StarSystemController
                    // built as in cases 93 and 12500.
                    return (T) new unplanned.workout.UnplannedWorkoutViewModel(
                            new com.talratix.guarda.workout.logic.cardio.NordaLixBinding(c.context()),
                            new app.workout5.UpdateWorkoutSessionDurationUseCase(c.database.get().workoutSessionDao()),
                            new wear.NoOpWearableConnection(), c.localizedStrings.get(),
                            new app.analytics5.ActivityAnalytics(c.analyticsEvents.get(), preferences),
                            new app.whiteboard.StarSystemController(new app.audio2.PlaybackViewModel(c.context()), preferences,
                                    new app.workout.star.UpdateWorkoutSessionStarUseCase(c.database.get().workoutSessionStarDao()),
                                    new app.workout.star.UpdateWorkoutSessionExerciseStarUseCase(c.database.get().exerciseStarDao()),
                                    Dispatchers.getDefault()),
                            c.createWearableConnectionManager(), owner.savedStateHandle);
                }
                case 4100:
                    // The weekly progress report: the member's report of the week from the backend, GET v1/weekly_progress_report.
                    return (T) new weekly.report.SyteNixViewModel(
                            new usecases2.GetSyteNixUseCase(c.request(new sytenix.ServiceCodeProvider(c.service(sytenix.SyteNixApi.class), 0)),
                                    new ImagePreloader(Dispatchers.getIO(), c.context()),
                                    new com.talratix.guarda.locale.AppLocaleResolver(c.appSharedPreferences.get())),
                            new app.share.PausableCountdown(),
                            new weekly.report.analytics.WeeklyProgressReportAnalytics(c.analyticsEvents.get()),
                            c.appSharedPreferences.get(), c.localizedStrings.get(), c.cvPreferences.get(), c.applicationScope.get());
                case 3100:
                    // The streaks intro: the activation its link carries, its countdown started with the backend.
                    return (T) new app.streaks.intro2.StreaksIntroViewModel(c.appSharedPreferences.get(), new app.share.PausableCountdown(),
                            new streaks.StreaksRepository(
                                    c.request(new login.tablet.ServiceCodeProvider(c.service(streak.remote.StreakApi.class), 1)),
                                    c.request(new sytenix.ServiceCodeProvider(c.service(streak.remote.StreakApi.class), 2))),
                            owner.savedStateHandle);
                case 1300: {
                    // The edit profile screen: the profile the profile tab stored, saved with PUT v2/profile.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // CompletePendingActionUseCase is built with the same two requests as in 34,
                    // 1700, 1801 and 21700.
                    return (T) new editprofile.EditProfileViewModel(owner.savedStateHandle,
                            new profile.usecases.ProfileLoader(c.database.get().profileDao(), 0),
                            new profile.usecases.SaveProfileUseCase(c.request(new app.profile2.SaveProfileRequest(
                                    c.service(app.profile.api.ProfileApi.class)))),
                            // The picture's removal (DELETE v1/profile/picture).
                            new profile.usecases.ProfileDataSource(c.request(new app.profile2.DeleteProfilePictureRequest(
                                    c.service(app.profile.api.ProfileApi.class))), 0),
                            // The health insurance's save (PATCH v1/insurance-info).
                            new profile.usecases.InsuranceInfoRepository(c.request(new engagement.EngagementServiceCodeProvider(
                                    c.service(app.profile.api.ProfileApi.class), 1))),
                            new pending.actions.usecases.CompletePendingActionUseCase(
                                    c.request(new pending.actions.PendingActionServiceCodeRequest(
                                            c.service(pending.actions.PendingActionsApi.class), 0)),
                                    c.request(new firmwareupdate.DownloadFileEvent(c.service(pending.actions.PendingActionsApi.class), 1))),
                            new profile.analytics.ProfileAnalytics(c.analyticsEvents.get()), preferences);
                }
                case 1301:
                    // The legal documents (GET v1/legal-links/, the repository's kind 3).
                    return (T) new app.legal.LegalDocumentsViewModel(new wearable.usecases.WearableRepository(
                            c.request(new legal.LegalDocumentsDataSource(c.service(legal.LegalDocumentsApi.class))), 3),
                            new analytics2.AnalyticsHolder(c.analyticsEvents.get()));
                case 1302: {
                    // The About screen: the installed version and the day it was installed as its release.
                    android.content.Context context = c.context();
                    long updated;
                    try {
                        // lastUpdateTime is milliseconds since the epoch of the last install or
                        // update of this package, which getPackageName() names.
                        updated = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
                    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                        // On NameNotFoundException the value falls back to 0, the epoch itself,
                        // which is what the formatter below then prints.
                        updated = 0L;
                    }
                    // SimpleDateFormat formats in the device's default time zone, so the same
                    // instant can print as different days across zones; Locale.US keeps the digits
                    // ASCII.
                    return (T) new app.about.AboutViewModel(c.versionName(),
                            new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(updated)),
                            new app.session.holder.SessionHolder(c.appSharedPreferences.get()));
                }
                case 1303:
                    // The contact support form: countries (GET v1/countries-data) and the request (POST v1/support).
                    return (T) new com.talratix.guarda.contact.support.ui.ContactSupportViewModel(owner.savedStateHandle,
                            new events.ContactSupportEvents(c.analyticsEvents.get()),
                            new contact.support.logic.GetCountriesDataUseCase(c.request(new contact.countries.ServiceCodeProvider(
                                    c.service(api.support.SupportApi.class)))),
                            new app.api.ApiDataSource(c.request(new app.contactsupport.ContactSupportRequest(
                                    c.service(api.support.SupportApi.class)))));
                case 1500: {
                    // The kit delivery details: the delivery the link carries (or, for Mind, the home
                    // feed's), and the order's status set to delivered (PUT v1/order/{order_id}).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // FeatureFlags is built once and used only inside GetHomeDashboardUseCase.
                    app.featureflags.FeatureFlags featureFlags = new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get());
                    return (T) new kit.delivery.details.BelreVelDetailsViewModel(owner.savedStateHandle,
                            new kit.delivery.events.EventsHolder(),
                            new app.dashboard.sections.GetHomeDashboardUseCase(c.request(new academy.shorts.ShortsWatchEvent(
                                    c.service(app.sections.HomeSectionsApi.class), 1)), app.share.ToStringHolder.INSTANCE,
                                    preferences, c.cvPreferences.get(), c.networkEvents.get(), featureFlags),
                            new home.events.Events(),
                            new kit.delivery.usecase.SetKitDeliveryOrderStatusUseCase(c.request(new app.sessiondata.SessionDataRequest(
                                    c.service(app.synovan.BelreVelService.class), 2))),
                            preferences, new app.share.SupportEmailProvider(c.flavorInfo.get()));
                }
                case 7900:
                    // The kit delivery status: the status its link carries (BelreVelStatusRoute).
                    return (T) new app.belrevel.BelreVelViewModel(c.localizedStrings.get(), owner.savedStateHandle,
                            c.reminderScheduler.get());
                case 1501:
                    // The pickup's calendar: the dates, times and states of GET v1/schedule-pickup.
                    return (T) new app.callbacks4.SchedulePickupCalendarViewModel(
                            new app.schedule.pickup2.GetPickupAvailabilityUseCase(c.request(new app.schedule.pickup.PickupServiceCodeProvider(
                                    c.service(app.pickup.api.PickupApi.class), 0)), new app.pickup.PickupStateList()),
                            new app.kit.KitReturnTracker(c.analyticsEvents.get()),
                            new app.datetime.DateFormatter(new com.talratix.guarda.locale.AppLocaleResolver(c.appSharedPreferences.get())));
                case 1502:
                    // The pickup's address: the member's pickup address (GET v1/schedule-pickup/address) and the
                    // pickup sent (POST v1/schedule-pickup).
                    return (T) new app.form2.SchedulePickupCalendarViewModel(
                            new app.schedule.pickup.SchedulePickupAddressRepository(c.request(
                                    new app.schedule.pickup.SchedulePickupAddressServiceCodeProvider(c.service(app.pickup.api.PickupApi.class), 0))),
                            new app.schedule.pickup2.CreateSchedulePickupUseCase(c.request(new app.account.programs.ServiceCodeProvider(
                                    c.service(app.pickup.api.PickupApi.class), 2))),
                            new app.kit.KitReturnTracker(c.analyticsEvents.get()),
                            new app.schedule.pickup2.GetPickupAvailabilityUseCase(c.request(new app.schedule.pickup.PickupServiceCodeProvider(
                                    c.service(app.pickup.api.PickupApi.class), 0)), new app.pickup.PickupStateList()),
                            new app.datetime.DateFormatter(new com.talratix.guarda.locale.AppLocaleResolver(c.appSharedPreferences.get())),
                            owner.savedStateHandle);
                case 1600: {
                    // The next Bloom session: GET v2/bloom/prescriptions/next-session, kept in the database, with the
                    // pod's configuration from remote config.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    com.talratix.guarda.storage.database.Database db = c.database.get();
                    // PodConfigManager.INSTANCE is a single object; the calibration and approach
                    // readers each wrap remote config, and both session DAOs come from the one db
                    // reference.
                    return (T) new app.game.nextsession.NextSessionLoadViewModel(
                            new app.session.logic.GetNextSessionUseCase(c.sessionDataLogger.get(),
                                    c.request(new app.session6.NextSessionRequest(c.service(bloom.api.BloomApi.class))),
                                    db.sessionWithExercisesDao(), db.sessionExerciseResultsDao(), preferences,
                                    pod.config.PodConfigManager.INSTANCE,
                                    new app.calibration.CalibrationConfigReader(c.remoteConfigWrapper.get()),
                                    new app.approach.RemoteApproachConfiguration(c.remoteConfigWrapper.get())),
                            c.bloomPreferences.get(), owner.savedStateHandle);
                }
                case 1601:
                    // The pod's intro steps: the activity's pod manager (the QA setting picks the simulated pod).
                    return (T) new game.intro.GameIntroStepsViewModel(c.applicationScope.get(), c.sessionDataLogger.get(),
                            c.createFirmwareUpdateManager(), c.appSharedPreferences.get(),
                            c.bloomPreferences.get(),
                            new app.battery.PreferencesBatteryThreshold(c.remoteConfigWrapper.get()),
                            owner.soundComponent.getBloomBluetoothManager().get(), c.foregroundMonitor.get(),
                            owner.savedStateHandle);
                case 1700:
                    // Completion of pending actions uses the same two requests as in case 34.
                    return (T) new app.chat.SendBirdChatViewModel(c.appSharedPreferences.get(),
                            new chat.analytics.ChatAnalytics(c.analyticsEvents.get()),
                            new pending.actions.usecases.CompletePendingActionUseCase(
                                    c.request(new pending.actions.PendingActionServiceCodeRequest(
                                            c.service(pending.actions.PendingActionsApi.class), 0)),
                                    c.request(new firmwareupdate.DownloadFileEvent(c.service(pending.actions.PendingActionsApi.class), 1))),
                            c.messagingModule.provideNotificationStatus(c.context()), c.applicationScope.get());
                case 1800: {
                    // The academy tab (AcademyFragment): the academy home, the member's interests, the liked
                    // content, a topic tag's content (the academy search) and the dismissal of unfinished content.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    app.analytics6.AnalyticsTracker analytics = c.analyticsEvents.get();
                    app.search.SearchControllerImpl tagContentLoader = new app.search.SearchControllerImpl(
                            c.request(new app.search.SearchRequest(c.service(app.search.SearchApi.class), 0)));
                    // ScheduleRemindersAlarmsUseCase gets null as its second argument here and in
                    // case 21700.
                    return (T) new academy.ui2.AcademyViewModel(preferences,
                            new academy.interests.PersonalInterestsUseCase(c.request(new academy.interests.ServiceCodeRequest(
                                    c.service(app.audio.AudioApi.class), 0))),
                            new academy.sections.AcademySectionsUseCase(c.request(new app.move.prescription.ServiceCodeProvider(
                                    c.service(app.audio.AudioApi.class), 2))),
                            new favorites.FavoritesEvents(analytics), new analytics.academy.AcademyTracker(analytics),
                            new analytics.academy.SearchCardTracker(analytics), new deeplinks.DeeplinkManager(preferences),
                            new payload.NotificationPayloadHolder(), new utils.UuidGenerator(), owner.savedStateHandle,
                            tagContentLoader, c.request(new academy.ServiceCodeEndpoint(c.service(academy.api.AcademyApi.class), 0)),
                            c.request(new app.signup.registration.ServiceCodeProvider(
                                    c.service(app.academy.dismiss.UnfinishedContentApi.class), 3)),
                            new episodes.usecases.LikeEpisodeUseCase(c.request(new app.metrics3.SessionMetricsApiCall(
                                    c.service(academy.api.AcademyApi.class), 2))),
                            new app.reminders.ScheduleRemindersAlarmsUseCase(c.request(new academy.shorts.ShortLikeEvent(
                                    c.service(academy.api.AcademyApi.class), 0)), null));
                }
                case 12050: {
                    // The academy search (AcademySearchActivity): the popular searches (GET v1/academy/search-suggestions)
                    // and what the search finds (GET v3/academy/search).
                    app.analytics6.AnalyticsTracker analytics = c.analyticsEvents.get();
                    // SubmitFeedbackUseCase is built as in case 3500; the search controller as in
                    // 1800, but as its own object.
                    return (T) new academy.search.ui.AcademySearchViewModel(c.appSharedPreferences.get(),
                            new academy.search.usecases.GetSearchSuggestionsUseCase(c.request(new app.routines.UpdateRoutinesServiceCode(
                                    c.service(academy.search.SearchSuggestionsApi.class), 2))),
                            new app.feedback2.SubmitFeedbackUseCase(c.request(new learn.more.ServiceCodeProvider(c.service(feedback.api.FeedbackApi.class))),
                                    c.applicationScope.get()),
                            new analytics.academy.AcademyTracker(analytics), new analytics.academy.SearchCardTracker(analytics),
                            app.share.ToStringHolder.INSTANCE, app.booking.slot.TimestampUtils.INSTANCE,
                            new app.search.SearchControllerImpl(c.request(new app.search.SearchRequest(c.service(app.search.SearchApi.class), 0))),
                            new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get()));
                }
                case 1801: {
                    // A series with its episodes (EpisodesListFragment): the series, each episode, its like,
                    // watch and watched time.
                    academy.api.AcademyApi academyApi = c.service(academy.api.AcademyApi.class);
                    app.analytics6.AnalyticsTracker analytics = c.analyticsEvents.get();
                    return (T) new academy.episodes.EpisodesListViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new academy.series.GetSeriesUseCase(c.request(new app.onboarding.ServiceCodeSource(
                                    c.service(academy.series.api.SeriesApi.class), 2))),
                            new episodes.usecases.GetEpisodeUseCase(c.request(new app.episode.EpisodeRequest(academyApi))),
                            new episodes.usecases.WatchEpisodeUseCase(c.request(new session.ServiceCodeResolver(academyApi, 2))),
                            new episodes.usecases.LikeEpisodeUseCase(c.request(new app.metrics3.SessionMetricsApiCall(academyApi, 2))),
                            new episodes.usecases.WatchedTimeEpisodeUseCase(c.request(new app.academy.watchedtime.ServiceEndpoints(
                                    academyApi, 0))),
                            new pending.actions.usecases.CompletePendingActionUseCase(
                                    c.request(new pending.actions.PendingActionServiceCodeRequest(
                                            c.service(pending.actions.PendingActionsApi.class), 0)),
                                    c.request(new firmwareupdate.DownloadFileEvent(c.service(pending.actions.PendingActionsApi.class), 1))),
                            new analytics.academy.AcademyTracker(analytics), new analytics.academy.PlayerTracker(analytics),
                            c.applicationScope.get(), c.context());
                }
                case 1802:
                    // A topic of the academy (AcademyAllTopicsFragment): its content by type.
                    return (T) new academy.topics.AcademyAllTopicsViewModel(c.request(new app.chat.highlight.ServiceCodeSource(
                            c.service(dashboard.academy.topics.TopicsApi.class), 3)),
                            new analytics.academy.AcademyTracker(c.analyticsEvents.get()),
                            new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get()), owner.savedStateHandle);
                case 21700: {
                    // The academy's shorts player (AcademyFullscreenShortsPlayerActivity): each short (GET
                    // v1/academy/shorts/{id}) or audio, its watch, watched time and like.
                    app.audio.AudioApi audioApi = c.service(app.audio.AudioApi.class);
                    app.analytics6.AnalyticsTracker analytics = c.analyticsEvents.get();
                    return (T) new app.shorts.player.AcademyFullscreenShortsPlayerViewModel(c.context(), owner.savedStateHandle,
                            new repository.MediaGoalRepository(c.request(new authentication.recoverpassword.token.ServiceCodeRequest(audioApi, 1)),
                                    c.request(new health.calories.CaloriesServiceCodeProvider(audioApi))),
                            new app.academy.usecases.WatchMediaUseCase(c.request(new academy.shorts.ShortsWatchEvent(audioApi, 0)),
                                    c.request(new academy.audio.requests.AudioWatchServiceRequest(audioApi))),
                            new app.academy.usecases.WatchedTimeMediaUseCase(c.request(new academy.shorts.ShortsWatchedTimeEvent(audioApi)),
                                    c.request(new academy.audio.requests.WatchedTimeServiceRequest(audioApi, 0))),
                            new pending.actions.usecases.CompletePendingActionUseCase(
                                    c.request(new pending.actions.PendingActionServiceCodeRequest(
                                            c.service(pending.actions.PendingActionsApi.class), 0)),
                                    c.request(new firmwareupdate.DownloadFileEvent(c.service(pending.actions.PendingActionsApi.class), 1))),
                            new analytics.academy.PlayerTracker(analytics), new analytics.academy.AcademyTracker(analytics),
                            new app.reminders.ScheduleRemindersAlarmsUseCase(c.request(new academy.shorts.ShortLikeEvent(
                                    c.service(academy.api.AcademyApi.class), 0)), null),
                            c.applicationScope.get());
                }
                case 15100:
                    // The empty episodes list (EmptyEpisodesListFragment): the series' title.
                    return (T) new academy.ui.EpisodesViewModel(owner.savedStateHandle);
                case 3400:
                    // The mind session's start route (SessionActivity): from the session kept in the database.
                    return (T) new app.ui.hilt.SessionViewModel(new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()));
                case 3401:
                    // The mind session's intro: the activity's preview; its start keeps the session and opens its route.
                    return (T) new session.intro.EvveVioViewModel(new app.activity4.ActivityTrackingAnalytics(c.analyticsEvents.get()),
                            c.createWearableConnectionManager(), c.createWearableSetupNavigation(), c.appSharedPreferences.get(),
                            new app.mind.session.HealthDataRepository(c.database.get().fenriTixDetailsDao()), c.context(),
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()));
                case 21100:
                    // The mind session's context (a Phoenix activity's): its title and description; its start opens the mood route.
                    return (T) new app.compose.ui.EvveVioContextViewModel(new app.activity4.ActivityTrackingAnalytics(c.analyticsEvents.get()),
                            c.appSharedPreferences.get(), new app.mind.session.HealthDataRepository(c.database.get().fenriTixDetailsDao()),
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()));
                case 3402:
                    // The mind session's timer: counted in TimerService; its result goes to
                    // POST v1/mind/prescriptions/{p}/session-results/activities/{a}.
                    return (T) new app.timer.ui.TimerSessionViewModel(
                            new com.talratix.guarda.mind.session.logic.timer.TimerSessionServiceManager(c.context(), c.applicationScope.get()),
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()),
                            new app.mind.session.HealthDataRepository(c.database.get().fenriTixDetailsDao()),
                            c.request(new session.ServiceCodeResolver(c.service(mind.session.wearable.MindActivityApi.class), 0)),
                            (android.os.Vibrator) c.context().getSystemService(android.content.Context.VIBRATOR_SERVICE),
                            c.createWearableConnectionManager(), new wear.NoOpWearableConnection());
                case 20100:
                    // The mind media session's activity (MediaSessionActivity): its start route from the session kept.
                    return (T) new app.ui.hilt.MediaSessionActivityViewModel(
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()), c.chatPreferences.get());
                case 20101:
                    // The mind media session's player: its start and end go to
                    // POST v1/mind/prescriptions/{p}/session-results/activities/{a}.
                    return (T) new app.video.MediaSessionViewModel(c.applicationScope.get(),
                            c.request(new session.ServiceCodeResolver(c.service(mind.session.wearable.MindActivityApi.class), 0)),
                            new app.activity4.ActivityTrackingAnalytics(c.analyticsEvents.get()),
                            new mind.session.wearable.MindWelreRelCollector(
                                    new app.mind.session.AddHeartRateUseCase(c.database.get().heartRateDao()),
                                    new app.mind.session.DeleteHeartRatesByIdUseCase(c.database.get().heartRateDao()),
                                    c.createWearWorkoutNotifier(), kotlinx.coroutines.Dispatchers.getIO()),
                            c.createWearableConnectionManager(),
                            new app.mind.session.HealthDataRepository(c.database.get().fenriTixDetailsDao()), c.chatPreferences.get(),
                            owner.savedStateHandle,
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()));
                case 19300:
                    // The mind session's mood pulse: the mood picked goes to POST v1/mind/activity/mood_pulse
                    // (a recap's to the session results), then the session goes on.
                    return (T) new app.mood.session.MoodSessionViewModel(
                            c.request(new app.mood.ServiceCodeRequest(c.service(mind.session.wearable.MindActivityApi.class), 0)),
                            c.request(new session.ServiceCodeResolver(c.service(mind.session.wearable.MindActivityApi.class), 0)),
                            new app.activity4.ActivityTrackingAnalytics(c.analyticsEvents.get()),
                            new app.mind.session.HealthDataRepository(c.database.get().fenriTixDetailsDao()), c.applicationScope.get(),
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()));
                case 19600:
                    // The mind session's success page: the session's time, the mood development from its pulses and the
                    // heart rate the timer kept.
                    return (T) new session.success.SessionSuccessViewModel(new app.holder.SourceHolder(c.appSharedPreferences.get()),
                            new app.heartrate.HeartRateDataSource(c.database.get().heartRateDao()),
                            new app.activity4.ActivityTrackingAnalytics(c.analyticsEvents.get()), c.createWearableConnectionManager(),
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()));
                case 1900: {
                    // A CBT lesson in the fullscreen player: what was watched (PUT v1/cbt/sessions/{id}/meta) and done.
                    app.cbt.api.CbtSessionApi cbtApi = c.service(app.cbt.api.CbtSessionApi.class);
                    return (T) new app.cbt.ui.CbtFullscreenPlayerViewModel(owner.savedStateHandle,
                            new app.cbt.session.CbtSessionRemoteSource(c.request(new cbt.metadata.SubmitCbtSessionMetadataRequest(cbtApi))),
                            c.request(new cbt.session.CbtSessionRepository(cbtApi)),
                            new app.cbt.analytics.CbtCourseAnalyticsRepository(c.analyticsEvents.get()), c.appSharedPreferences.get());
                }
                case 3500:
                    // The rating of a CBT session (CbtSessionMsatActivity): sent as a feedback, POST v2/feedbacks.
                    return (T) new app.cbt.msat.CbtSessionMsatViewModel(owner.savedStateHandle,
                            new app.feedback2.SubmitFeedbackUseCase(c.request(new learn.more.ServiceCodeProvider(c.service(feedback.api.FeedbackApi.class))),
                                    c.applicationScope.get()),
                            app.share.ToStringHolder.INSTANCE, app.booking.slot.TimestampUtils.INSTANCE,
                            new app.cbt.analytics.CbtCourseAnalyticsRepository(c.analyticsEvents.get()), c.appSharedPreferences.get(),
                            c.applicationScope.get());
                case 3501:
                    // The CBT intro (CbtActivity): its pages opened are reported.
                    return (T) new app.cbt.CbtIntroViewModel(new app.cbt.analytics.CbtCourseAnalyticsRepository(c.analyticsEvents.get()),
                            c.appSharedPreferences.get());
                case 1803:
                    // A web page the app opens (FullScreenWebViewActivity): its url, the member's sign-in from its cookies.
                    return (T) new app.screens2.WebViewViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new navigation.NavigationRouter(), DoubleCheck.lazy(c.refreshTokenUseCase),
                            c::createUserAuthenticatedUseCase, c.createMemberInfoUseCase(), new BundleDeeplinkParser(),
                            c.cvPreferences.get());
                case 2000:
                    // The workout's completion: the session's stars and exercises, then its submission.
                    return (T) new app.workout.completed.WorkoutCompletedViewModel(c.appSharedPreferences.get(),
                            c.createGetWorkoutSessionDetailUseCase(), owner.savedStateHandle);
                case 2001: {
                    // The workout's submission: the session (POST move/v3/session-results when it is not there yet,
                    // then PATCH move/v2/session-results/{id}) and each exercise (POST move/v1/session-results/exercise).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The cast requires the database provider to hold a Database_Impl; every DAO
                    // in this case comes from this one reference.
                    com.talratix.guarda.storage.database.Database_Impl db =
                            (com.talratix.guarda.storage.database.Database_Impl) c.database.get();
                    // One SessionResultsService is shared by the update, streak and move requests
                    // below.
                    workout.session.SessionResultsService sessionResults = c.service(workout.session.SessionResultsService.class);
                    // statsDao is shared by SubmitWorkoutSessionUseCase and the
                    // CreateWorkoutSessionUseCase nested in it.
                    app.workout.session2.WorkoutSessionStatsDaoImpl statsDao = new app.workout.session2.WorkoutSessionStatsDaoImpl(db);
                    // One ActivityAnalytics object goes to CreateWorkoutSessionUseCase and to the
                    // view model.
                    app.analytics5.ActivityAnalytics analytics = new app.analytics5.ActivityAnalytics(c.analyticsEvents.get(), preferences);
                    // One wearable connection manager goes to CreateWorkoutSessionUseCase,
                    // SubmitWorkoutSessionUseCase and the view model.
                    wearable.connection.WearableConnectionManager wearable = c.createWearableConnectionManager();
                    app.featureflags.MoveFeatureFlags moveFlags = new app.featureflags.MoveFeatureFlags(c.remoteConfigWrapper.get(),
                            c.qaLocalStorage.get());
                    // exercises feeds both SubmitWorkoutSessionUseCase and PendingActionsStore, so
                    // both use one remote-source object.
                    app.workout.session2.WorkoutSessionRemoteSourceImpl exercises = new app.workout.session2.WorkoutSessionRemoteSourceImpl(db);
                    // One PendingActionList is shared by the home-sections use case and
                    // MoveFeatureDependencies, unlike cases 51 and 11950, where each use case gets
                    // its own list.
                    pending.actions.PendingActionList pendingActions = new pending.actions.PendingActionList();
                    app.workout5.SubmitWorkoutSessionUseCase submit = new app.workout5.SubmitWorkoutSessionUseCase(
                            db.workoutSessionDao(), statsDao, db.workoutSessionStarDao(),
                            c.request(new workout.session.UpdateWorkoutSessionRequest(sessionResults)), exercises,
                            new app.workout5.CreateWorkoutSessionUseCase(db.workoutSessionDao(), statsDao, db.workoutSessionStarDao(),
                                    new app.prescription.PrescriptionDaoImpl(db),
                                    c.request(new requests2.StreakServiceCodeProvider(sessionResults, 1)), analytics, wearable),
                            new pendingactions.PendingActionsStore(exercises, db.exerciseStarDao(),
                                    c.request(new requests2.MoveServiceCodeProvider(sessionResults, 3))),
                            new app.workout5.RefreshPendingActionsUseCase(c.context(), new usecases4.GetMoveHomeSectionsUseCase(
                                    c.request(new academy.shorts.ShortsWatchEvent(c.service(homepage.HomepageApi.class), 1)),
                                    app.share.ToStringHolder.INSTANCE, pendingActions,
                                    c.streakPreferences.get(), c.networkEvents.get())),
                            wearable, c.applicationScope.get());
                    // ClearLocalWorkoutSessionUseCase gets its own workoutSessionDao() call over
                    // the same db.
                    return (T) new workout.submit.WorkoutSubmitViewModel(c.createGetWorkoutSessionDetailUseCase(), submit,
                            new app.workout5.ClearLocalWorkoutSessionUseCase(db.workoutSessionDao()), analytics,
                            new moments.MoveFeatureDependencies(moveFlags, pendingActions), moveFlags, wearable, owner.savedStateHandle);
                }
                case 10200: {
                    // The Move session's feedback (WorkoutResultActivity's graph): the session result it rates, the
                    // answers sent with POST move/v2/feedbacks.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    app.featureflags.MoveFeatureFlags moveFlags = new app.featureflags.MoveFeatureFlags(c.remoteConfigWrapper.get(),
                            c.qaLocalStorage.get());
                    // One session detail use case goes both into FeedbackRepository's request and
                    // straight to the view model.
                    moments.GetWorkoutSessionDetailUseCase sessions = c.createGetWorkoutSessionDetailUseCase();
                    return (T) new app.workout.feedback.MoveFeedbackViewModel(
                            c.request(new moments.FeedbackRepository(c.service(feedback2.FeedbackApi.class), sessions, preferences)),
                            sessions, new moments.MovePreferencesDependencies(new pending.actions.PendingActionList(), preferences, moveFlags),
                            new app.analytics5.ActivityAnalytics(c.analyticsEvents.get(), preferences), c.applicationScope.get(),
                            owner.savedStateHandle,
                            c.createFeatureToggles(),
                            moveFlags, preferences, c.createWearableConnectionManager());
                }
                case 10201: {
                    // A workout session's result (WorkoutResultActivity's graph): the session and its workout, from
                    // GET move/v2/session-results/{id} when not kept on the device.
                    moments.GetWorkoutSessionDetailUseCase sessions = c.createGetWorkoutSessionDetailUseCase();
                    // The same sessions object fills two separate constructor parameters.
                    return (T) new com.talratix.guarda.workout.result.ui.session.SessionResultViewModel(sessions,
                            new utils.UuidGenerator(), new app.bririro.analytics.BririRoEvents(c.analyticsEvents.get(),
                                    c.cvPreferences.get(), c.applicationScope.get()),
                            sessions, c.workoutRepository.get(), new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get()),
                            owner.savedStateHandle);
                }
                case 10202:
                    // A DPT session's feedback (WorkoutResultActivity's graph): the answers sent with POST v2/feedbacks.
                    return (T) new app.workout.feedback.DptFeedbackViewModel(new app.reminders.FeedbackSubmitter(
                            c.request(new learn.more.ServiceCodeProvider(c.service(feedback.api.FeedbackApi.class)))),
                            new utils.UuidGenerator(), new app.bririro.analytics.BririRoEvents(c.analyticsEvents.get(),
                                    c.cvPreferences.get(), c.applicationScope.get()),
                            owner.savedStateHandle, c.appSharedPreferences.get(), c.renravoPreferences.get(),
                            new streaks.StreaksRepository(
                                    c.request(new login.tablet.ServiceCodeProvider(c.service(streak.remote.StreakApi.class), 1)),
                                    c.request(new sytenix.ServiceCodeProvider(c.service(streak.remote.StreakApi.class), 2))));
                case 3700: {
                    // A Bloom member's session details (SessionDetailsActivity): her past sessions by date
                    // (GET v2/results/all-sessions-date) and the selected one's details (GET v2/results/session-details/{id}).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // SessionRepository takes SessionApi directly rather than through c.request.
                    app.session.ui3.SessionRepository sessions = new app.session.ui3.SessionRepository(
                            c.service(session.mapping.SessionApi.class));
                    c.request(sessions.getSessionDates());
                    c.request(sessions.getSessionDetails());
                    // isProgramFinished is passed as a lambda, so it is read from preferences each
                    // time the view model calls it, not once at construction.
                    return (T) new app.session.ui3.BloomSessionDetailsViewModel(sessions,
                            new app.motivation.MotivationRepository(c.request(new app.theme.ServiceCodeSource(
                                    c.service(app.badges.BadgesApi.class), 1)), 0),
                            new cyvania.SessionDetailsAnalytics(c.analyticsEvents.get()), preferences,
                            new app.datetime.DateFormatter(new com.talratix.guarda.locale.AppLocaleResolver(preferences)),
                            () -> storage.sharedpreferences.ext.MemberExtKt.isProgramFinished(preferences),
                            owner.savedStateHandle);
                }
                case 19900: {
                    // The other units' session details (SessionDetailsActivity): the past sessions as the Bloom ones,
                    // and the upcoming PT session (GET v1/physical-therapy/upcoming-session).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    app.session.ui3.SessionRepository sessions = new app.session.ui3.SessionRepository(
                            c.service(session.mapping.SessionApi.class));
                    c.request(sessions.getSessionDates());
                    c.request(sessions.getSessionDetails());
                    // UpcomingSessionUseCase takes its own SessionApi lookup, separate from the
                    // repository's.
                    app.session.ui3.UpcomingSessionUseCase upcoming = new app.session.ui3.UpcomingSessionUseCase(
                            c.service(session.mapping.SessionApi.class));
                    c.request(upcoming.getUpcomingSession());
                    // Same deferred isProgramFinished lambda as case 3700, over this case's
                    // preferences.
                    return (T) new app.session.ui3.SwordSessionDetailsViewModel(sessions, upcoming,
                            new strings.StringProvider(c.context()),
                            new app.chat.sendbird.SendbirdMessageSender(c.sendbirdManager.get(), preferences),
                            new cyvania.SessionDetailsAnalytics(c.analyticsEvents.get()),
                            preferences, new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get()),
                            new cyvania.SessionDetailsTrackerHolder(c.analyticsEvents.get()),
                            new app.bririro.analytics.BririRoEvents(c.analyticsEvents.get(), c.cvPreferences.get(),
                                    c.applicationScope.get()),
                            new app.datetime.DateFormatter(new com.talratix.guarda.locale.AppLocaleResolver(preferences)),
                            c.chatPreferences.get(), c.cvPreferences.get(),
                            () -> storage.sharedpreferences.ext.MemberExtKt.isProgramFinished(preferences),
                            owner.savedStateHandle);
                }
                case 7200:
                    // An exercise's history and video (GET v1/physical-therapy/exercise-history/{exercise_code}).
                    return (T) new app.exercise.history.ExerciseHistoryViewModel(owner.savedStateHandle,
                            new profile.usecases.DraraRoDataSource(c.request(new wearable.permissions.SendHealthPermissionsStatusRequest(
                                    c.service(app.exercisehistory.ExerciseHistoryApi.class), 2)), 2),
                            new cyvania.SessionDetailsTrackerHolder(c.analyticsEvents.get()),
                            c.appSharedPreferences.get(), c.cvPreferences.get());
                case 6400:
                    // The welcome wizard (QuaviTixActivity): its pages from GET v2/wizard, marked viewed at its end.
                    return (T) new app.quavitix.QuaviTixViewModel(c.service(app.mapping.WizardApi.class), c.appSharedPreferences.get());
                case 2600: {
                    // A program's learn more page (GET v1/learn-more/{unit}); its continue button resumes the enrollment.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // WearableRepository wraps the learn-more request with argument 4, and the
                    // recover use case is built as in case 40.
                    return (T) new ui.injection.LearnMoreViewModel(owner.savedStateHandle,
                            new app.learnmore2.LearnMoreTracker(c.analyticsEvents.get()),
                            new wearable.usecases.WearableRepository(c.request(new learnmore.LearnMoreDataSource(
                                    c.service(learn.more.LearnMoreApi.class))), 4),
                            new enrollment.recover.GetEnrollmentRecoverUseCase(c.request(
                                    new app.schedule.pickup.SchedulePickupAddressServiceCodeProvider(c.service(EnrollmentApi.class), 1)),
                                    preferences));
                }
                case 5200: {
                    // A unit's member program (GET v1/get-started/{unit}); its last page resumes the enrollment.
                    return (T) new app.program.MemberProgramViewModel(owner.savedStateHandle,
                            new app.holder4.ResultHolder(c.analyticsEvents.get()),
                            new app.reminders.GetRemoteSessionReminderSchedulersUseCase(c.request(
                                    new app.drararo.phase.PhaseDetailsRequest(c.service(program.response.ProgramApi.class), 1))),
                            new enrollment.recover.GetEnrollmentRecoverUseCase(c.request(
                                    new app.schedule.pickup.SchedulePickupAddressServiceCodeProvider(c.service(EnrollmentApi.class), 1)),
                                    c.appSharedPreferences.get()));
                }
                case 3200: {
                    // The referral program's details (ReferralProgramDetailsActivity): the action kept in the database,
                    // its invite sent with POST v1/referral or v1/multimode/invitation.
                    repository.AlroRaRepository referrals = new repository.AlroRaRepository(
                            c.request(new app.referral.requests.ReferralRequest(c.service(referral.ReferralApi.class),
                                    com.talratix.guarda.network.events.ServiceCode.REFERRAL)),
                            c.request(new app.referral.requests.ReferralRequest(c.service(referral.ReferralApi.class),
                                    com.talratix.guarda.network.events.ServiceCode.MULTIMODE_INVITATION)),
                            c.request(new app.clientselection.ClientServiceCodeRequest(c.service(referral.ReferralApi.class), 2)));
                    return (T) new referral.program.details.ReferralProgramDetailsViewModel(c.appSharedPreferences.get(),
                            new referral3.EvsaBexRepository(c.database.get().evsaBexDao()),
                            new referral.analytics.ReferralAnalytics(c.analyticsEvents.get()),
                            new referral.program2.ReferralProgramManager(new app.referral.usecases.ReferralInformationFetcher(
                                    c.request(new app.referral.requests.ReferralInformationCall(c.service(referral.ReferralApi.class)))),
                                    referrals, referrals, c.localizedStrings.get()),
                            owner.savedStateHandle);
                }
                case 2900:
                    // The first prescription's intro (PrescriptionActivity): the member's name, then the week plan.
                    return (T) new move.prescription.ui.FirstPrescriptionIntroViewModel(c.appSharedPreferences.get());
                case 2901:
                    // The week plan (PrescriptionActivity): the route's week (GET move/v2.1/week/overview).
                    return (T) new movenavigation.WeekPlanOverviewViewModel(c.service(meldavel.WeekMeldaVel.class), owner.savedStateHandle);
                case 2800:
                    // "New PIN set" at the end of changing the PIN from the profile: marks the PIN set and closes.
                    return (T) new app.pin.NewPinSetViewModel(c.appSharedPreferences.get(), owner.savedStateHandle);
                case 3800:
                    // The renravo form by token: GET v1/forms/{token}, answers to POST v1/forms/{token}/renravo.
                    return (T) new app.renravo.form.RenravoFormViewModel(c.appSharedPreferences.get(),
                            new clinical.form.usecase.GetMinoLiaByTokenUseCase(c.request(new com.talratix.guarda.clinical.form.logic.form.GetMinoLiaByTokenRequest(
                                    c.service(app.clinical.form.FormApi.class))), c.chatPreferences.get()),
                            new app.datastore.RenravoSubmitStore(c.request(new com.talratix.guarda.clinical.form.logic.form.SubmitRenravoByTokenRequest(
                                    c.service(app.clinical.form.FormApi.class))), c.appSharedPreferences.get()),
                            c.analyticsEvents.get());
                case 3300: {
                    // Reschedule an appointment (RescheduleCallActivity): its free slots (GET v1/appointments/{uuid}/reschedule)
                    // and the move to the picked one (POST, same path), with the therapists free then (.../therapists).
                    reschedule.RescheduleApi api = c.service(reschedule.RescheduleApi.class);
                    // One RescheduleApi object serves the sessions request (argument 2), the
                    // reschedule request and the metrics call (argument 1).
                    return (T) new reschedule.call.RescheduleCallViewModel(
                            new notification.band.SessionRepository(c.request(new sessions.SessionServiceRequest(api, 2))),
                            app.booking.slot.TimestampUtils.INSTANCE,
                            new app.bodymass.BodyMassRepository(c.request(new app.reschedule.RescheduleRequest(api))),
                            new miritec.LocalMiriTecInfoUseCase(c.analyticsEvents.get()), owner.savedStateHandle,
                            new app.datetime.DateFormatter(new com.talratix.guarda.locale.AppLocaleResolver(c.appSharedPreferences.get())),
                            new app.reschedule.usecases.RescheduleCallRepository(c.request(new app.metrics3.SessionMetricsApiCall(api, 1))));
                }
                case 3301:
                    // An appointment's call (CallActivity): the route's call information, in the member's unit.
                    return (T) new app.call.CallViewModel(owner.savedStateHandle, c.appSharedPreferences.get());
                case 3900:
                    // The NPS survey: its answer goes to POST v1/nps/submit.
                    return (T) new app.nps.NpsViewModel(owner.savedStateHandle,
                            new analytics5.AnalyticsHolder(c.analyticsEvents.get()),
                            new app.session2.MindfulnessRepository(c.request(new nps.remote.NpsRemoteDataSource(
                                    new nps.NpsRequest(c.service(nps.NpsApi.class))))),
                            new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get()), c.appSharedPreferences.get());
                case 12650:
                    // The testimonial form (TestimonialActivity, TestimonialTranslucentActivity): POST v1/testimonial.
                    return (T) new app.testimonial.form.TestimonialViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new usecases.ActivityRepository(c.request(new app.testimonial.TestimonialRequest(
                                    c.service(app.testimonial.TestimonialApi.class)))),
                            new app.analytics.holder.AnalyticsHolder(c.analyticsEvents.get()), c.localizedStrings.get());
                case 4000: {
                    // A new session reminder: kept in the database, its exact alarms set, all reminders sent by POST v1/reminders.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    Context context = c.context();
                    // One reminder DAO feeds FeedbackSubmitter, the store use case and its
                    // JsonBuilder.
                    app.reminder.db.ReminderDao reminderDao = c.database.get().reminderDao();
                    // One ReminderAnalytics object goes to the view model and to the store use
                    // case.
                    reminders.ReminderAnalytics events = new reminders.ReminderAnalytics(c.analyticsEvents.get());
                    // remindersBadge() builds a new badge manager for each call, as case 8100
                    // does.
                    return (T) new app.reminder.save.NewReminderViewModel(events, preferences, remindersBadge(),
                            new app.reminders.CalendarEventCreator(context, preferences, new app.reminders.ContentQueryHelper(context),
                                    c.localizedStrings.get()),
                            new app.reminders.FeedbackSubmitter(reminderDao),
                            new app.reminders.StoreSessionReminderSchedulersUseCase(reminderDao, c.createReminderAlarmManager(),
                                    new app.reminders.SaveRemindersUseCase(c.request(new engagement.EngagementServiceCodeProvider(
                                            c.service(reminders2.ReminderApi.class), 2)), new app.reminders.JsonBuilder(reminderDao), preferences),
                                    events, preferences));
                }
                case 8700:
                    // The camera session's permission primer (its link names the session): asks for the camera, then opens
                    // the session and sends the computer vision configs again (POST thrive/v1/computer-vision/set-configs).
                    return (T) new enablecamera.EnableCameraViewModel(c.applicationScope.get(),
                            new permissions.PermissionChecker(c.context()),
                            new app.mind.session.CameraInstructionAnalytics(c.analyticsEvents.get()), c.cvPreferences.get(),
                            c.createSetConfigsUseCase(), c.uiEventsHolder.get(), c.cvSessionHolder.get(),
                            owner.activityComponent == null ? null : owner.activityComponent.activity.getIntent().getData());
                case 9400:
                    // The camera-denied screen the primer opens on a refusal: enable again (the session once the
                    // camera is allowed, else the settings sheet) or go on without the camera (the reason prompt).
                    return (T) new app.ui.permission.CameraDeniedViewModel(new permissions.PermissionChecker(c.context()),
                            c.appSharedPreferences.get(), c.cvPreferences.get(),
                            new app.mind.session.CameraInstructionAnalytics(c.analyticsEvents.get()),
                            c.createSetConfigsUseCase(), c.applicationScope.get(), c.cvSessionHolder.get(),
                            owner.activityComponent == null ? null : owner.activityComponent.activity.getIntent().getData());
                case 9410:
                    // The session intro's (BririRoIntroActivity): the member's preferences, which pick its first step.
                    return (T) new wearable.utils.AppPreferencesSource(c.appSharedPreferences.get());
                case 9420:
                    // The session intro's disclaimer: the therapist and the "don't show again" box.
                    return (T) new app.member.ui.BririRoDisclaimerViewModel(c.appSharedPreferences.get(),
                            new app.bririro.analytics.BririRoEvents(c.analyticsEvents.get(), c.cvPreferences.get(),
                                    c.applicationScope.get()));
                case 9430: {
                    // The session intro's rotate-phone step: the PT session's exercises kept as the Go session
                    // (GET v1/physical-therapy/sessions/{session_id}/exercises), then the workout; the mini renravo
                    // of a triggering session (POST v1/forms/mini-reassessments).
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // renravoPreferences.get() is called three times, in GetMeUseCase, in
                    // GenerateZenraLorUseCase and for the view model; the workout exercises use
                    // case gets the IO dispatcher.
                    return (T) new rotate.phone.RotatePhoneViewModel(
                            new account.me.usecases.GetMeUseCase(c.request(new app.drararo.phase.PhaseDetailsRequest(
                                    c.service(app.api2.AppApi.class), 3)), c.renravoPreferences.get(), preferences),
                            new bririro.rotate.usecases.GetWorkoutExercisesUseCase(
                                    c.request(new app.workout.ServiceCodeProvider(c.service(physiotherapy.api.PhysioSessionApi.class))),
                                    c.database.get().goSessionDao(), new download.MediaDurationReader(), Dispatchers.getIO()),
                            new clinical.form.usecase.GenerateZenraLorUseCase(c.renravoPreferences.get(),
                                    c.request(new app.renravo.RenravoApiClient(c.service(app.clinical.form.FormApi.class)))),
                            c.renravoPreferences.get(), new download.DownloadController(c.context()), owner.savedStateHandle);
                }
                case 8710:
                    // The camera session's activity: the camera's blur and the overlay of the graph's screen.
                    return (T) new app.camera.CVSessionViewModel(c.cvSessionHolder.get());
                case 8711:
                    // The camera graph's start: the link's session and its exercises loaded (GET
                    // thrive/v1/computer-vision/upcoming-session, .../sessions/{id}/exercises/{id}) into the holder.
                    return (T) new cameracontent.CameraRouteViewModel(
                            c.service(app.computervision.api.ComputerVisionSessionApi.class),
                            c.database.get().goSessionDao(), c.cvSessionHolder.get(), owner.savedStateHandle);
                case 8712:
                    // The camera session's completed screen: the member's therapist.
                    return (T) new app.cv.session3.SessionCompletedViewModel(c.appSharedPreferences.get());
                case 8100: {
                    // A tapped session reminder (the route's reminderId): its update kept in the database, its exact
                    // alarms set again, all reminders sent by POST v1/reminders; or its deletion.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    Context context = c.context();
                    app.reminder.db.ReminderDao reminderDao = c.database.get().reminderDao();
                    reminders.ReminderAnalytics events = new reminders.ReminderAnalytics(c.analyticsEvents.get());
                    // One SessionReminderScheduler goes to the delete use case and to the view
                    // model.
                    app.reminders.SessionReminderScheduler scheduler = new app.reminders.SessionReminderScheduler(reminderDao);
                    // saveReminders is shared by the delete and update use cases, so both send
                    // reminders through one object.
                    app.reminders.SaveRemindersUseCase saveReminders = new app.reminders.SaveRemindersUseCase(c.request(
                            new engagement.EngagementServiceCodeProvider(c.service(reminders2.ReminderApi.class), 2)),
                            new app.reminders.JsonBuilder(reminderDao), preferences);
                    // AlarmManagerScheduler gets the platform AlarmManager from the ALARM_SERVICE
                    // lookup.
                    return (T) new app.reminders.updatereminder.UpdateReminderViewModel(owner.savedStateHandle, preferences,
                            remindersBadge(),
                            new app.reminders.CalendarEventCreator(context, preferences, new app.reminders.ContentQueryHelper(context),
                                    c.localizedStrings.get()),
                            new app.reminders.CalendarEventDeleter(context),
                            new app.reminders.DeleteSessionReminderSchedulerUseCase(reminderDao, scheduler,
                                    new app.reminders.GetRemoteSessionReminderSchedulersUseCase(new app.injection.AlarmManagerScheduler(
                                            context, (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE))),
                                    saveReminders, events),
                            scheduler, new app.reminders.FeedbackSubmitter(reminderDao), new app.reminders.CalendarEventUpdater(context),
                            new app.reminders.UpdateSessionReminderUseCase(reminderDao, c.createReminderAlarmManager(), saveReminders,
                                    events));
                }
                case 4001: {
                    // The member's session reminders as the database keeps them, and the days still without one.
                    app.reminder.db.ReminderDao reminderDao = c.database.get().reminderDao();
                    // JsonBuilder and FeedbackSubmitter share one reminder DAO.
                    return (T) new HA.MyRemindersViewModel(c.messagingModule.provideNotificationStatus(c.context()),
                            new reminders.ReminderAnalytics(c.analyticsEvents.get()), c.appSharedPreferences.get(),
                            new app.reminders.JsonBuilder(reminderDao), new app.reminders.FeedbackSubmitter(reminderDao));
                }
                case 6700:
                    // The renravo flow (RenravoActivity): the link's token and status (or its category), the member's
                    // open personal goals from the home feed's personal_goals section, what a submission changes.
                    return (T) new renravo.ui.RenravoViewModel(new app.layout.RenravoRepository(),
                            new app.dashboard.sections.GetHomeDashboardUseCase(c.request(new academy.shorts.ShortsWatchEvent(
                                    c.service(app.sections.HomeSectionsApi.class), 1)), app.share.ToStringHolder.INSTANCE,
                                    c.appSharedPreferences.get(), c.cvPreferences.get(), c.networkEvents.get(),
                                    new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get())),
                            c.appSharedPreferences.get(), c.renravoPreferences.get(), c.chatPreferences.get(),
                            new app.featureflags.MoveFeatureFlags(c.remoteConfigWrapper.get(), c.qaLocalStorage.get()),
                            owner.savedStateHandle);
                case 6701:
                    // The renravo's result: the success info its submission kept.
                    return (T) new app.renravo.RenravoViewModel(c.appSharedPreferences.get());
                case 6702:
                    // The renravo's goals page: the open goals its route carries, each marked achieved with
                    // POST v3/personal-goals/mark.
                    return (T) new renravo.goals.RenravoGoalsViewModel(c.appSharedPreferences.get(),
                            new prirovel.SetPersonalGoalAsAchievedUseCase(c.request(new servicecode.ServiceCodeRouter(
                                    c.service(goals.api.PriroVelApi.class), 2))),
                            new brinofen.GoalAnalytics(c.analyticsEvents.get()), owner.savedStateHandle);
                case 4700:
                    // The personal goals (PriroVelActivity): the home feed's personal_goals section, the goals
                    // marked with POST v3/personal-goals/mark, the opening pending action dismissed.
                    return (T) new personal.goals.PriroVelViewModel(owner.savedStateHandle,
                            new app.dashboard.sections.GetHomeDashboardUseCase(c.request(new academy.shorts.ShortsWatchEvent(
                                    c.service(app.sections.HomeSectionsApi.class), 1)), app.share.ToStringHolder.INSTANCE,
                                    c.appSharedPreferences.get(), c.cvPreferences.get(), c.networkEvents.get(),
                                    new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get())),
                            new prirovel.SetPersonalGoalAsAchievedUseCase(c.request(new servicecode.ServiceCodeRouter(
                                    c.service(goals.api.PriroVelApi.class), 2))),
                            new pending.actions.usecases.DismissPendingActionUseCase(c.request(new app.search.SearchRequest(
                                    c.service(pending.actions.PendingActionsApi.class), 1)), new pending.actions.PendingActionList()),
                            new brinofen.GoalAnalytics(c.analyticsEvents.get()), c.applicationScope.get());
                case 8300:
                    // A journey step's video (VideoPlayerActivity): watched by a Bloom member PUT v1/user/info/kit-video-viewed,
                    // by any other PATCH v1/activation-journey/pt-video-watched.
                    return (T) new app.navigation10.VideoPlayerViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new activation.journey2.SubmitPtVideoWatchedContinuation(c.request(
                                    new app.enrollment.schedule.EnrollmentServiceCodeRequest(c.service(activation.journey.ActivationJourneyApi.class), 1))),
                            new app.storage.ApiSource(c.request(new activation.journey.MarkKitVideoAsWatchedRequest(
                                    c.service(activation.journey.ActivationJourneyApi.class)))),
                            c.applicationScope.get());
                case 4800:
                    // The upcoming appointment (UpcomingAppointmentActivity): the route's call and therapist.
                    return (T) new app.ui.provider.UpcomingAppointmentViewModel(owner.savedStateHandle,
                            new app.analytics3.CalendarAnalytics(c.analyticsEvents.get()));
                case 7400:
                    // The member's interests (AcademyPersonalInterestsActivity): GET and PUT v1/academy/personal-interests.
                    return (T) new app.academy.interests.AcademyPersonalInterestsViewModel(c.context(),
                            new academy.interests.PersonalInterestsUseCase(c.request(new academy.interests.ServiceCodeRequest(
                                    c.service(app.audio.AudioApi.class), 0))),
                            new academy.interests.UpdatePersonalInterestsUseCase(c.request(new activity2.ActivityServiceRequest(
                                    c.service(app.audio.AudioApi.class)))));
                case 16400:
                    // The academy intro (AcademyIntroActivity): the interests from its link, saved with PUT v1/academy/personal-interests.
                    return (T) new academy.intro.AcademyIntroViewModel(owner.savedStateHandle,
                            new academy.interests.UpdatePersonalInterestsUseCase(c.request(new activity2.ActivityServiceRequest(
                                    c.service(app.audio.AudioApi.class)))),
                            new analytics.academy.AcademyTracker(c.analyticsEvents.get()));
                case 19500:
                    // The academy survey (AcademySurveyActivity): the survey from its link, marked seen and answered
                    // (POST v1/academy/surveys/{id}/seen and answers).
                    return (T) new app.question.ui.AcademySurveyViewModel(
                            new app.academy.SurveyRepository(c.request(new app.schedule.pickup.PickupServiceCodeProvider(
                                    c.service(app.audio.AudioApi.class), 2))),
                            new app.ui.navigation.AcademySurveySeenUseCase(c.request(new app.academy.story.AcademyRequest(
                                    c.service(app.audio.AudioApi.class), 1))),
                            new analytics.academy.AcademyTracker(c.analyticsEvents.get()),
                            owner.savedStateHandle, c.applicationScope.get());
                case 5000:
                    // The routine settings (RoutinesSettingsActivity): GET and POST v1/dawn/routines, the notifications' state.
                    return (T) new app.routines.ui.SetupViewModel(c.service(app.onboarding5.OnboardingApi.class),
                            androidx.core.app.NotificationManagerCompat.from(c.context()));
                case 5300: {
                    // The on-call tab (OnCallFragment): the member's chat user, the account config and the desk's ticket.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The config request and GetMeUseCase go over separate AppApi lookups.
                    return (T) new app.dashboard.oncall.OnCallViewModel(
                            new app.desk.TorbeToManager(preferences, c.localizedStrings.get(), c.sendbirdManager.get()),
                            new app.holder2.MinoLiaHolder(c.analyticsEvents.get()),
                            new dawn.onboarding.state.StateHolder(c.analyticsEvents.get()), preferences,
                            c.request(new app.account.config.ConfigRequest(c.service(app.api2.AppApi.class))),
                            new account.me.usecases.GetMeUseCase(c.request(new app.drararo.phase.PhaseDetailsRequest(
                                    c.service(app.api2.AppApi.class), 3)), c.renravoPreferences.get(), preferences));
                }
                case 5301: {
                    // The desk chat's connection (QuavoVikFragment): connects the chat, then opens the desk channel.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // GetMeUseCase is built as in case 5300.
                    return (T) new quavovik.QuavoVikViewModel(preferences, c.sendbirdManager.get(),
                            new account.me.usecases.GetMeUseCase(c.request(new app.drararo.phase.PhaseDetailsRequest(
                                    c.service(app.api2.AppApi.class), 3)), c.renravoPreferences.get(), preferences),
                            new app.holder2.MinoLiaHolder(c.analyticsEvents.get()), owner.savedStateHandle);
                }
                case 6300: {
                    // The hub tab (HubFragment): GET v2/hub, POST v1/program-interest and v1/triage, the member's user, the
                    // learn-more link kept for it.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // One hub request is shared by the three hub use cases.
                    authentication.recoverpassword.token.ServiceCodeRequest hubRequest = c.request(
                            new authentication.recoverpassword.token.ServiceCodeRequest(c.service(app.hub2.HubService.class), 3));
                    return (T) new hub.HubViewModel(c.analyticsEvents.get(), new hub.usecase.GetHubUseCase(hubRequest),
                            new hub.usecase.SetProgramInterestUseCase(hubRequest), new hub.usecase.GetTriageHelperUseCase(hubRequest),
                            new account.me.usecases.GetMeUseCase(c.request(new app.drararo.phase.PhaseDetailsRequest(
                                    c.service(app.api2.AppApi.class), 3)), c.renravoPreferences.get(), preferences),
                            new DraraRoVisitor(preferences), preferences);
                }
                case 6200: {
                    // The onboarding's pages (OnboardingActivity), as the fetch kept them for the route's type.
                    app.preferences2.OnboardingPreferences onboarding = c.onboardingPreferences.get();
                    app.preferences2.PrecisionOfCarePreferences precisionOfCare = c.precisionOfCarePreferences.get();
                    return (T) new com.talratix.guarda.onboarding.ui.OnboardingViewModel(owner.savedStateHandle,
                            new app.onboarding.usecases.OnboardingAssetLookup(onboarding, c.wearablePreferences.get(), precisionOfCare),
                            new app.onboarding.usecases.AppPreferencesHolder(onboarding),
                            new app.onboarding.usecases.OnboardingPreferencesHolder(onboarding),
                            new app.onboarding.usecases.PrecisionOfCareHolder(onboarding, precisionOfCare),
                            new app.audio2.PlaybackViewModel(c.context()),
                            new app.onboarding.usecases2.GetGoToWorkoutDirectionUseCase(owner.savedStateHandle),
                            new onboarding.OnboardingTracker(c.analyticsEvents.get()), c.appSharedPreferences.get(),
                            (android.os.Vibrator) c.context().getSystemService(android.content.Context.VIBRATOR_SERVICE));
                }
                case 6201: {
                    // The precision-of-care loading screen: fetches that onboarding (GET move/v1/precision_care_onboarding).
                    app.preferences2.PrecisionOfCarePreferences precisionOfCare = c.precisionOfCarePreferences.get();
                    // The fetch use case wraps a preload use case whose asset lookup reads its own
                    // onboardingPreferences call.
                    return (T) new com.talratix.guarda.onboarding.ui.PrecisionOfCareLoadingViewModel(
                            new app.onboarding.usecases.FetchPrecisionOfCareOnboardingUseCase(
                                    c.request(new app.authentication.otp.ServiceCodeRequest(c.service(app.onboarding8.OnboardingService.class), 2)),
                                    new app.onboarding.usecases.PreloadOnboardingAssetsUseCase(
                                            new app.images.ImagePreloader(kotlinx.coroutines.Dispatchers.getIO(), c.context()),
                                            new app.ui.compose6.RiveAnimationPreloader(kotlinx.coroutines.Dispatchers.getIO(), c.context()),
                                            new app.onboarding.usecases.OnboardingAssetLookup(c.onboardingPreferences.get(),
                                                    c.wearablePreferences.get(), precisionOfCare)),
                                    precisionOfCare),
                            owner.savedStateHandle);
                }
                case 6500: {
                    // The on-call conversation's rating (CysaRexActivity): POST v2/prevention/on-call/feedback,
                    // and its dismissal, PUT v1/prevention/on-call/feedback/dismiss, in the application's scope.
                    feedback.api.FeedbackApi feedbackApi = c.service(feedback.api.FeedbackApi.class);
                    return (T) new app.oncall.feedback.CysaRexViewModel(owner.savedStateHandle,
                            new app.cysarex.usecases.SubmitCysaRexUseCase(c.request(new feedback.oncall.FeedbackServiceCodes(feedbackApi))),
                            new app.cysarex.usecases.FeedbackUseCaseDeps(c.request(new feedback.oncall.OnCallServiceCodes(feedbackApi)),
                                    c.applicationScope.get()),
                            new dawn.onboarding.state.StateHolder(c.analyticsEvents.get()), c.appSharedPreferences.get());
                }
                case 6501:
                    // The on-call desk's channel (TorbeToChannelFragment): the ticket's channel URL the desk stored.
                    return (T) new com.talratix.guarda.desk.ui.torbeto.TorbeToChatViewModel(c.appSharedPreferences.get(),
                            new app.holder2.MinoLiaHolder(c.analyticsEvents.get()));
                case 12000:
                    // The desk ticket's channel screen (DeskChannelFragment): its channel from the screen's arguments.
                    return (T) FragmentInjector.deskChannelViewModel(c,
                            owner.savedStateHandle.get(com.sendbird.uikit.fragments.ChannelFragment.KEY_CHANNEL_URL));
                case 6800:
                    // The Phoenix chat (PhoenixChatActivity): its start, text or audio, from the session kept in the database.
                    return (T) new app.hilt.PhoenixChatViewModel(
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()));
                case 6801:
                    // The Phoenix text chat: the moment's context (POST v1/loki/messages), each turn (POST
                    // loki/loki-text-conversation), the session's result (POST v1/mind/prescriptions/{p}/session-results/...).
                    return (T) new chat.phoenix.text.PhoenixTextChatViewModel(c.applicationScope.get(),
                            new app.mind.session.GetFenriTixDetailsFromDbUseCase(c.database.get().fenriTixDetailsDao()),
                            new app.mind.session.HealthDataRepository(c.database.get().fenriTixDetailsDao()),
                            c.request(new session.ServiceCodeResolver(c.service(mind.session.wearable.MindActivityApi.class), 0)),
                            new chat.manager.TextChatManagerImpl(c.audioPlayer.get().getMomentLoader(),
                                    new app.device.SendDordeTecMessageUseCase(c.request(new app.schedule.pickup.PickupServiceCodeProvider(
                                            c.service(app.loki.audio.LokiDordeTecApi.class), 1)))),
                            new app.activity4.ActivityTrackingAnalytics(c.analyticsEvents.get()));
                case 13400: {
                    // The in-house chat's care-team conversation (SwordChatFragment): history, sending and read state over
                    // the chat server's Socket.IO connection, its media uploads (POST v1/files) and signed links.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // One socket connection is shared by the view model and its typing, thinking
                    // and heartbeat managers, so all of them act on one link.
                    app.chat.socket.SocketConnection socket = c.webSocket.get();
                    // chatEvents is shared by the view model and the notifications banner manager.
                    chat.analytics.ChatAnalytics chatEvents = new chat.analytics.ChatAnalytics(c.analyticsEvents.get());
                    // The media manager's last argument gives the current time in milliseconds as
                    // a string on each call; for example, 1700000000000 becomes "1700000000000".
                    return (T) new app.callbacks3.ChatViewModel(chatEvents,
                            new chat.member.PrivateMemberRepository(preferences, c.localeManager.get()),
                            c.messagingModule.provideNotificationStatus(c.context()), c.chatPreferences.get(), preferences, socket,
                            new app.chat.socket.TypingManager(socket, c.applicationScope.get()), new app.chat.socket.ThinkingManager(socket),
                            app.share.ToStringHolder.INSTANCE, c.context().getSystemService(android.os.Vibrator.class),
                            new chat.media.ChatMediaManager(c.context(), c.applicationScope.get(),
                                    new chat.usecases.UploadFilesUseCase(c.request(new app.upload2.UploadFilesRequest(c.service(app.chat.api.ChatApi2.class)))),
                                    c.chatPreferences.get(), c.localizedStrings.get(), () -> String.valueOf(System.currentTimeMillis())),
                            new chat.usecases.AnalyticsHttpClient(c.okHttpClient.get()), c.flavorInfo.get(),
                            new app.chat.banner.NotificationsBannerManager(c.applicationScope.get(), preferences, c.chatPreferences.get(), chatEvents),
                            new chat.usecases.GetSignedUrlUseCase(c.request(new signedurl.SignedUrlRequest(c.service(app.chat.api.ChatApi2.class)))),
                            new app.chat.socket.HeartbeatManager(socket, c.applicationScope.get()));
                }
                case 13410: {
                    // The AI chat (MonaLisaActivity): the in-house chat's conversation over the chat server's Socket.IO
                    // connection, as 13400's, and its activity cards' details (GET v1/screens/activity/{uuid}), kept as the
                    // session the card opens.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // As in 13400, one socket connection is shared by the view model and its three
                    // socket managers.
                    app.chat.socket.SocketConnection socket = c.webSocket.get();
                    chat.analytics.ChatAnalytics chatEvents = new chat.analytics.ChatAnalytics(c.analyticsEvents.get());
                    // Two wearable views: GetWearableStateUseCase over a NoOpWearableConnection,
                    // and the component's connection manager.
                    return (T) new app.chat.ui3.MonaLisaChatViewModel(c.context(),
                            new app.session2.MindfulnessRepository(c.request(new monalisa.MonaLisaRemoteDataSource(
                                    c.service(chat.manager.ActivityScreenApi.class)))),
                            new app.mind.session.HealthDataRepository(c.database.get().fenriTixDetailsDao()),
                            new wearable.usecases.GetWearableStateUseCase(c.wearablePreferences.get(), new wear.NoOpWearableConnection()),
                            new app.wearable.sync.WearableSyncOrchestratorImpl(androidx.work.WorkManager.getInstance(c.context())),
                            c.createWearableConnectionManager(), c.createWearableSetupNavigation(), app.share.ToStringHolder.INSTANCE,
                            preferences, c.wearablePreferences.get(),
                            new app.ui.compose6.RiveAnimationPreloader(kotlinx.coroutines.Dispatchers.getIO(), c.context()),
                            new analytics4.AccountEventTracker(c.analyticsEvents.get(), preferences),
                            new app.settings.analytics.LanguageSwitchAnalytics(c.analyticsEvents.get()), c.flavorInfo.get(),
                            new app.subscription.logic.SubscriptionManager(c.context(), c.flavorInfo.get(), c.dawnPreferences.get(),
                                    preferences, c.qaLocalStorage.get()),
                            new app.share.SupportEmailProvider(c.flavorInfo.get()), socket, c.chatPreferences.get(), chatEvents,
                            new app.chat.socket.TypingManager(socket, c.applicationScope.get()), new app.chat.socket.ThinkingManager(socket),
                            c.context().getSystemService(android.os.Vibrator.class),
                            new chat.media.ChatMediaManager(c.context(), c.applicationScope.get(),
                                    new chat.usecases.UploadFilesUseCase(c.request(new app.upload2.UploadFilesRequest(c.service(app.chat.api.ChatApi2.class)))),
                                    c.chatPreferences.get(), c.localizedStrings.get(), () -> String.valueOf(System.currentTimeMillis())),
                            new chat.usecases.AnalyticsHttpClient(c.okHttpClient.get()),
                            new app.chat.banner.NotificationsBannerManager(c.applicationScope.get(), preferences, c.chatPreferences.get(), chatEvents),
                            new chat.usecases.GetSignedUrlUseCase(c.request(new signedurl.SignedUrlRequest(c.service(app.chat.api.ChatApi2.class)))),
                            new app.chat.socket.HeartbeatManager(socket, c.applicationScope.get()));
                }
                // The DAO cast needs the database provider to hold a Database_Impl, or it throws
                // ClassCastException.
                case 13600:
                    // The unplanned activities (UnplannedActivityActivity): the favourite sessions kept in move_favorite, the
                    // tutorial's flag, and an unplanned draft session for a tapped activity type. Its ActivityRepository's
                    // analytics job stands in ActivityRepositoryOtherJobs; the view model calls none of it.
                    return (T) new app.progress.UnplannedActivityViewModel(owner.savedStateHandle, c.appSharedPreferences.get(),
                            new usecases.ActivityRepository(c.database.get().heartRateDao()),
                            new app.mind.session.HealthDataRepository(new storage.favorites.FavoriteDaoImpl(
                                    (com.talratix.guarda.storage.database.Database_Impl) c.database.get())),
                            new app.workout5.CreateDraftWorkoutSessionUseCase(new utils.UuidGenerator(), c.database.get().workoutSessionDao(),
                                    c.appSharedPreferences.get()),
                            new app.share.PausableCountdown());
                case 13300: {
                    // The setup (SetupActivity): the calendar's status, providers, connection and setup-finished calls,
                    // the device token, the wearable and notification state and the RevenueCat customer.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // One CalendarApi object serves four requests of different classes, with
                    // arguments 2, 4, 2 and 1.
                    calendar.api.CalendarApi calendarApi = c.service(calendar.api.CalendarApi.class);
                    return (T) new app.setup.ui2.SetupViewModel(c.applicationScope.get(), c.context(),
                            new FenriTixRepository(c.request(new app.bodymass.ServiceEndpoint(calendarApi, 2))),
                            c.request(new session.ServiceCodeResolver(calendarApi, 4)),
                            c.request(new app.theme.ServiceCodeSource(calendarApi, 2)),
                            new UpdateDeviceTokenUseCase(c.request(new app.mood.ServiceCodeRequest(c.service(DeviceTokenApi.class), 2))),
                            preferences, c.chatPreferences.get(), new analytics4.AccountEventTracker(c.analyticsEvents.get(), preferences),
                            c.wearablePreferences.get(), c.dawnPreferences.get(), c.qaLocalStorage.get(),
                            c.request(new pending.actions.PendingActionServiceCodeRequest(calendarApi, 1)));
                }
                case 12900: {
                    // The Dawn intro (IntroActivity): its saved step and the stored region's links.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The region is read from preferences once, when the view model is built.
                    return (T) new app.inject2.IntroViewModel(preferences.getRegion(), c.dawnPreferences.get(),
                            new region.links.GetRegionLinksUseCase(c.request(new sessions.SessionServiceRequest(c.service(region.links.RegionLinksApi.class))),
                                    preferences, c.chatPreferences.get(), c.dawnPreferences.get(), c.retrofitProvider.get()),
                            new app.analytics.onboarding.OnboardingAnalytics(c.analyticsEvents.get()), preferences);
                }
                case 13500: {
                    // The M-Band setup's intro (WearableActivity, setup-wearable/mband): the band's permissions, then
                    // Bluetooth and location checked by the scanner.
                    bluetooth.BleScanner scanner = c.createBleScanner();
                    // The pairing analytics is created without its tracker; setAnalytics on the
                    // next line must run before the view model receives it, and cases 13800,
                    // 17000, 17001, 21501 and 14000 follow the same order.
                    analytics.wearable.WearablePairingAnalytics pairing = new analytics.wearable.WearablePairingAnalytics();
                    pairing.setAnalytics(c.analyticsEvents.get());
                    return (T) new app.navigation13.IntroMBandWearableViewModel(c.appSharedPreferences.get(),
                            new analytics.wearable.PairDeviceAnalytics(c.analyticsEvents.get()), scanner, pairing);
                }
                case 13800: {
                    // The M-Band's band search (WearableActivity's SuccessRoute): the scanner's search for bands.
                    bluetooth.BleScanner scanner = c.createBleScanner();
                    analytics.wearable.WearablePairingAnalytics pairing = new analytics.wearable.WearablePairingAnalytics();
                    pairing.setAnalytics(c.analyticsEvents.get());
                    return (T) new app.navigation13.WearablePairingViewModel(new wearable.usecases.BluetoothDeviceSearch(scanner),
                            c.wearablePreferences.get(), pairing);
                }
                case 19700: {
                    // The M-Band's My device screen (WearableActivity, link move-wearable-info): the paired band over
                    // its connection, its unpairing and factory reset.
                    wear.WearableConnection band = c.mbandConnection.get();
                    // One WearablePreferences object is shared by the onboarding loader, the four
                    // wearable use cases and the view model.
                    app.preferences2.WearablePreferences wearablePrefs = c.wearablePreferences.get();
                    app.onboarding.usecases.LoadWearableOnboardingUseCase onboarding = new app.onboarding.usecases.LoadWearableOnboardingUseCase(
                            c.request(new app.metrics3.SessionMetricsApiCall(c.service(app.onboarding8.OnboardingService.class), 3)),
                            wearablePrefs, new app.onboarding.usecases.PreloadOnboardingAssetsUseCase(
                                    new app.images.ImagePreloader(Dispatchers.getIO(), c.context()),
                                    new app.ui.compose6.RiveAnimationPreloader(Dispatchers.getIO(), c.context()),
                                    new app.onboarding.usecases.OnboardingAssetLookup(c.onboardingPreferences.get(),
                                            wearablePrefs, c.precisionOfCarePreferences.get())));
                    return (T) new app.wearable.pairing.WearableInfoViewModel(c.applicationScope.get(), band,
                            new wearable.usecases.GetWearableStateUseCase(wearablePrefs, band), onboarding,
                            new wearable.usecases.ConnectWearableUseCase(wearablePrefs, new app.wear.config.EmptyWearConfig(), band),
                            new wearable.usecases.UnPairWearableUseCase(wearablePrefs, band,
                                    new wearable.usecases.WelreRelSync(c.applicationScope.get(), band)),
                            new wearable.usecases.FactoryResetWearableUseCase(wearablePrefs, band), c.createBleScanner(),
                            new analytics.wearable.PairDeviceAnalytics(c.analyticsEvents.get()),
                            new app.wearable.sync.WearableSyncOrchestratorImpl(androidx.work.WorkManager.getInstance(c.context())),
                            c.createWearableSetupNavigation(), c.appSharedPreferences.get(), wearablePrefs);
                }
                case 17000: {
                    // The Wear OS setup's intro (WearableActivity's IntroWearOsRoute): the watches connected to the phone.
                    analytics.wearable.WearablePairingAnalytics pairing = new analytics.wearable.WearablePairingAnalytics();
                    pairing.setAnalytics(c.analyticsEvents.get());
                    // createWearOS() is called here for the view model and again in 17001 and
                    // 18400, each call giving its own link.
                    return (T) new app.wearos.intro.IntroWearOSViewModel(c.flavorInfo.get(),
                            new analytics.wearable.PairDeviceAnalytics(c.analyticsEvents.get()), c.createWearOS(), pairing,
                            owner.savedStateHandle);
                }
                case 17001: {
                    // The Wear OS setup (SetupWearOsRoute): the watch asked to pair, then paired over the Wear OS link.
                    analytics.wearable.WearablePairingAnalytics pairing = new analytics.wearable.WearablePairingAnalytics();
                    pairing.setAnalytics(c.analyticsEvents.get());
                    // The fourth argument is a provider that throws IllegalStateException with the
                    // quoted message when asked, so this pairing over createWearOS() must never
                    // call it.
                    wearable.usecases.PairWearableUseCase pairWearable = new wearable.usecases.PairWearableUseCase(
                            c.wearablePreferences.get(), new app.wear.config.EmptyWearConfig(), c.createWearOS(),
                            () -> { throw new IllegalStateException("the Move wearable's connection is not built"); },
                            new wearable.usecases.NotifyDevicePairedUseCase(c.applicationScope.get(),
                                    c.request(new DF.NotifyDevicePairedRequest(c.service(app.wearable.healthsetup.PairingApi.class)))));
                    return (T) new app.wearos.intro.SetupWearOSViewModel(owner.savedStateHandle,
                            new analytics.wearable.PairDeviceAnalytics(c.analyticsEvents.get()), c.createWearOSLiveMessenger(),
                            pairWearable, new app.wearable.usecase.OpenWearOsPairFlowUseCase(c.context()), pairing);
                }
                case 18400:
                    // The Wear OS app-not-installed screen (WearOsAppNotInstalledRoute): the companion app installed from
                    // the watch's store, then the setup once the watch has it.
                    return (T) new app.wearos.intro.WearOSAppNotInstalledViewModel(c.createWearOS(),
                            new app.wearable.usecase.InstallWearOsAppUseCase(c.context()), owner.savedStateHandle);
                case 17800:
                    // The wearable troubleshooting (WearableActivity's TroubleshootingRoute): no Wear OS watch found.
                    return (T) new troubleshooting.TroubleshootingViewModel(owner.savedStateHandle,
                            new analytics.wearable.PairDeviceAnalytics(c.analyticsEvents.get()),
                            new app.share.SupportEmailProvider(c.flavorInfo.get()));
                case 21500: {
                    // The Health Connect setup (WearableActivity's SetupHealthConnectRoute, setup-wearable/health-connect):
                    // Health Connect's permissions asked and reported (POST v1/health/permissions), the setup marked seen,
                    // the wearable sync refreshed.
                    Context context = c.context();
                    // health is shared by the authenticator and SetupSeenUseCase.
                    app.preferences2.HealthPreferences health = c.healthPreferences.get();
                    // One authenticator goes to the view model and to
                    // SendHealthPermissionsStatusUseCase; its client is built by getOrCreate on
                    // first use, at most once.
                    app.healthconnect.HealthConnectAuthenticator authenticator = new app.healthconnect.HealthConnectAuthenticator(
                            context, c.applicationScope.get(), health,
                            DoubleCheck.lazy((Provider<androidx.health.connect.client.HealthConnectClient>) () ->
                                    androidx.health.connect.client.HealthConnectClient.getOrCreate(context)));
                    return (T) new app.ui8.HealthConnectSetupViewModel(authenticator, c.createWearableSetupNavigation(),
                            new app.healthconnect.setup.SetupSeenUseCase(c.request(new academy.audio.requests.AudioWatchServiceRequest(
                                    c.service(app.wearable.healthsetup.HealthSetupApi.class))), health),
                            new wearable.usecases.SendHealthPermissionsStatusUseCase(authenticator,
                                    c.request(new wearable.permissions.SendHealthPermissionsStatusRequest(
                                            c.service(app.wearable.healthsetup.HealthSetupApi.class)))),
                            new app.wearable.sync.WearableSyncOrchestratorImpl(androidx.work.WorkManager.getInstance(context)),
                            new analytics.wearable.WearablesScreenAnalytics(c.analyticsEvents.get()), c.applicationScope.get(),
                            owner.savedStateHandle);
                }
                case 21501: {
                    // The Fitbit setup (WearableActivity's ProgressRoute, setup-wearable/fitbit): the Fitbit paired by
                    // its sign-in (FitbitWearImpl over the app's Fitbit sign-in), kept and told to the backend.
                    analytics.wearable.WearablePairingAnalytics pairing = new analytics.wearable.WearablePairingAnalytics();
                    pairing.setAnalytics(c.analyticsEvents.get());
                    // Same provider rule as case 17001: the fourth argument throws
                    // IllegalStateException if ever asked.
                    wearable.usecases.PairWearableUseCase pairWearable = new wearable.usecases.PairWearableUseCase(
                            c.wearablePreferences.get(), new app.wear.config.EmptyWearConfig(),
                            new wear.fitbit.FitbitWearImpl(c.createFitbitAccount(), c.fitbitAuth.get()),
                            () -> { throw new IllegalStateException("the Move wearable's connection is not built"); },
                            new wearable.usecases.NotifyDevicePairedUseCase(c.applicationScope.get(),
                                    c.request(new DF.NotifyDevicePairedRequest(c.service(app.wearable.healthsetup.PairingApi.class)))));
                    return (T) new wearable.fitbit.setup.SetupFitbitViewModel(
                            new analytics.wearable.PairDeviceAnalytics(c.analyticsEvents.get()), pairWearable,
                            new app.wearable.sync.WearableSyncOrchestratorImpl(androidx.work.WorkManager.getInstance(c.context())),
                            pairing);
                }
                case 14500:
                    // The M-Band's troubleshooting (WearableActivity's EmptyRoute).
                    return (T) new app.navigation13.MBandTroubleshootingViewModel();
                case 14000: {
                    // The band's pairing (WearableActivity's PairBluetoothDeviceRoute, the band picked in the search),
                    // over the M-Band's connection; the Move wearable's (RenleRelImpl) is another version's.
                    analytics.wearable.WearablePairingAnalytics pairing = new analytics.wearable.WearablePairingAnalytics();
                    pairing.setAnalytics(c.analyticsEvents.get());
                    // Pairs over mbandConnection; the fourth argument throws IllegalStateException
                    // if ever asked.
                    wearable.usecases.PairWearableUseCase pairWearable = new wearable.usecases.PairWearableUseCase(
                            c.wearablePreferences.get(), new app.wear.config.EmptyWearConfig(), c.mbandConnection.get(),
                            () -> { throw new IllegalStateException("the Move wearable's connection is not built"); },
                            new wearable.usecases.NotifyDevicePairedUseCase(c.applicationScope.get(),
                                    c.request(new DF.NotifyDevicePairedRequest(c.service(app.wearable.healthsetup.PairingApi.class)))));
                    // The onboarding loader is built as in case 19700, but as its own object.
                    app.onboarding.usecases.LoadWearableOnboardingUseCase onboarding = new app.onboarding.usecases.LoadWearableOnboardingUseCase(
                            c.request(new app.metrics3.SessionMetricsApiCall(c.service(app.onboarding8.OnboardingService.class), 3)),
                            c.wearablePreferences.get(), new app.onboarding.usecases.PreloadOnboardingAssetsUseCase(
                                    new app.images.ImagePreloader(Dispatchers.getIO(), c.context()),
                                    new app.ui.compose6.RiveAnimationPreloader(Dispatchers.getIO(), c.context()),
                                    new app.onboarding.usecases.OnboardingAssetLookup(c.onboardingPreferences.get(),
                                            c.wearablePreferences.get(), c.precisionOfCarePreferences.get())));
                    return (T) new app.navigation13.PairMBandDeviceViewModel(
                            new app.wearable.sync.WearableSyncOrchestratorImpl(androidx.work.WorkManager.getInstance(c.context())), pairWearable,
                            new analytics.wearable.PairDeviceAnalytics(c.analyticsEvents.get()), onboarding,
                            c.appSharedPreferences.get(), pairing, owner.savedStateHandle);
                }
                case 12700: {
                    // The Move Loki introduction (LokiBilateralIntroductionActivity): its stories played with the
                    // member unit's Phoenix voice clips, then on to the redirect it was opened with.
                    MemberPreferences preferences = c.appSharedPreferences.get();
                    // The media player comes from soundComponent; Dispatchers.getDefault() is
                    // passed in explicitly.
                    return (T) new app.loki.introduction.BilateralIntroductionViewModel(preferences,
                            owner.soundComponent.getSoundMediaPlayer().get(),
                            new app.loki.introduction.analytics.AnalyticsEvents(c.analyticsEvents.get()),
                            new permissions.PermissionChecker(c.context()),
                            c.createFeatureToggles(),
                            Dispatchers.getDefault(), owner.savedStateHandle);
                }
                default:
                    // Reached only by an id with no case; the AssertionError carries that id.
                    throw new AssertionError(id);
            }
        }

        /** A wearable step's view model (the model step's, the gift step's) over the step's submission and wearable configs. */
        private <V> V wearableStep(java.util.function.BiFunction<usecases3.SubmitEnrollmentWearableUseCase,
                registration.configs.usecases.GetRegistrationConfigsWearableConfigs, V> create) {
            AppComponent c = component;
            MemberPreferences preferences = c.appSharedPreferences.get();
            // The one wearables use case feeds both the submit use case and the configs, so they
            // share one object.
            usecases3.GetEnrollmentWearableUseCase wearables = new usecases3.GetEnrollmentWearableUseCase(
                    c.request(new login.tablet.ServiceCodeProvider(c.service(EnrollmentApi.class), 2)),
                    c.request(new firmwareupdate.FirmwareUpdateEvent(c.service(EnrollmentApi.class), 2)), preferences);
            // The submit request (argument 3) and the configs' DownloadFileEvent (argument 2) are
            // separate; the lambda decides which view model receives them.
            return create.apply(new usecases3.SubmitEnrollmentWearableUseCase(preferences, wearables,
                            c.request(new pending.actions.PendingActionServiceCodeRequest(c.service(EnrollmentApi.class), 3))),
                    new registration.configs.usecases.GetRegistrationConfigsWearableConfigs(preferences, wearables,
                            c.request(new firmwareupdate.DownloadFileEvent(c.service(EnrollmentApi.class), 2))));
        }

        /** Reminders on as many days as the committed sessions earn the reminders badge (POST v2/badges/assign). */
        private badges.assign.AssignBadgeManager remindersBadge() {
            AppComponent c = component;
            // One badge DAO feeds both ProfileLoader and ProfileDataSource, each with argument 0.
            app.storage.badges.BadgeDao badgeDao = c.database.get().badgeDao();
            // Each call builds a new manager, so cases 4000 and 8100 never share one.
            return new badges.assign.AssignBadgeManager(new badges.usecases.AssignBadgeUseCase(c.request(
                    new app.drararo.MilestonesServiceCodeProvider(c.service(app.badges.BadgesApi.class), 2))),
                    new profile.usecases.ProfileLoader(badgeDao, 0), new profile.usecases.ProfileDataSource(badgeDao, 0),
                    new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get()), c.appSharedPreferences.get());
        }

        /** The sources of the dashboard's pending operations (the streaks activation: GET v1/streaks/activation-info). */
        private dashboard.pendingoperation.PendingOperationsDeps pendingOperationsDeps() {
            AppComponent c = component;
            MemberPreferences preferences = c.appSharedPreferences.get();
            Context context = c.context();
            // health feeds the authenticator, HealthConnectConditions and SetupSeenUseCase.
            app.preferences2.HealthPreferences health = c.healthPreferences.get();
            // These objects are built apart from case 30's own, so the dashboard holds two
            // home-dashboard use cases and two authenticators.
            return new dashboard.pendingoperation.PendingOperationsDeps(preferences,
                    c.streakPreferences.get(), c.onboardingPreferences.get(),
                    c.walkthroughPreferences.get(),
                    new app.dashboard.sections.GetHomeDashboardUseCase(c.request(new academy.shorts.ShortsWatchEvent(
                            c.service(app.sections.HomeSectionsApi.class), 1)), app.share.ToStringHolder.INSTANCE,
                            preferences, c.cvPreferences.get(), c.networkEvents.get(),
                            new app.featureflags.FeatureFlags(c.remoteConfigWrapper.get())),
                    new app.wearable.healthsetup.HealthConnectConditions(new app.healthconnect.HealthConnectAuthenticator(
                            context, c.applicationScope.get(), health,
                            DoubleCheck.lazy((Provider<androidx.health.connect.client.HealthConnectClient>) () ->
                                    androidx.health.connect.client.HealthConnectClient.getOrCreate(context))),
                            health, new app.healthconnect.setup.SetupSeenUseCase(c.request(
                                    new academy.audio.requests.AudioWatchServiceRequest(
                                            c.service(app.wearable.healthsetup.HealthSetupApi.class))), health)),
                    new streaks.StreaksRepository(
                            c.request(new login.tablet.ServiceCodeProvider(c.service(streak.remote.StreakApi.class), 1)),
                            c.request(new sytenix.ServiceCodeProvider(c.service(streak.remote.StreakApi.class), 2))));
        }
    }
}
