/*
 * Composable bodies for three home-screen blocks. Each is chosen by kind and reads its inputs from
 * the three Object slots. Kind 0 emits a column with a title, a row of session chips, a primary
 * button and a link button. Kind 1 shows a therapist card built from home UI state. Any other kind
 * shows the tutorial screen. Every branch runs its body only when shouldExecute allows it, and
 * otherwise calls skipToGroupEnd.
 */
package app.ui.session2;


import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;

import kotlin.jvm.functions.Function0;

import androidx.compose.foundation.layout.a_2$l;
import androidx.compose.ui.node.LayoutNode$a;

import app.compose.screen.ThemeLocals;
import app.home.cards.HomeCardKt;
import app.home.viewmodel.HomeViewModel;
import app.navigation2.ViewActionReference;
import app.sections.CbtSession;
import app.sections.PTInfo;
import app.tutorial.LorraLiaTutorialUiState;
import app.typography.Typography;
import app.ui.button.LinkButtonKt;
import app.ui.button.PrimaryButtonKt;
import app.ui.dimens11.Dimens;
import callbacks.SessionCallback;
import composable.ComposableLambdaFactory;
import content.SessionChipContent;
import dashboard.home.datafactory.HomeDataUiState;
import layout.PaddingHelper;
import lorralia.tutorial.TutorialScreenKt;
import resources.StringResources;
import runtime.CompositionLocalMap;
import runtime.NodeUpdater;
import sizing.WeightHelper;
import spacing.Spacers;
import uicore.Alignment2;
import uicore.Alignment3;
import uicore.ModifierMaterializer;
import app.util.AppUtilsKt;

public final class HomeScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 gives the session prompt and 1 the therapist card. Every
     * other value, including the 2 set by the three-argument constructor, gives the tutorial
     * screen.
     */
    public final int kind;
    public final Object callback;
    /**
     * Like callback and onAction, this slot is cast to a different type in each branch. A slot
     * whose value does not fit its kind throws ClassCastException inside invoke.
     */
    public final Object subject;
    public final Object onAction;

    /**
     * Tutorial form: the state goes to subject, the Function0 named state goes to callback, where
     * it is used as onBack, and onNext goes to onAction.
     */
    public HomeScreenLambda(LorraLiaTutorialUiState lorraLiaTutorialUiState, Function0 state, Function0 onNext) {
        this.kind = 2;
        this.subject = lorraLiaTutorialUiState;
        this.callback = state;
        this.onAction = onNext;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Function1 onSessionClick = (Function1) this.subject;
                CbtSession session = (CbtSession) this.onAction;
                Function0 onSecondaryClick = (Function0) this.callback;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs unless the low two bits of changed equal 2 and the composer lets
                // it skip. The lowest bit is handed over as the force flag.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float spacingModerate = Dimens.spacingModerate;
                    Modifier.Companion modifier = Modifier.Companion.INSTANCE;
                    // The column modifier starts with padding based on spacingModerate, then adds
                    // spacingLarge and spacingTiny on further sides.
                    Modifier horizontalPadding = PaddingHelper.symmetricPadding(modifier, spacingModerate, 0.0F, 2);
                    float spacingLarge = Dimens.spacingLarge;
                    float spacingTiny = Dimens.spacingTiny;
                    Modifier columnModifier = PaddingHelper.sidePadding(horizontalPadding, 0.0F, spacingLarge, 0.0F, spacingTiny, 5);
                    a_2$l verticalArrangement = Arrangement.INSTANCE.getTop();
                    Alignment3.Horizontal centerHorizontally = Alignment2.Companion.CenterHorizontally;
                    // The measure policy arranges children from the top and centers them
                    // horizontally. It is installed on the column node once the node exists.
                    androidx.compose.foundation.layout.c_2 measurePolicy = androidx.compose.foundation.layout.b_2.a(verticalArrangement, centerHorizontally, composer,
                            48);
                    // The key hash, the locals and the materialized modifier are read before
                    // startNode, because they are written onto the node straight after it is
                    // created or reused.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                    LayoutNode$a nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6;
                    // When no applier is present, throwInvalidApplier is expected to raise an
                    // error. The throw null stops execution if it returns, so no node is ever
                    // started without an applier.
                    if (composer.getApplier() == null) {
                        AppUtilsKt.throwInvalidApplier();
                        throw null;
                    }
                    // emit the column node and apply its policy, locals and modifier
                    composer.startNode();
                    // On first composition a new node comes from the factory. On later passes the
                    // node already in the slot table is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy);
                    NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap);
                    NodeUpdater.setCompositeKeyHash(composer, keyHash, androidx.compose.ui.node.g_2.a_2.g);
                    NodeUpdater.initialize(composer, androidx.compose.ui.node.g_2.a_2.h);
                    NodeUpdater.set(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized);
                    // The title text uses the title style from the typography provided through
                    // ThemeLocals.LocalTypography.
                    MaterialBridges.Text(StringResources.stringResource(composer, 2131953312), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(ThemeLocals.LocalTypography)).title, composer, 0, 0, 65534);
                    // A spacer of height spacingTiny separates the title from the chip row.
                    Spacers.spacer(composer, SizeKt.height(modifier, spacingTiny));
                    // The chip row wraps its content width and spaces its items by spacingTiny
                    // around the center. Its items come from a composable lambda built around
                    // SessionChipContent for this session.
                    androidx.compose.foundation.layout.e_2.b(SizeKt.wrapContentWidth(modifier, null, 3),
                            androidx.compose.foundation.layout.a_2.h(spacingTiny, centerHorizontally), null, null, 3, 0,
                            ComposableLambdaFactory.composableLambda(-1805809550, new SessionChipContent(session, 3), composer), composer, 1597446, 44);
                    // Each button takes an equal weight of 1.0, so the two share the row's
                    // leftover width.
                    Modifier primaryModifier = WeightHelper.fillMaxWithWeight(modifier, spacingModerate, composer, modifier, 1.0F);
                    String primaryText = StringResources.stringResource(composer, 2131953365);
                    // The click wrapper is rebuilt only when onSessionClick changes or a different
                    // session instance arrives. For example, with the same handler and the same
                    // session object, argsChanged is false and the stored SessionCallback is
                    // reused, so PrimaryButton gets the same instance across recompositions.
                    boolean argsChanged = composer.changed(onSessionClick) | composer.changedInstance(session);
                    Object onPrimaryClick = composer.rememberedValue();
                    if (argsChanged || onPrimaryClick == Composer.Companion.Empty) {
                        onPrimaryClick = new SessionCallback(3, onSessionClick, session);
                        composer.updateRememberedValue(onPrimaryClick);
                    }
                    PrimaryButtonKt.PrimaryButton(primaryModifier, 0.0F, false, primaryText, 0, null, null, 0L, false, false, 0.0F, (Function0) onPrimaryClick, 0, null, null,
                            composer, 6, 0, 30710);
                    // The link button receives onSecondaryClick directly, without a remembered
                    // wrapper.
                    LinkButtonKt.LinkButton(WeightHelper.fillMaxWithWeight(modifier, spacingModerate, composer, modifier, 1.0F), StringResources.stringResource(composer, 2131953420), 0, false, false, false, 0L, null,
                            0.0F, onSecondaryClick, composer, 6, 508);
                    // Closes the node opened by startNode, so everything emitted since then
                    // becomes the column's children.
                    composer.endNode();
                } else {
                    // When the body is skipped, the output of the previous composition stays in
                    // place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The therapist comes from subject, while the loading and message flags come from
                // onAction. Both are HomeDataUiState values and may be different objects.
                HomeDataUiState therapistState = (HomeDataUiState) this.subject;
                HomeDataUiState homeDataUiState = (HomeDataUiState) this.onAction;
                HomeViewModel homeViewModel = (HomeViewModel) this.callback;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PTInfo pTInfo = therapistState.physicalTherapist;
                    boolean isLoading = homeDataUiState.isLoading;
                    String name = null;
                    String photo;
                    if (pTInfo != null) {
                        photo = pTInfo.photo;
                    } else {
                        photo = null;
                    }
                    // A missing therapist or field turns into an empty string. For example, if
                    // pTInfo is null, photo and displayName both become "", and TherapistCard
                    // never receives null text.
                    String displayName = "";
                    if (photo == null) {
                        photo = "";
                    }
                    if (pTInfo != null) {
                        name = pTInfo.name;
                    }
                    if (name != null) {
                        displayName = name;
                    }
                    boolean receivedMessage = homeDataUiState.receivedMessage;
                    // The card's click reference is rebuilt only when a different HomeViewModel
                    // instance arrives.
                    boolean viewModelChanged = composer.changedInstance(homeViewModel);
                    Object onCardClick = composer.rememberedValue();
                    if (viewModelChanged || onCardClick == Composer.Companion.Empty) {
                        onCardClick = new ViewActionReference(homeViewModel, 4);
                        composer.updateRememberedValue(onCardClick);
                    }
                    HomeCardKt.TherapistCard(isLoading, photo, displayName, receivedMessage, (Function0) onCardClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LorraLiaTutorialUiState lorraLiaTutorialUiState = (LorraLiaTutorialUiState) this.subject;
                Function0 onBack = (Function0) this.callback;
                Function0 onNext = (Function0) this.onAction;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The tutorial screen receives flags of 0 rather than the changed value this
                    // block was given.
                    TutorialScreenKt.TutorialScreen(lorraLiaTutorialUiState, onBack, onNext, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General form for any kind. Go by how the branches read the slots: onRetry goes into subject,
     * item into onAction and onClick into callback. Any kind other than 0 or 1 ends in the
     * tutorial branch.
     */
    public HomeScreenLambda(Object onRetry, Object item, Object onClick, int kind) {
        this.kind = kind;
        this.subject = onRetry;
        this.onAction = item;
        this.callback = onClick;
    }
}
