/*
 * Supplies the content of four navigation destinations from one class, with the integer kind fixed
 * at construction choosing the branch each time invoke runs. Every branch gets the destination
 * scope, the back-stack entry, the Composer and an Integer, and hands the shared navigator to the
 * screen it draws. Kinds 0 and 2 first resolve a view model from the current owner inside two
 * nested replaceable groups. They then remember an observer built from that view model, the
 * lifecycle owner and the navigator, and pass it to SideEffectHelper.launchEffect before drawing
 * the screen. Kind 1 reads page arguments from the entry, and any other kind draws the assessment
 * content directly.
 */
package app.nav;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import S0.SideEffectHelper;


import app.navigation18.ActivityNavigationObserver;

import android.os.BaseBundle;

import androidx.lifecycle.V_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.j_2;
import androidx.lifecycle.t_2;

import app.ui.support.SystemBarsEffect;

import app.mind.screens.MindScreens;

import app.assessment.session.AssessmentEvveVioScreenKt;

import app.navigation12.BaseStateViewModel;

import seldaza.MessageSearchFactory;

import celebration.CelebrationScreenKt;
import celebration.CelebrationViewModel;

import app.navigation.ext2.HiltNavigationObserver;

import function.q_2;

import navargs.NavArguments;

import navscope.NavBackStackEntryScope;

import navstack.BackStackEntry;

import pelvic.profile.questions.JalnoVanQuestionsScreen;
import pelvic.profile.questions.JalnoVanSessionQuestionsViewModel;

import ui.viewmodel.ViewModelResolver;
import ui.viewmodel.ViewModelStoreOwnerLocal;

import vmfactory.ViewModelFactoryProvider;

public final class NavGraphDestinationLambda implements q_2 {
    /**
     * Set once by the caller: 0 is the questions screen, 1 the mind program, 2 the celebration
     * screen, and any other value the assessment content.
     */
    public final int kind;
    /**
     * Every branch uses this navigator. For kinds 0 and 2 it also goes into the remembered
     * observer, where a different instance forces a new observer to be built.
     */
    public final ActivityNavigationObserver navigator;

    public NavGraphDestinationLambda(ActivityNavigationObserver navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    /**
     * o1 must be the destination scope, o2 the back-stack entry, o3 the Composer and o4 an
     * Integer. Each branch casts them, so arguments of other types fail with ClassCastException
     * before any UI is emitted.
     */
    @Override
    public final Object invoke(Object o1, Object o2, Object o3, Object o4) {
        int kind = this.kind;
        NavBackStackEntryScope scope = (NavBackStackEntryScope) o1;
        BackStackEntry backStackEntry = (BackStackEntry) o2;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o3;
                    MessageSearchFactory.requireNonNullArgs((Integer) o4, scope, "$this$composable", backStackEntry, "it");
                    // Resolve the Hilt view model for the current ViewModelStoreOwner
                    composer.startReplaceableGroup(1890788296);
                    // A null owner means nothing provides one to this composition, and the
                    // IllegalStateException below stops composition rather than resolving a view
                    // model against no store.
                    a0_2 owner = ViewModelStoreOwnerLocal.currentViewModelStoreOwner(composer);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    ViewModelFactoryProvider factoryProvider = J3.a_2.a(owner, composer);
                    // This group is nested inside group 1890788296, and the two
                    // endReplaceableGroup calls below close them inner first. Dropping or
                    // reordering either call unbalances the Composer's groups.
                    composer.startReplaceableGroup(1729797275);
                    // An owner that is a j_2 supplies its own default creation extras. Any other
                    // owner falls back to the fixed P3.a_2.a_3.b value.
                    P3.a_2 creationExtras = owner instanceof j_2
                            ? ((j_2) owner).getDefaultViewModelCreationExtras()
                            : P3.a_2.a_3.b;
                    // The class requested here decides which view model comes back, and the
                    // BaseStateViewModel cast on the next lines relies on that.
                    V_2 viewModel = ViewModelResolver.resolve(JalnoVanSessionQuestionsViewModel.class, owner, null, factoryProvider, creationExtras, composer);
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    BaseStateViewModel baseViewModel = (BaseStateViewModel) viewModel;
                    // The lifecycle owner comes from the composition local N3.c_2.a, so a
                    // different provider above this destination leads to a new observer.
                    t_2 lifecycleOwner = composer.consume(N3.c_2.a);
                    // The | operator, not ||, makes every changed() call run on every pass, so
                    // each of the three inputs is compared and recorded each time.
                    // Short-circuiting would skip later comparisons and shift the Composer's
                    // slots.
                    boolean changed = composer.changed(baseViewModel) | composer.changed(lifecycleOwner);
                    ActivityNavigationObserver navigator = this.navigator;
                    boolean changedNav = changed | composer.changed(navigator);
                    Object value = composer.rememberedValue();
                    // A new observer is built only when a tracked input changed or z() returns the
                    // Composer.Companion.getEmpty() marker. Otherwise the object from z() is used unchanged.
                    if (changedNav || value == Composer.Companion.getEmpty()) {
                        value = new ObserveViewModelThirdLambda(baseViewModel, lifecycleOwner, navigator, null);
                        composer.updateRememberedValue(value);
                    }
                    // baseViewModel is passed alongside the remembered observer, so a
                    // recomposition with unchanged inputs hands over the same observer instance.
                    SideEffectHelper.launchEffect(composer, (Function2) value, baseViewModel);
                    // The cast is valid only because JalnoVanSessionQuestionsViewModel.class
                    // was requested above.
                    JalnoVanQuestionsScreen.QuestionsScreen(null, (JalnoVanSessionQuestionsViewModel) baseViewModel, composer, 0);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o3;
                    MessageSearchFactory.requireNonNullArgs((Integer) o4, scope, "$this$composable", backStackEntry, "navBackStackEntry");
                    // The fixed arguments 0, 15, false and false are passed unchanged, so the
                    // system bars are set before the screen draws.
                    SystemBarsEffect.applySystemBarsAppearance(0, 15, composer, false, false);
                    NavArguments arguments = backStackEntry.arguments;
                    // Each argument calls toBundle() again and null-checks the result. A null
                    // bundle or a missing key gives the defaults false and 0. For example, a
                    // bundle holding only initialPage 2 yields isSinglePage false and initialPage
                    // 2.
                    BaseBundle bundle = arguments.toBundle();
                    boolean isSinglePage = bundle != null ? bundle.getBoolean("isSinglePage", false) : false;
                    BaseBundle pageBundle = arguments.toBundle();
                    int initialPage = pageBundle != null ? pageBundle.getInt("initialPage", 0) : 0;
                    // Unlike kinds 0 and 2, no view model or observer is set up here. The
                    // navigator goes straight to MindProgramEntry together with the two values
                    // read above.
                    MindScreens.MindProgramEntry(this.navigator, isSinglePage, initialPage, null, composer, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) o3;
                    MessageSearchFactory.requireNonNullArgs((Integer) o4, scope, "$this$composable", backStackEntry, "it");
                    // This branch uses the same resolution steps and group keys as kind 0 but
                    // requests CelebrationViewModel, so its groups must stay balanced in the same
                    // order.
                    composer.startReplaceableGroup(1890788296);
                    a0_2 owner = ViewModelStoreOwnerLocal.currentViewModelStoreOwner(composer);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    }
                    ViewModelFactoryProvider factoryProvider = J3.a_2.a(owner, composer);
                    composer.startReplaceableGroup(1729797275);
                    P3.a_2 creationExtras = owner instanceof j_2
                            ? ((j_2) owner).getDefaultViewModelCreationExtras()
                            : P3.a_2.a_3.b;
                    V_2 viewModel = ViewModelResolver.resolve(CelebrationViewModel.class, owner, null, factoryProvider, creationExtras, composer);
                    composer.endReplaceableGroup();
                    composer.endReplaceableGroup();
                    BaseStateViewModel baseViewModel = (BaseStateViewModel) viewModel;
                    t_2 lifecycleOwner = composer.consume(N3.c_2.a);
                    boolean changed = composer.changed(baseViewModel) | composer.changed(lifecycleOwner);
                    ActivityNavigationObserver navigator = this.navigator;
                    boolean changedNav = changed | composer.changed(navigator);
                    Object value = composer.rememberedValue();
                    // Kind 2 remembers a HiltNavigationObserver where kind 0 uses
                    // ObserveViewModelThirdLambda. The same three inputs decide when it is
                    // rebuilt.
                    if (changedNav || value == Composer.Companion.getEmpty()) {
                        value = new HiltNavigationObserver(baseViewModel, lifecycleOwner, navigator, null);
                        composer.updateRememberedValue(value);
                    }
                    SideEffectHelper.launchEffect(composer, (Function2) value, baseViewModel);
                    // The cast holds because CelebrationViewModel.class was the class requested
                    // from the resolver above.
                    CelebrationScreenKt.CelebrationScreen((CelebrationViewModel) baseViewModel, composer, 0);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o3;
                    MessageSearchFactory.requireNonNullArgs((Integer) o4, scope, "$this$composable", backStackEntry, "it");
                    // This branch is reached for any kind outside 0 to 2, including negative
                    // values. Only the navigator and the Composer are passed on, and no view model
                    // is resolved here.
                    AssessmentEvveVioScreenKt.AssessmentEvveVioContent(this.navigator, null, null, composer, 0);
                    return Unit.INSTANCE;
                }
        }
    }
}
