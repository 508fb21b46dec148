/*
 * Holds three captured objects and a kind, and on invoke draws one of four things with them: an
 * order status card for the home screen, an info row, an academy episode-like row, or a dialog
 * button tagged for tests. Both constructors store the three objects in the same order and differ
 * only in which int becomes kind. Kind 0 is the only branch that builds state inside the
 * composition: it remembers two click handlers bound to HomeViewModel methods and reads the
 * BelreVel composition local for the card's title and icon. Kinds 0 and 3 honor the skip check on
 * p1, while kinds 1 and 2 always call through.
 */
package app.compose.lambdas;



import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import academy3.AcademySection;
import academy3.AcademyShortsSectionItem;

import app.academy.ui.SectionItemContent;
import app.dialog3.AlertDialogKt;
import app.home.viewmodel.HomeViewModel;
import app.order.OrderInfo;
import app.order.ui.OrderComposablesKt;
import app.pair.ModifierExtKt;
import app.ui.components3.InfoItemsKt;
import app.ui.dimens11.Dimens;

import com.talratix.guarda.domain.member.MemberUnitType;

import dashboard.home.datafactory.HomeDataUiState;

import kit.delivery.BelreVel;
import kit.delivery.BelreVelLocals;

import kotlin.jvm.functions.Function0;

public final class DragLambda implements Function2 {
    /**
     * Values 0 to 2 pick their own branch. Any other value, including negatives, falls to the
     * dialog-button branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    public /* synthetic */ DragLambda(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Same field layout as the four-argument form, with kind taken from the last argument.
     */
    public /* synthetic */ DragLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                HomeDataUiState uiState = (HomeDataUiState) this.first;
                HomeViewModel viewModel = (HomeViewModel) this.second;
                MemberUnitType unitType = (MemberUnitType) this.third;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // When the low two bits of changed equal 2, as for changed = 2, the card may be
                // skipped. A value such as 3 always draws it.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float padding = Dimens.horizontalPadding;
                    Modifier modifier = t0.q0_2.h(Modifier.Companion, padding, 0.0F, 2);
                    // orderInfo, the tracking flag and the loading flag are read fresh on every
                    // run that is not skipped, so they follow the captured state and view model at
                    // draw time.
                    OrderInfo orderInfo = uiState.orderInfo;
                    boolean trackingEnabled = viewModel.isTrackingEnabled();
                    boolean isLoading = uiState.isLoading;
                    // composer.changed(viewModel) is called before rememberedValue, so a different
                    // HomeViewModel instance rebuilds the handler and the same one reuses the
                    // stored reference. Composer.Companion.Empty marks the first composition, when
                    // nothing has been stored yet.
                    boolean trackingChanged = composer.changed(viewModel);
                    Object openTracking = composer.rememberedValue();
                    Object empty = Composer.Companion.Empty;
                    if (trackingChanged || openTracking == empty) {
                        // The reference is built from the captured viewModel as receiver, its
                        // class, and the name and JVM signature of openTrackingInformationLink.
                        HomeScreenReferences.OpenTrackingInformationLink reference = new HomeScreenReferences.OpenTrackingInformationLink(0, viewModel, HomeViewModel.class, "openTrackingInformationLink",
                                "openTrackingInformationLink()V", 0);
                        composer.updateRememberedValue(reference);
                        openTracking = reference;
                    }
                    // The title and the icon both come from the BelreVel read through
                    // LocalBelreVel, so changing that local changes both together.
                    ProvidableCompositionLocal belreVelLocal = BelreVelLocals.LocalBelreVel;
                    String title = StringResources_androidKt.stringResource(((BelreVel) composer.consume(belreVelLocal)).titleRes, composer, 0);
                    int icon = ((BelreVel) composer.consume(belreVelLocal)).iconRes;
                    // A second changed/rememberedValue pair follows the first. Compose matches
                    // remembered slots by position, so reordering these blocks or skipping one
                    // conditionally would hand each block its neighbour's stored value.
                    boolean deliveredChanged = composer.changed(viewModel);
                    Object alreadyDelivered = composer.rememberedValue();
                    if (deliveredChanged || alreadyDelivered == empty) {
                        // Built the same way as the tracking reference, but naming
                        // onKitAlreadyDeliveredLinkClick.
                        HomeScreenReferences.OnKitAlreadyDeliveredLinkClick reference = new HomeScreenReferences.OnKitAlreadyDeliveredLinkClick(0, viewModel, HomeViewModel.class, "onKitAlreadyDeliveredLinkClick",
                                "onKitAlreadyDeliveredLinkClick()V", 0);
                        composer.updateRememberedValue(reference);
                        alreadyDelivered = reference;
                    }
                    // Both remembered values are cast to Function0 only here, after both slots are
                    // settled. The unit type captured in third goes in as the second argument.
                    OrderComposablesKt.OrderStatusCard(modifier, unitType, title, icon, 0L, 0L, orderInfo, trackingEnabled, isLoading, false, (Function0) openTracking, (Function0) alreadyDelivered, composer, 0, 0, 560);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                String label = (String) this.second;
                String value = (String) this.third;
                Composer composer = (Composer) p0;
                // Kind 1 passes 7 to RecomposeScopeImplKt.updateChangedFlags. Kind 2 passes 1.
                InfoItemsKt.InfoRow(modifier, label, value, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 2: {
                AcademySection section = (AcademySection) this.first;
                AcademyShortsSectionItem item = (AcademyShortsSectionItem) this.second;
                Function4 onClick = (Function4) this.third;
                Composer composer = (Composer) p0;
                // p1 is ignored here as in kind 1, so the row is drawn with fixed flags on every
                // invoke.
                SectionItemContent.renderEpisodeLikeRow(section, item, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String tag = (String) this.first;
                String text = (String) this.second;
                // For this kind, first holds the test tag and second holds the button text.
                Function0 onClick = (Function0) this.third;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Like kind 0, this branch reads p1. Flags whose low two bits equal 2 may skip the
                // button.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The tag goes onto the bare Modifier.Companion modifier, so no other modifier
                    // reaches the button from here.
                    AlertDialogKt.DialogButton(ModifierExtKt.withTestTag(Modifier.Companion, tag), text, onClick, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
