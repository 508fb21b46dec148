package app.compose.lambdas;

import S0.Composer;

import SJ.Unit;

import app.callbacks2.ChooserLambda;
import app.compose3.GetStartedSectionsKt;
import app.home.viewmodel.HomeViewModel;
import app.kit.delivery.BelreVelStrings;
import app.kit.delivery.BelreVelStringsHolder;
import app.layout.RemappingEncoder;
import app.navigation12.BaseStateViewModel;
import app.quavitix.WizardReferenceAdapter;
import app.order.OrderInfo;
import app.pair.ModifierExtKt;
import app.pair.StringUrlKt;
import app.ui.compose.MethodReferenceAction;

import evbeNo.ScreenCallbacks;

import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection2;
import com.talratix.guarda.domain.member.MemberUnitType;

import dashboard.home.datafactory.HomeDataUiState;

import kit.delivery.details.BelreVelDetailsKt;
import kit.delivery.details.BelreVelDetailsUiState;
import kit.delivery.details.BelreVelDetailsViewModel;

import kotlin.jvm.functions.Function0;

import java.util.List;

/**
 * details is declared as RemappingEncoder but is cast to HomeDataUiState for kind 0 and to
 * BelreVelDetailsUiState otherwise. callback is cast to HomeViewModel or
 * BelreVelDetailsViewModel. An object that is not also the expected type fails at the cast.
 */
public final class SectionLambda implements iK.o {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object state;
    public final /* synthetic */ RemappingEncoder details;
    public final /* synthetic */ BaseStateViewModel callback;

    public /* synthetic */ SectionLambda(Object obj, RemappingEncoder remappingEncoder, BaseStateViewModel baseStateViewModel, int i) {
        this.kind = i;
        this.state = obj;
        this.details = remappingEncoder;
        this.callback = baseStateViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                HomeDataUiState uiState = (HomeDataUiState) this.state;
                HomeDataUiState sectionsState = (HomeDataUiState) this.details;
                HomeViewModel viewModel = (HomeViewModel) this.callback;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    // The loading flag comes from uiState, while the sections come from
                    // sectionsState.
                    boolean isLoading = uiState.isLoading;
                    List<GetStartedSection2> sections = sectionsState.getStartedSections;
                    boolean viewModelChanged = composer.C(viewModel);
                    Object onSectionClick = composer.z();
                    // The section click handler is rebuilt only when C(viewModel) is true or the
                    // slot is still Empty.
                    if (viewModelChanged || onSectionClick == Composer.Companion.Empty) {
                        onSectionClick = new ChooserLambda(viewModel, 3);
                        composer.s(onSectionClick);
                    }
                    GetStartedSectionsKt.GetStartedSections(isLoading, sections, (iK.k_2) onSectionClick, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
            default: {
                t0.s0_2 padding = (t0.s0_2) this.state;
                BelreVelDetailsUiState uiState = (BelreVelDetailsUiState) this.details;
                // The cast runs before the assignment. Any other BaseStateViewModel fails here,
                // even though the variable is declared as the base type.
                BaseStateViewModel viewModel = (BelreVelDetailsViewModel) this.callback;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    h1.k_2 modifier = ModifierExtKt.withDefaultPadding(t0.q0_2.e(t0.E0_2.c, padding));
                    MemberUnitType unitType = uiState.unitType;
                    String title = J1.g_2.g(composer, ((BelreVelStrings) composer.N(BelreVelStringsHolder.LocalBelreVelStrings)).titleRes);
                    String trackingNumber = uiState.trackingNumber;
                    // A null tracking number becomes "", so the content always receives a non-null
                    // string.
                    String trackingText = trackingNumber == null ? "" : trackingNumber;
                    OrderInfo orderInfo = uiState.orderInfo;
                    // This reads the view model's current state at render time, not the captured
                    // uiState. The orderInfo passed on and the one checked for a tracking URL can
                    // therefore come from different states.
                    OrderInfo currentOrderInfo = ((BelreVelDetailsUiState) viewModel.uiState.getValue()).orderInfo;
                    // When currentOrderInfo is null, isValidUrl is given null.
                    boolean hasTrackingUrl = StringUrlKt.isValidUrl(currentOrderInfo != null ? currentOrderInfo.trackingUrl : null);
                    boolean firstChanged = composer.C(viewModel);
                    Object firstAction = composer.z();
                    Object empty = Composer.Companion.Empty;
                    // Each of the three actions has its own cached slot, read and written in this
                    // order. Each is rebuilt only on a view model change or an Empty slot.
                    if (firstChanged || firstAction == empty) {
                        firstAction = new ScreenCallbacks(viewModel, 9);
                        composer.s(firstAction);
                    }
                    boolean secondChanged = composer.C(viewModel);
                    Object secondAction = composer.z();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new WizardReferenceAdapter(viewModel, 7);
                        composer.s(secondAction);
                    }
                    Function0 onFirstClick = (Function0) firstAction;
                    Function0 onSecondClick = (Function0) secondAction;
                    boolean thirdChanged = composer.C(viewModel);
                    Object thirdAction = composer.z();
                    if (thirdChanged || thirdAction == empty) {
                        thirdAction = new MethodReferenceAction(viewModel, 5);
                        composer.s(thirdAction);
                    }
                    // onFirstClick and onSecondClick go in as Function0, and the third action goes
                    // in as iK.k_2.
                    BelreVelDetailsKt.BelreVelDetailsContent(modifier, unitType, title, orderInfo, hasTrackingUrl, trackingText, onFirstClick, onSecondClick, (iK.k_2) thirdAction, composer, 0);
                } else {
                    composer.H();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
