/*
 * Declares, for the fragment scope of a Dagger Hilt app, every members-injection method that the
 * generated fragment component has to implement. The component gets some of these as abstract
 * methods here and the rest from the many injector interfaces it extends. Each method takes one
 * fragment and fills that fragment's injected fields from the component's bindings. The
 * FragmentEntryPoint supertype lets Hilt's lifecycle code get the default ViewModel factory from
 * the same component.
 */
package app.di3;

import com.talratix.guarda.login.ui.authentication.emailpassword.EmailPasswordAuthenticationFragment;
import app.injection.fragments.BaseScreenFragment;
import app.injection.fragments.ToolbarFragment;
import com.talratix.guarda.common.ui.genericerror.GenericFeedbackErrorFragment;
import com.talratix.guarda.login.ui.definepincode.letsstart.StartTortaToCodeFragment;
import com.talratix.guarda.pin.code.ui.tortato.TortaToCodeFragment;
import com.talratix.guarda.pin.code.ui.confirmpin.ConfirmPinCodeFragment;
import com.talratix.guarda.pin.code.ui.validatepin.ValidateNewPinCodeFragment;
import com.talratix.guarda.pin.code.ui.biometric.BiometricActivationFragment;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base of a fragment's component: the fragment injections that FragmentInjector performs.
 */
public abstract class BaseListener implements GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        feedback.state.GenericFeedbackErrorInjector, app.login.fragments.StartPinCodeInjector,
        tortato.TortaToCodeFragmentInjector, pinbase.PinCodeBaseFragmentInjector,
        pincode.viewmodel.ValidatePinComposeFragmentInjector, biometrics.BiometricActivationInjector,
        app.pin.notmatch.PinCodesNotMatchFragmentInjector,
        recoverpassword.RecoverPasswordInjector, app.injection.fragments.ActivityInjector, authentication.InsertOtpInjector,
        app.login.ui3.BrokenPasswordFragmentInjector, app.accountsuspended.SuspendedFragmentInjector, app.blocked.AccountBlockedInjector,
        app.ui.auth.MfaSetupInjector,
        app.injection2.FragmentInjector, app.chat.ChatFragmentInjector, app.chat.SendBirdChannelInjector, app.chat2.FragmentInjector, app.home.viewmodel.HomeFragmentInjector,
        move.home.MoveHomeFragmentInjector,
        app.health.MoveDiscoveryFragmentInjector,
        insertpincode.InsertPinCodeInjector, login.pin.PinCodeAuthInjector, app.pincode.InvalidPinCodeInjector,
        login.clientselection.FragmentInjector,
        academy.ui2.AcademyFragmentInjector, academy.topics.AcademyTopicsInjector, academy.ui.EmptyEpisodesListInjector,
        app.dashboard.oncall.FragmentInjector,
        quavovik.QuavoVikFragmentInjector,
        app.callbacks3.ChatFragmentInjector,
        app.hub.HubFragmentInjector,
        app.desk.chat.TorbeToFragmentInjector {
    // Dagger implements each abstract one-argument void method as members injection: it writes the
    // argument's injected fields and calls its injected methods, then returns. A fragment has to
    // be passed in before it reads any of those fields, or they stay unset.
    public abstract void injectToolbarFragment(ToolbarFragment toolbarFragment);

    public abstract void injectEmailPasswordAuthentication(EmailPasswordAuthenticationFragment emailPasswordAuthenticationFragment);

    public abstract void injectRecoverPassword(com.talratix.guarda.login.ui.authentication.recoverpassword.RecoverPasswordFragment recoverPasswordFragment);

    public abstract void injectInsertOtp(com.talratix.guarda.login.ui.authentication.insertotp.InsertOTPFragment insertOTPFragment);

    public abstract void injectMfaSetup(com.talratix.guarda.login.ui.authentication.mfasetup.MFASetupFragment mFASetupFragment);

    // injectFragment is overloaded across several fragment types, and so are the methods that
    // follow. Java picks the overload from the argument's static type when the caller is compiled,
    // so a fragment held through a supertype reference does not reach its own subtype's overload.
    public abstract void injectFragment(com.talratix.guarda.login.ui.authentication.errors.passwordbroken.BrokenPasswordFragment brokenPasswordFragment);

    public abstract void injectFragment(com.talratix.guarda.login.ui.authentication.errors.suspended.AccountSuspendedFragment accountSuspendedFragment);

    public abstract void injectAccountBlockedFragment(com.talratix.guarda.login.ui.authentication.errors.blocked.AccountBlockedFragment accountBlockedFragment);

    // Members injection on this base type fills only the members declared on BaseScreenFragment
    // and its supertypes. Fields declared only in a subclass stay unset unless the subclass is
    // passed to a method for its own type.
    public abstract void injectBaseScreenFragment(BaseScreenFragment baseScreenFragment);

    // This inject overload and the next one are also chosen by the argument's declared type. Each
    // new overload needs a parameter type that differs from every other inject signature, or the
    // declarations clash.
    public abstract void inject(GenericFeedbackErrorFragment genericFeedbackErrorFragment);

    public abstract void inject(StartTortaToCodeFragment startTortaToCodeFragment);

    public abstract void injectFragment(TortaToCodeFragment tortaToCodeFragment);

    public abstract void injectFragment(ConfirmPinCodeFragment confirmPinCodeFragment);

    public abstract void injectValidateNewPinCode(ValidateNewPinCodeFragment validateNewPinCodeFragment);

    public abstract void injectBiometricActivation(BiometricActivationFragment biometricActivationFragment);

    public abstract void injectFragment(com.talratix.guarda.pin.code.ui.tortato.erros.pinsnotmatch.PinCodesNotMatchFragment pinCodesNotMatchFragment);

    public abstract void injectAcademySearch(com.talratix.guarda.academy.search.ui.AcademySearchFragment academySearchFragment);

    // This method and the interfaces above together make up the component's injection surface. A
    // fragment whose type has no method here or in an implemented interface cannot be injected
    // through this component.
    public abstract void injectChannelFragment(app.desk.chat.DeskChannelFragment deskChannelFragment);
}

