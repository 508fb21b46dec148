package app.di3;

import com.talratix.guarda.academy.episodes.ui.emptylist.EmptyEpisodesListFragment;
import com.talratix.guarda.academy.search.ui.AcademySearchFragment;
import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;
import com.talratix.guarda.dashboard.academy.ui.AcademyFragment;
import com.talratix.guarda.dashboard.academy.ui.topics.AcademyAllTopicsFragment;
import com.talratix.guarda.dashboard.chat.ui.sendbird.ChatFragment;
import com.talratix.guarda.dashboard.chat.ui.sendbird.SendBirdChannelFragment;
import com.talratix.guarda.dashboard.chat.ui.swordchat.SwordChatFragment;
import com.talratix.guarda.dashboard.home.ui.HomeFragment;
import com.talratix.guarda.dashboard.hub.ui.hub.HubFragment;
import com.talratix.guarda.dashboard.oncall.ui.OnCallFragment;
import com.talratix.guarda.dashboard.profile.ui.profile.ProfileFragment;
import com.talratix.guarda.desk.ui.quavovik.QuavoVikFragment;
import com.talratix.guarda.desk.ui.torbeto.TorbeToChannelFragment;
import com.talratix.guarda.login.ui.authentication.emailpassword.EmailPasswordAuthenticationFragment;
import com.talratix.guarda.login.ui.authentication.errors.blocked.AccountBlockedFragment;
import com.talratix.guarda.login.ui.authentication.errors.invalidpin.InvalidPinCodeFragment;
import com.talratix.guarda.login.ui.authentication.errors.passwordbroken.BrokenPasswordFragment;
import com.talratix.guarda.login.ui.authentication.errors.suspended.AccountSuspendedFragment;
import com.talratix.guarda.login.ui.authentication.insertotp.InsertOTPFragment;
import com.talratix.guarda.login.ui.authentication.mfasetup.MFASetupFragment;
import com.talratix.guarda.login.ui.authentication.pin.PinCodeAuthenticationFragment;
import com.talratix.guarda.login.ui.authentication.recoverpassword.RecoverPasswordFragment;
import com.talratix.guarda.login.ui.clientselection.ClientSelectionFragment;
import com.talratix.guarda.login.ui.definepincode.letsstart.StartTortaToCodeFragment;
import com.talratix.guarda.move.dashboard.discovery.ui.MoveDiscoveryFragment;
import com.talratix.guarda.move.dashboard.home.ui.MoveHomeFragment;
import com.talratix.guarda.pin.code.ui.biometric.BiometricActivationFragment;
import com.talratix.guarda.pin.code.ui.confirmpin.ConfirmPinCodeFragment;
import com.talratix.guarda.pin.code.ui.tortato.TortaToCodeFragment;
import com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch.PinCodesNotMatchFragment;
import com.talratix.guarda.pin.code.ui.insertpin.InsertPinCodeFragment;
import com.talratix.guarda.pin.code.ui.newpin.NewPinSetFragment;
import com.talratix.guarda.pin.code.ui.validatepin.ValidateNewPinCodeFragment;
import app.chat2.ChatFragment2;
import app.desk.chat.DeskChannelFragment;
import app.injection.fragments.BaseScreenFragment;
import app.injection.fragments.ToolbarFragment;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of a fragment's component: the fragment injections that FragmentInjector performs.
 */
public abstract class BaseListener implements GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {
    public abstract void injectToolbarFragment(ToolbarFragment toolbarFragment);

    public abstract void injectValidateNewPinCode(ValidateNewPinCodeFragment validateNewPinCodeFragment);

    public abstract void injectEmailPasswordAuthentication(EmailPasswordAuthenticationFragment emailPasswordAuthenticationFragment);

    public abstract void injectRecoverPassword(RecoverPasswordFragment recoverPasswordFragment);

    public abstract void injectPinSetFragment(NewPinSetFragment newPinSetFragment);

    public abstract void injectSwordChatFragment(SwordChatFragment swordChatFragment);

    public abstract void injectInsertPinCode(InsertPinCodeFragment insertPinCodeFragment);

    public abstract void injectFragment(ConfirmPinCodeFragment confirmPinCodeFragment);

    public abstract void injectAccountBlockedFragment(AccountBlockedFragment accountBlockedFragment);

    public abstract void injectChatFragment(ChatFragment chatFragment);

    public abstract void injectChannelFragment(DeskChannelFragment deskChannelFragment);

    public abstract void injectSendBirdChannelFragment(SendBirdChannelFragment sendBirdChannelFragment);

    public abstract void injectDiscoveryFragment(MoveDiscoveryFragment moveDiscoveryFragment);

    public abstract void injectMfaSetup(MFASetupFragment mFASetupFragment);

    public abstract void injectFragment(ClientSelectionFragment clientSelectionFragment);

    public abstract void injectFragment(EmptyEpisodesListFragment emptyEpisodesListFragment);

    public abstract void injectBiometricActivation(BiometricActivationFragment biometricActivationFragment);

    public abstract void injectTorbeToFragment(TorbeToChannelFragment torbeToChannelFragment);

    public abstract void injectAcademySearch(AcademySearchFragment academySearchFragment);

    public abstract void injectFragment(AcademyFragment academyFragment);

    public abstract void injectHomeFragment(HomeFragment homeFragment);

    public abstract void injectHub(HubFragment hubFragment);

    public abstract void injectFragment(ProfileFragment profileFragment);

    public abstract void injectFragment(AcademyAllTopicsFragment academyAllTopicsFragment);

    public abstract void injectFragment(TortaToCodeFragment tortaToCodeFragment);

    public abstract void injectFragment(AccountSuspendedFragment accountSuspendedFragment);

    public abstract void injectFragment(ChatFragment2 chatFragment2);

    public abstract void injectFragment(InvalidPinCodeFragment invalidPinCodeFragment);

    public abstract void injectBaseScreenFragment(BaseScreenFragment baseScreenFragment);

    public abstract void injectFragment(PinCodesNotMatchFragment pinCodesNotMatchFragment);

    public abstract void injectInsertOtp(InsertOTPFragment insertOTPFragment);

    public abstract void inject(PinCodeAuthenticationFragment pinCodeAuthenticationFragment);

    public abstract void injectFragment(BrokenPasswordFragment brokenPasswordFragment);

    public abstract void inject(GenericFeedbackErrorFragment genericFeedbackErrorFragment);

    public abstract void inject(MoveHomeFragment moveHomeFragment);

    public abstract void inject(QuavoVikFragment quavoVikFragment);

    public abstract void inject(OnCallFragment onCallFragment);

    public abstract void inject(StartTortaToCodeFragment startTortaToCodeFragment);
}
