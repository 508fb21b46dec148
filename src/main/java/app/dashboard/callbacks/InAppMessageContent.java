/*
 * Composes the move home screen body from one MoveHomeUiState and its view model. Inside a
 * pull-to-refresh box it shows ScreenContentLambda content, then adds the see-plan prompt, the
 * referral bottom sheet and, only when the state holds an in-app message, a message dialog. Each
 * callback given to these composables is cached in the composer's remembered slots and rebuilt
 * when the view model changes, or for two of them the state as well. The remember calls therefore
 * have to run in the same order on every pass. A null trainer, null referral content or null text
 * falls back to an empty string.
 */
package app.dashboard.callbacks;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.inappmessage.ScreenContentLambda;

import app.hub.ActionFunctionReference;

import app.trainer.model.Trainer;

import move.home.MoveHomeUiState;

import move.home.MoveHomeViewModel;

import app.ui.components4.PullRefreshKt;

import enablecamera.ActionFunction0;

import callbacks.TaggedCallback;

import app.cv.session.AppUtilsKt;

import referral2.ReferralInformation;

import referral2.ReferralInformationContent;

import referral.program2.EvsaBexUi;

import referral.program2.ReferralProgramScreens;

import app.callbacks3.SwitchingFunction1;

import profile.ui.editprofile.NavigationAction;

import profile.ui.editprofile.PersonalInfoActionLambda;

import app.signup.eligibility.EligibilityActionHandler;

import app.inappmessage2.InAppMessageKt;

import app.pair.ModifierExtKt;

import androidx.lifecycle.B_2;

import com.talratix.guarda.domain.inappmessage.InAppMessage;


import kotlin.jvm.functions.Function0;


import java.util.List;

public final class InAppMessageContent implements Function2 {
   public final boolean visible;
   public final MoveHomeViewModel viewModel;
   public final MoveHomeUiState args;
   public final B_2 lifecycleOwner;
    public InAppMessageContent(boolean visible, MoveHomeViewModel viewModel, MoveHomeUiState args, B_2 lifecycleOwner) {
        this.visible = visible;
        this.viewModel = viewModel;
        this.args = args;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // The whole body runs unless the changed bits read 2 and the composer is allowed to skip;
      // otherwise the existing group is skipped at the end.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         Modifier modifier = ModifierExtKt.actionBarPadding(Modifier.Companion);
         MoveHomeViewModel viewModel = this.viewModel;
         // A new ActionFunctionReference is built only on the first pass, when the slot holds the
         // empty marker, or when viewModel compares as changed; otherwise the cached one is
         // reused.
         boolean viewModelChanged = composer.changed(viewModel);
         Object refreshCallback = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (viewModelChanged || refreshCallback == empty) {
            refreshCallback = new ActionFunctionReference(viewModel, 1);
            composer.updateRememberedValue(refreshCallback);
         }

          Function0 onRefresh = (Function0)((pK.g_2)refreshCallback);
          MoveHomeUiState uiState = args;
         // The screen content is remembered as a composable lambda under a fixed key, so
         // PullRefreshBox keeps getting the same lambda instance while its block is updated with
         // the new ScreenContentLambda.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1272845071, true, new ScreenContentLambda(uiState, viewModel, lifecycleOwner, 1), composer, 54);
         PullRefreshKt.PullRefreshBox(modifier, visible, onRefresh, false, null, content, composer, 196608, 24);
         // Reading this state during composition subscribes the scope, so a change to
         // nextWeekAvailable schedules this body to run again.
         boolean nextWeekAvailable = (Boolean)viewModel.nextWeekAvailable.state.getValue();
         boolean seePlanChanged = composer.changed(viewModel);
         Object seePlanCallback = composer.rememberedValue();
         if (seePlanChanged || seePlanCallback == empty) {
            seePlanCallback = new ActionFunction0(viewModel, 6);
            composer.updateRememberedValue(seePlanCallback);
         }

          pK.g_2 onSeePlan = (pK.g_2)seePlanCallback;
          // A missing trainer and a null name both become an empty string before reaching
          // showSeePlanPrompt.
          Trainer trainer = uiState.trainer;
          String name;
          if (trainer != null) {
            name = trainer.getName();
         } else {
            name = null;
         }

         if (name == null) {
            name = "";
         }

         boolean dismissChanged = composer.changed(viewModel);
         Object dismissCallback = composer.rememberedValue();
         if (dismissChanged || dismissCallback == empty) {
            dismissCallback = new TaggedCallback(viewModel, 8);
            composer.updateRememberedValue(dismissCallback);
         }

         pK.g_2 onDismiss = (pK.g_2)dismissCallback;
         AppUtilsKt.showSeePlanPrompt(nextWeekAvailable, name, (Function0)onSeePlan, (Function0)onDismiss, composer, 0);
         boolean referralSheetVisible = (Boolean)viewModel.referralSheetVisible.state.getValue();
         ReferralInformation referralInformation = uiState.referralInformation;
         ReferralInformationContent titleContent;
         String title;
         // Title and subtitle are each read from referralInformation.content; when the information
         // or its content is null, both end up as empty strings.
         if (referralInformation != null && (titleContent = referralInformation.content) != null) {
            title = titleContent.title;
         } else {
            title = null;
         }

         if (title == null) {
            title = "";
         }

         ReferralInformationContent subtitleContent;
         String subtitleValue;
         if (referralInformation != null && (subtitleContent = referralInformation.content) != null) {
            subtitleValue = subtitleContent.subtitle;
         } else {
            subtitleValue = null;
         }

         String subtitle = subtitleValue == null ? "" : subtitleValue;
          List<EvsaBexUi> referralActions = uiState.referralActions;
         boolean actionChanged = composer.changed(viewModel);
         Object actionCallback = composer.rememberedValue();
         if (actionChanged || actionCallback == empty) {
            actionCallback = new SwitchingFunction1(viewModel, 4);
            composer.updateRememberedValue(actionCallback);
         }

         Function1 onAction = (Function1)((pK.g_2)actionCallback);
         // This callback also captures uiState, so it is rebuilt when either the view model or the
         // state changes; the non-short-circuit OR makes both changed calls run, which keeps the
         // composer's comparison slots in step.
         boolean navigationChanged = composer.changed(viewModel) | composer.changed(uiState);
         Object navigationCallback = composer.rememberedValue();
         if (navigationChanged || navigationCallback == empty) {
            navigationCallback = new NavigationAction(2, viewModel, uiState);
            composer.updateRememberedValue(navigationCallback);
         }

         Function0 onNavigate = (Function0)navigationCallback;
         // Same rebuild rule as the navigation callback, because PersonalInfoActionLambda also
         // captures uiState.
         boolean personalInfoChanged = composer.changed(viewModel) | composer.changed(uiState);
         Object personalInfoCallback = composer.rememberedValue();
         if (personalInfoChanged || personalInfoCallback == empty) {
            personalInfoCallback = new PersonalInfoActionLambda(2, viewModel, uiState);
            composer.updateRememberedValue(personalInfoCallback);
         }

         ReferralProgramScreens.ReferralBottomSheet(null, referralSheetVisible, title, subtitle, referralActions, onAction, onNavigate, (Function0)personalInfoCallback, composer, 0);
          InAppMessage inAppMessage = uiState.inAppMessage;
         // Both branches call composer.P, each with its own key. So exactly one P precedes the
         // single composer.endReplaceGroup() after the if, whether or not a message exists.
         if (inAppMessage != null) {
            // Different group keys for the message and no-message branches let the composer
            // replace the dialog's slots as a whole when a message appears or goes away.
            composer.startReplaceGroup(644065965);
            // This remembered handler lives inside the message group, so its slot exists only
            // while a message is shown.
            boolean messageChanged = composer.changed(viewModel);
            Object messageCallback = composer.rememberedValue();
            if (messageChanged || messageCallback == empty) {
               messageCallback = new EligibilityActionHandler(viewModel, 1);
               composer.updateRememberedValue(messageCallback);
            }

            InAppMessageKt.InAppMessageDialog(inAppMessage, (Function1)((pK.g_2)messageCallback), null, composer, 0);
         } else {
            composer.startReplaceGroup(643501579);
         }

         composer.endReplaceGroup();
      } else {
         // Skipping leaves every remembered callback and child unchanged until a later pass runs
         // the body.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
