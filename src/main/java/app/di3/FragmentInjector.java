/*
 * Performs field injection for the app's fragments, reading every value from the application
 * component held here. Most methods assign the same four fields: applicationEvents from
 * createBackupManager(), and navigator, themeHelper and helper from three providers. A few
 * fragments take only applicationEvents. The two chat-channel fragments take a view-model factory
 * or creator instead, and the insert-PIN fragment takes one extra biometric field. The Hilt
 * view-model factory is forwarded to the activity subcomponent given at construction, and the desk
 * channel factory is built once in the constructor and shared.
 */
package app.di3;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.Provider;

import com.talratix.guarda.login.ui.authentication.emailpassword.EmailPasswordAuthenticationFragment;

import app.injection.fragments.BaseScreenFragment;
import app.injection.fragments.ToolbarFragment;
import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;
import com.talratix.guarda.login.ui.definepincode.letsstart.StartTortaToCodeFragment;
import com.talratix.guarda.pin.code.ui.tortato.TortaToCodeFragment;
import com.talratix.guarda.pin.code.ui.confirmpin.ConfirmPinCodeFragment;
import com.talratix.guarda.pin.code.ui.validatepin.ValidateNewPinCodeFragment;
import com.talratix.guarda.pin.code.ui.biometric.BiometricActivationFragment;
import com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch.PinCodesNotMatchFragment;
import com.talratix.guarda.dashboard.profile.ui.profile.ProfileFragment;
import com.talratix.guarda.dashboard.chat.ui.sendbird.ChatFragment;
import com.talratix.guarda.dashboard.home.ui.HomeFragment;
import com.talratix.guarda.login.ui.authentication.errors.invalidpin.InvalidPinCodeFragment;
import com.talratix.guarda.login.ui.authentication.pin.PinCodeAuthenticationFragment;
import com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeFragment;
import biometric.BiometricPromptDialogRequest;
import app.biometric.status.BiometricStatusChecker;
import com.talratix.guarda.login.ui.clientselection.ClientSelectionFragment;
import com.talratix.guarda.academy.search.ui.AcademySearchFragment;
import app.desk.chat.ChatViewModelFactory;
import app.desk.chat.DeskChannelFragment;
import app.desk.chat.DeskChannelViewModel;

public final class FragmentInjector extends BaseListener implements app.pin.PinSetFragmentInjector {
    /**
     * Supplies one ChatViewModelFactory, built in the constructor, on every get().
     */
    public final Provider<ChatViewModelFactory> chatFactoryProvider;
    /**
     * Source of every value these methods assign; its providers are read on each injection call,
     * not cached by this class.
     */
    public final AppComponent component;
    /**
     * Used only to forward the Hilt view-model factory.
     */
    public final ActivityComponentImpl subcomponent;

    /**
     * Stores the component and subcomponent and builds the channel factory once, so it lives as
     * long as this injector.
     */
    public FragmentInjector(AppComponent appComponent, SoundComponent soundComponent, ActivityComponentImpl activityComponentImpl) {
        this.component = appComponent;
        this.subcomponent = activityComponentImpl;
        // The lambda captures the component rather than values taken from it, so
        // deskChannelViewModel reads the providers again for every channel URL it is given.
        ChatViewModelFactory chatFactory = channelUrl -> deskChannelViewModel(appComponent, channelUrl);
        // Every get() returns this same factory instance; only the view models it makes are new.
        this.chatFactoryProvider = () -> chatFactory;
    }

    /**
     * The desk channel's view model for one channel URL, as DI case 12000 and the channel factory make it; the
     * component's providers are read at each call, so each view model gets the values of its own creation time.
     */
    static DeskChannelViewModel deskChannelViewModel(AppComponent appComponent, String channelUrl) {
        // The MinoLiaHolder and ChatAnalytics wrappers each get their own read of analyticsEvents,
        // and both are constructed fresh for each view model.
        return new DeskChannelViewModel(channelUrl, new app.holder2.MinoLiaHolder(appComponent.analyticsEvents.get()),
                new chat.analytics.ChatAnalytics(appComponent.analyticsEvents.get()), appComponent.appSharedPreferences.get());
    }

    /**
     * Fragments injected here get the activity subcomponent's internal factory factory, not one of
     * their own.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.subcomponent.getHiltInternalFactoryFactory();
    }

    /**
     * Template for the shared four-field injection. inject(ToolbarFragment) and
     * injectPinSetFragment route through it, so a change here reaches both. The other methods
     * repeat the same assignments by hand and need any such change made in each of them.
     */
    @Override
    public final void injectToolbarFragment(ToolbarFragment toolbarFragment) {
        AppComponent appComponent = this.component;
        // applicationEvents comes from a factory method on the component rather than a provider,
        // so createBackupManager() decides whether fragments share an instance. The fields are set
        // one after another, so if a provider throws, the fields before it stay assigned and the
        // later ones stay unset.
        toolbarFragment.applicationEvents = appComponent.createBackupManager();
        toolbarFragment.navigator = appComponent.reminderScheduler.get();
        toolbarFragment.themeHelper = appComponent.pairingProvider.get();
        toolbarFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * Same four assignments as the toolbar case; the fragment type must declare all four fields
     * for this to compile.
     */
    @Override
    public final void injectEmailPasswordAuthentication(EmailPasswordAuthenticationFragment emailPasswordAuthenticationFragment) {
        AppComponent appComponent = this.component;
        emailPasswordAuthenticationFragment.applicationEvents = appComponent.createBackupManager();
        emailPasswordAuthenticationFragment.navigator = appComponent.reminderScheduler.get();
        emailPasswordAuthenticationFragment.themeHelper = appComponent.pairingProvider.get();
        emailPasswordAuthenticationFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * One of several overloads named inject. Java picks an overload by the argument's static type,
     * so a caller holding this fragment as a wider type reaches a different method.
     */
    @Override
    public final void inject(GenericFeedbackErrorFragment genericFeedbackErrorFragment) {
        AppComponent appComponent = this.component;
        genericFeedbackErrorFragment.applicationEvents = appComponent.createBackupManager();
        genericFeedbackErrorFragment.navigator = appComponent.reminderScheduler.get();
        genericFeedbackErrorFragment.themeHelper = appComponent.pairingProvider.get();
        genericFeedbackErrorFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * Gets the four shared fields, each read from the component at call time.
     */
    @Override
    public final void inject(StartTortaToCodeFragment startTortaToCodeFragment) {
        AppComponent appComponent = this.component;
        startTortaToCodeFragment.applicationEvents = appComponent.createBackupManager();
        startTortaToCodeFragment.navigator = appComponent.reminderScheduler.get();
        startTortaToCodeFragment.themeHelper = appComponent.pairingProvider.get();
        startTortaToCodeFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields, with the same sources and order as the other screen fragments.
     */
    @Override
    public final void injectFragment(ProfileFragment profileFragment) {
        AppComponent appComponent = this.component;
        profileFragment.applicationEvents = appComponent.createBackupManager();
        profileFragment.navigator = appComponent.reminderScheduler.get();
        profileFragment.themeHelper = appComponent.pairingProvider.get();
        profileFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * Receives only applicationEvents; navigator, themeHelper and helper stay as the fragment
     * leaves them.
     */
    @Override
    public final void injectTorbeToFragment(com.talratix.guarda.desk.ui.torbeto.TorbeToChannelFragment torbeToChannelFragment) {
        torbeToChannelFragment.applicationEvents = this.component.createBackupManager();
    }

    /**
     * Like the channel fragment above, only applicationEvents is set.
     */
    @Override
    public final void injectSendBirdChannelFragment(com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment sendBirdChannelFragment) {
        sendBirdChannelFragment.applicationEvents = this.component.createBackupManager();
    }

    @Override
    public final void injectFragment(app.chat2.ChatFragment2 chatFragment2) {
        // Only the view-model creator is set; none of the shared four fields. Its view model is made
        // for the fragment's channel, with the component's values at that time.
        AppComponent appComponent = this.component;
        // Nothing is built at injection time. Each call of the stored lambda constructs a new
        // ChatViewModel with its own ChatAnalytics and BundleDeeplinkParser.
        chatFragment2.viewModelCreator = channelUrl -> new app.chat2.ChatViewModel(channelUrl,
                new chat.analytics.ChatAnalytics(appComponent.analyticsEvents.get()), appComponent.appSharedPreferences.get(),
                appComponent.localeManager.get(), new app.bundle.BundleDeeplinkParser());
    }

    @Override
    public final void injectChannelFragment(DeskChannelFragment deskChannelFragment) {
        // Takes the shared factory from chatFactoryProvider, so every desk channel fragment
        // injected by this injector holds the same factory object.
        deskChannelFragment.viewModelFactory = this.chatFactoryProvider.get();
    }

    /**
     * The four shared fields; reminderScheduler, pairingProvider and feedbackProvider are each
     * read once per call.
     */
    @Override
    public final void inject(com.talratix.guarda.dashboard.oncall.ui.OnCallFragment onCallFragment) {
        AppComponent appComponent = this.component;
        onCallFragment.applicationEvents = appComponent.createBackupManager();
        onCallFragment.navigator = appComponent.reminderScheduler.get();
        onCallFragment.themeHelper = appComponent.pairingProvider.get();
        onCallFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields, from the same component sources as the other chat screen.
     */
    @Override
    public final void injectSwordChatFragment(com.talratix.guarda.dashboard.chat.ui.swordchat.SwordChatFragment swordChatFragment) {
        AppComponent appComponent = this.component;
        swordChatFragment.applicationEvents = appComponent.createBackupManager();
        swordChatFragment.navigator = appComponent.reminderScheduler.get();
        swordChatFragment.themeHelper = appComponent.pairingProvider.get();
        swordChatFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields, assigned in the same order as elsewhere.
     */
    @Override
    public final void inject(com.talratix.guarda.desk.ui.quavovik.QuavoVikFragment quavoVikFragment) {
        AppComponent appComponent = this.component;
        quavoVikFragment.applicationEvents = appComponent.createBackupManager();
        quavoVikFragment.navigator = appComponent.reminderScheduler.get();
        quavoVikFragment.themeHelper = appComponent.pairingProvider.get();
        quavoVikFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * Hub screen injection, identical to the other four-field methods.
     */
    @Override
    public final void injectHub(com.talratix.guarda.dashboard.hub.ui.hub.HubFragment hubFragment) {
        AppComponent appComponent = this.component;
        hubFragment.applicationEvents = appComponent.createBackupManager();
        hubFragment.navigator = appComponent.reminderScheduler.get();
        hubFragment.themeHelper = appComponent.pairingProvider.get();
        hubFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * Serves the imported ChatFragment type, which is distinct from app.chat2.ChatFragment2; that
     * fragment is handled above with a view-model creator instead of these fields.
     */
    @Override
    public final void injectChatFragment(ChatFragment chatFragment) {
        AppComponent appComponent = this.component;
        chatFragment.applicationEvents = appComponent.createBackupManager();
        chatFragment.navigator = appComponent.reminderScheduler.get();
        chatFragment.themeHelper = appComponent.pairingProvider.get();
        chatFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the home screen.
     */
    @Override
    public final void injectHomeFragment(HomeFragment homeFragment) {
        AppComponent appComponent = this.component;
        homeFragment.applicationEvents = appComponent.createBackupManager();
        homeFragment.navigator = appComponent.reminderScheduler.get();
        homeFragment.themeHelper = appComponent.pairingProvider.get();
        homeFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the discovery screen.
     */
    @Override
    public final void injectDiscoveryFragment(com.talratix.guarda.move.dashboard.discovery.ui.MoveDiscoveryFragment moveDiscoveryFragment) {
        AppComponent appComponent = this.component;
        moveDiscoveryFragment.applicationEvents = appComponent.createBackupManager();
        moveDiscoveryFragment.navigator = appComponent.reminderScheduler.get();
        moveDiscoveryFragment.themeHelper = appComponent.pairingProvider.get();
        moveDiscoveryFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * Another inject overload, chosen by static type like the others of that name.
     */
    @Override
    public final void inject(com.talratix.guarda.move.dashboard.home.ui.MoveHomeFragment moveHomeFragment) {
        AppComponent appComponent = this.component;
        moveHomeFragment.applicationEvents = appComponent.createBackupManager();
        moveHomeFragment.navigator = appComponent.reminderScheduler.get();
        moveHomeFragment.themeHelper = appComponent.pairingProvider.get();
        moveHomeFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * injectFragment is overloaded as well; this overload takes TortaToCodeFragment.
     */
    @Override
    public final void injectFragment(TortaToCodeFragment tortaToCodeFragment) {
        AppComponent appComponent = this.component;
        tortaToCodeFragment.applicationEvents = appComponent.createBackupManager();
        tortaToCodeFragment.navigator = appComponent.reminderScheduler.get();
        tortaToCodeFragment.themeHelper = appComponent.pairingProvider.get();
        tortaToCodeFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for PIN confirmation.
     */
    @Override
    public final void injectFragment(ConfirmPinCodeFragment confirmPinCodeFragment) {
        AppComponent appComponent = this.component;
        confirmPinCodeFragment.applicationEvents = appComponent.createBackupManager();
        confirmPinCodeFragment.navigator = appComponent.reminderScheduler.get();
        confirmPinCodeFragment.themeHelper = appComponent.pairingProvider.get();
        confirmPinCodeFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * ToolbarFragment's own injection (fragments with no Hilt base of their own, such as the
     * recover-password success screen).
     */
    @Override
    public final void inject(ToolbarFragment toolbarFragment) {
        // Delegates to injectToolbarFragment, so both entry points set exactly the same fields.
        injectToolbarFragment(toolbarFragment);
    }

    /**
     * The four shared fields for MFA setup.
     */
    @Override
    public final void injectMfaSetup(com.talratix.guarda.login.ui.authentication.mfasetup.MFASetupFragment mFASetupFragment) {
        AppComponent appComponent = this.component;
        mFASetupFragment.applicationEvents = appComponent.createBackupManager();
        mFASetupFragment.navigator = appComponent.reminderScheduler.get();
        mFASetupFragment.themeHelper = appComponent.pairingProvider.get();
        mFASetupFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for OTP entry.
     */
    @Override
    public final void injectInsertOtp(com.talratix.guarda.login.ui.authentication.insertotp.InsertOTPFragment insertOTPFragment) {
        AppComponent appComponent = this.component;
        insertOTPFragment.applicationEvents = appComponent.createBackupManager();
        insertOTPFragment.navigator = appComponent.reminderScheduler.get();
        insertOTPFragment.themeHelper = appComponent.pairingProvider.get();
        insertOTPFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the blocked-account error.
     */
    @Override
    public final void injectAccountBlockedFragment(com.talratix.guarda.login.ui.authentication.errors.blocked.AccountBlockedFragment accountBlockedFragment) {
        AppComponent appComponent = this.component;
        accountBlockedFragment.applicationEvents = appComponent.createBackupManager();
        accountBlockedFragment.navigator = appComponent.reminderScheduler.get();
        accountBlockedFragment.themeHelper = appComponent.pairingProvider.get();
        accountBlockedFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the suspended-account error.
     */
    @Override
    public final void injectFragment(com.talratix.guarda.login.ui.authentication.errors.suspended.AccountSuspendedFragment accountSuspendedFragment) {
        AppComponent appComponent = this.component;
        accountSuspendedFragment.applicationEvents = appComponent.createBackupManager();
        accountSuspendedFragment.navigator = appComponent.reminderScheduler.get();
        accountSuspendedFragment.themeHelper = appComponent.pairingProvider.get();
        accountSuspendedFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the broken-password error.
     */
    @Override
    public final void injectFragment(com.talratix.guarda.login.ui.authentication.errors.passwordbroken.BrokenPasswordFragment brokenPasswordFragment) {
        AppComponent appComponent = this.component;
        brokenPasswordFragment.applicationEvents = appComponent.createBackupManager();
        brokenPasswordFragment.navigator = appComponent.reminderScheduler.get();
        brokenPasswordFragment.themeHelper = appComponent.pairingProvider.get();
        brokenPasswordFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for password recovery.
     */
    @Override
    public final void injectRecoverPassword(com.talratix.guarda.login.ui.authentication.recoverpassword.RecoverPasswordFragment recoverPasswordFragment) {
        AppComponent appComponent = this.component;
        recoverPasswordFragment.applicationEvents = appComponent.createBackupManager();
        recoverPasswordFragment.navigator = appComponent.reminderScheduler.get();
        recoverPasswordFragment.themeHelper = appComponent.pairingProvider.get();
        recoverPasswordFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for new-PIN validation.
     */
    @Override
    public final void injectValidateNewPinCode(ValidateNewPinCodeFragment validateNewPinCodeFragment) {
        AppComponent appComponent = this.component;
        validateNewPinCodeFragment.applicationEvents = appComponent.createBackupManager();
        validateNewPinCodeFragment.navigator = appComponent.reminderScheduler.get();
        validateNewPinCodeFragment.themeHelper = appComponent.pairingProvider.get();
        validateNewPinCodeFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the mismatched-PIN error.
     */
    @Override
    public final void injectFragment(PinCodesNotMatchFragment pinCodesNotMatchFragment) {
        AppComponent appComponent = this.component;
        pinCodesNotMatchFragment.applicationEvents = appComponent.createBackupManager();
        pinCodesNotMatchFragment.navigator = appComponent.reminderScheduler.get();
        pinCodesNotMatchFragment.themeHelper = appComponent.pairingProvider.get();
        pinCodesNotMatchFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for biometric activation.
     */
    @Override
    public final void injectBiometricActivation(BiometricActivationFragment biometricActivationFragment) {
        AppComponent appComponent = this.component;
        biometricActivationFragment.applicationEvents = appComponent.createBackupManager();
        biometricActivationFragment.navigator = appComponent.reminderScheduler.get();
        biometricActivationFragment.themeHelper = appComponent.pairingProvider.get();
        biometricActivationFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for client selection.
     */
    @Override
    public final void inject(ClientSelectionFragment clientSelectionFragment) {
        AppComponent appComponent = this.component;
        clientSelectionFragment.applicationEvents = appComponent.createBackupManager();
        clientSelectionFragment.navigator = appComponent.reminderScheduler.get();
        clientSelectionFragment.themeHelper = appComponent.pairingProvider.get();
        clientSelectionFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The base screen type takes just applicationEvents, fewer fields than the toolbar-based
     * fragments.
     */
    @Override
    public final void injectBaseScreenFragment(BaseScreenFragment baseScreenFragment) {
        baseScreenFragment.applicationEvents = this.component.createBackupManager();
    }

    /**
     * The biometric request's status checker asks about strong biometrics only, using the platform
     * BiometricManager for the application context, and the request also receives
     * appSharedPreferences.
     */
    @Override
    public final void injectInsertPinCode(InsertPinCodeFragment insertPinCodeFragment) {
        AppComponent appComponent = this.component;
        insertPinCodeFragment.applicationEvents = appComponent.createBackupManager();
        insertPinCodeFragment.navigator = appComponent.reminderScheduler.get();
        insertPinCodeFragment.themeHelper = appComponent.pairingProvider.get();
        insertPinCodeFragment.helper = appComponent.feedbackProvider.get();
        // Besides the shared fields, this fragment gets a biometric prompt request built anew on
        // each injection.
        insertPinCodeFragment.biometricPromptDialogRequest = new BiometricPromptDialogRequest(new BiometricStatusChecker(androidx.biometric.BiometricManager.from(appComponent.context()), androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG), appComponent.appSharedPreferences.get());
    }

    /**
     * The four shared fields for the invalid-PIN error.
     */
    @Override
    public final void injectFragment(InvalidPinCodeFragment invalidPinCodeFragment) {
        AppComponent appComponent = this.component;
        invalidPinCodeFragment.applicationEvents = appComponent.createBackupManager();
        invalidPinCodeFragment.navigator = appComponent.reminderScheduler.get();
        invalidPinCodeFragment.themeHelper = appComponent.pairingProvider.get();
        invalidPinCodeFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for PIN authentication.
     */
    @Override
    public final void inject(PinCodeAuthenticationFragment pinCodeAuthenticationFragment) {
        AppComponent appComponent = this.component;
        pinCodeAuthenticationFragment.applicationEvents = appComponent.createBackupManager();
        pinCodeAuthenticationFragment.navigator = appComponent.reminderScheduler.get();
        pinCodeAuthenticationFragment.themeHelper = appComponent.pairingProvider.get();
        pinCodeAuthenticationFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for academy search.
     */
    @Override
    public final void injectAcademySearch(AcademySearchFragment academySearchFragment) {
        AppComponent appComponent = this.component;
        academySearchFragment.applicationEvents = appComponent.createBackupManager();
        academySearchFragment.navigator = appComponent.reminderScheduler.get();
        academySearchFragment.themeHelper = appComponent.pairingProvider.get();
        academySearchFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the academy screen.
     */
    @Override
    public final void injectFragment(com.talratix.guarda.dashboard.academy.ui.AcademyFragment academyFragment) {
        AppComponent appComponent = this.component;
        academyFragment.applicationEvents = appComponent.createBackupManager();
        academyFragment.navigator = appComponent.reminderScheduler.get();
        academyFragment.themeHelper = appComponent.pairingProvider.get();
        academyFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the all-topics list.
     */
    @Override
    public final void injectFragment(com.talratix.guarda.dashboard.academy.ui.topics.AcademyAllTopicsFragment academyAllTopicsFragment) {
        AppComponent appComponent = this.component;
        academyAllTopicsFragment.applicationEvents = appComponent.createBackupManager();
        academyAllTopicsFragment.navigator = appComponent.reminderScheduler.get();
        academyAllTopicsFragment.themeHelper = appComponent.pairingProvider.get();
        academyAllTopicsFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * The four shared fields for the empty episodes list.
     */
    @Override
    public final void inject(com.talratix.guarda.academy.episodes.ui.emptylist.EmptyEpisodesListFragment emptyEpisodesListFragment) {
        AppComponent appComponent = this.component;
        emptyEpisodesListFragment.applicationEvents = appComponent.createBackupManager();
        emptyEpisodesListFragment.navigator = appComponent.reminderScheduler.get();
        emptyEpisodesListFragment.themeHelper = appComponent.pairingProvider.get();
        emptyEpisodesListFragment.helper = appComponent.feedbackProvider.get();
    }

    /**
     * NewPinSetFragment is passed straight to injectToolbarFragment, which compiles only because
     * it is a ToolbarFragment, so it gets exactly the toolbar fields.
     */
    @Override
    public final void injectPinSetFragment(com.talratix.guarda.pin.code.ui.newpin.NewPinSetFragment newPinSetFragment) {
        injectToolbarFragment(newPinSetFragment);
    }
}
