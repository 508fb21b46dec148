/*
 * Draws one of two content blocks from three captured objects: the home screen's get-started
 * sections list, or the BelreVel details content with padding, order data and three click actions.
 * The constructor's last argument sets kind. Kind 0 takes the first branch and every other value
 * takes the second. Both branches check p1 for skipping, then remember their click handlers so
 * they stay the same across recompositions while the same view model instance is captured. The
 * details branch also reads a title from a composition local and derives the tracking text and URL
 * flag from the captured state.
 */
package app.compose.lambdas;



import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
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
public final class SectionLambda implements Function2 {
    /**
     * Any value but 0 selects the details branch, and nothing here limits it to 0 and 1.
     */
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
                // Flags with low bits 2, such as 2, may skip the list. Other values such as 3 draw
                // it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // isLoading comes from state and the sections list comes from details, so two
                    // different HomeDataUiState objects can be combined here.
                    boolean isLoading = uiState.isLoading;
                    List<GetStartedSection2> sections = sectionsState.getStartedSections;
                    boolean viewModelChanged = composer.changed(viewModel);
                    Object onSectionClick = composer.rememberedValue();
                    // The handler is rebuilt when composer.changed reports a different view model,
                    // or when the slot still holds Composer.Companion.Empty on first composition.
                    // Otherwise the stored ChooserLambda is reused.
                    if (viewModelChanged || onSectionClick == Composer.Companion.Empty) {
                        onSectionClick = new ChooserLambda(viewModel, 3);
                        composer.updateRememberedValue(onSectionClick);
                    }
                    GetStartedSectionsKt.GetStartedSections(isLoading, sections, (Function1) onSectionClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In this branch state holds the padding rather than a UI state.
                PaddingValues padding = (PaddingValues) this.state;
                BelreVelDetailsUiState uiState = (BelreVelDetailsUiState) this.details;
                BaseStateViewModel viewModel = (BelreVelDetailsViewModel) this.callback;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The modifier is built inside out: fillMaxSize with fraction 1.0F first, then
                    // the call that takes the captured PaddingValues, then withDefaultPadding on
                    // that result.
                    Modifier modifier = ModifierExtKt.withDefaultPadding(t0.q0_2.e(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), padding));
                    MemberUnitType unitType = uiState.unitType;
                    // The title resource comes from the BelreVelStrings provided through
                    // LocalBelreVelStrings, so it follows whatever value that local holds at this
                    // point in the tree.
                    String title = StringResources_androidKt.stringResource(((BelreVelStrings) composer.consume(BelreVelStringsHolder.LocalBelreVelStrings)).titleRes, composer, 0);
                    String trackingNumber = uiState.trackingNumber;
                    // A null tracking number becomes an empty string, so BelreVelDetailsContent
                    // never gets null for this argument.
                    String trackingText = trackingNumber == null ? "" : trackingNumber;
                    OrderInfo orderInfo = uiState.orderInfo;
                    // This uses the captured uiState, so the orderInfo passed on and the one
                    // checked for a tracking URL come from the same state.
                    OrderInfo currentOrderInfo = orderInfo;
                    // A null orderInfo passes null as the URL instead of failing, which leaves the
                    // result to isValidUrl.
                    boolean hasTrackingUrl = StringUrlKt.isValidUrl(currentOrderInfo != null ? currentOrderInfo.trackingUrl : null);
                    // Three remember blocks follow in a fixed order. Each calls changed(viewModel)
                    // and then rememberedValue. Compose matches stored slots by position, so all
                    // three must run in this order on every composition that is not skipped.
                    boolean firstChanged = composer.changed(viewModel);
                    Object firstAction = composer.rememberedValue();
                    Object empty = Composer.Companion.Empty;
                    if (firstChanged || firstAction == empty) {
                        // The three actions wrap the same view model, each with its own integer:
                        // 9, 7 and 5. That integer is their only other input.
                        firstAction = new ScreenCallbacks(viewModel, 9);
                        composer.updateRememberedValue(firstAction);
                    }
                    boolean secondChanged = composer.changed(viewModel);
                    Object secondAction = composer.rememberedValue();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new WizardReferenceAdapter(viewModel, 7);
                        composer.updateRememberedValue(secondAction);
                    }
                    Function0 onFirstClick = (Function0) firstAction;
                    Function0 onSecondClick = (Function0) secondAction;
                    boolean thirdChanged = composer.changed(viewModel);
                    Object thirdAction = composer.rememberedValue();
                    if (thirdChanged || thirdAction == empty) {
                        thirdAction = new MethodReferenceAction(viewModel, 5);
                        composer.updateRememberedValue(thirdAction);
                    }
                    // onFirstClick and onSecondClick go in as Function0, and the third action goes
                    // in as Function1.
                    BelreVelDetailsKt.BelreVelDetailsContent(modifier, unitType, title, orderInfo, hasTrackingUrl, trackingText, onFirstClick, onSecondClick, (Function1) thirdAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
