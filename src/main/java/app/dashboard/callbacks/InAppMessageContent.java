package app.dashboard.callbacks;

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

import function.o;

import kotlin.jvm.functions.Function0;

import SJ.F_2;

import java.util.List;

/**
 * Draws the move-home body in a fixed order in one pass: the pull-refresh content, the see-plan
 * prompt, the referral bottom sheet, and the in-app message dialog when one is present.
 */
public final class InAppMessageContent implements o {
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
      S0.o composer = (S0.o)composerArg;
      int changed = (Integer)changedArg;
      if (composer.r(changed & 1, (changed & 3) != 2)) {
         h1.k_2 modifier = ModifierExtKt.actionBarPadding(h1.k_2.a_2.a);
         MoveHomeViewModel viewModel = this.viewModel;
         boolean viewModelChanged = composer.C(viewModel);
         Object refreshCallback = composer.z();
         Object empty = S0.o.a_2.a;
         // Every callback below follows the same pattern. It is rebuilt only when composer.C
         // reports a changed input or the read value equals the empty marker. Each check sits
         // directly before the read it guards.
         if (viewModelChanged || refreshCallback == empty) {
            refreshCallback = new ActionFunctionReference(viewModel, 1);
            composer.s(refreshCallback);
         }

          Function0 onRefresh = (Function0)((pK.g_2)refreshCallback);
          MoveHomeUiState uiState = args;
         a1.i_2 content = a1.j_2.c(1272845071, new ScreenContentLambda(uiState, viewModel, lifecycleOwner, 1), composer);
         PullRefreshKt.PullRefreshBox(modifier, visible, onRefresh, false, null, content, composer, 196608, 24);
         boolean nextWeekAvailable = (Boolean)viewModel.nextWeekAvailable.state.getValue();
         boolean seePlanChanged = composer.C(viewModel);
         Object seePlanCallback = composer.z();
         if (seePlanChanged || seePlanCallback == empty) {
            seePlanCallback = new ActionFunction0(viewModel, 6);
            composer.s(seePlanCallback);
         }

          pK.g_2 onSeePlan = (pK.g_2)seePlanCallback;
          Trainer trainer = uiState.trainer;
          String name;
          if (trainer != null) {
            name = trainer.getName();
         } else {
            name = null;
         }

         // A missing trainer and a trainer without a name both become an empty string. So
         // showSeePlanPrompt always receives a non-null name.
         if (name == null) {
            name = "";
         }

         boolean dismissChanged = composer.C(viewModel);
         Object dismissCallback = composer.z();
         if (dismissChanged || dismissCallback == empty) {
            dismissCallback = new TaggedCallback(viewModel, 8);
            composer.s(dismissCallback);
         }

         pK.g_2 onDismiss = (pK.g_2)dismissCallback;
         AppUtilsKt.showSeePlanPrompt(nextWeekAvailable, name, (Function0)onSeePlan, (Function0)onDismiss, composer, 0);
         boolean referralSheetVisible = (Boolean)viewModel.referralSheetVisible.state.getValue();
         ReferralInformation referralInformation = uiState.referralInformation;
         ReferralInformationContent titleContent;
         String title;
         // Title and subtitle each fall back to an empty string when referralInformation, its
         // content, or the field itself is null.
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
         boolean actionChanged = composer.C(viewModel);
         Object actionCallback = composer.z();
         if (actionChanged || actionCallback == empty) {
            actionCallback = new SwitchingFunction1(viewModel, 4);
            composer.s(actionCallback);
         }

         iK.k_2 onAction = (iK.k_2)((pK.g_2)actionCallback);
         // Keyed on both viewModel and uiState because NavigationAction captures both. A new
         // uiState replaces it.
         boolean navigationChanged = composer.C(viewModel) | composer.C(uiState);
         Object navigationCallback = composer.z();
         if (navigationChanged || navigationCallback == empty) {
            navigationCallback = new NavigationAction(2, viewModel, uiState);
            composer.s(navigationCallback);
         }

         Function0 onNavigate = (Function0)navigationCallback;
         // Same double key as the navigation callback, for the same reason.
         boolean personalInfoChanged = composer.C(viewModel) | composer.C(uiState);
         Object personalInfoCallback = composer.z();
         if (personalInfoChanged || personalInfoCallback == empty) {
            personalInfoCallback = new PersonalInfoActionLambda(2, viewModel, uiState);
            composer.s(personalInfoCallback);
         }

         ReferralProgramScreens.ReferralBottomSheet(null, referralSheetVisible, title, subtitle, referralActions, onAction, onNavigate, (Function0)personalInfoCallback, composer, 0);
          InAppMessage inAppMessage = uiState.inAppMessage;
         // Both branches call composer.P, each with its own key. So exactly one P precedes the
         // single composer.I() after the if, whether or not a message exists.
         if (inAppMessage != null) {
            composer.P(644065965);
            boolean messageChanged = composer.C(viewModel);
            Object messageCallback = composer.z();
            if (messageChanged || messageCallback == empty) {
               messageCallback = new EligibilityActionHandler(viewModel, 1);
               composer.s(messageCallback);
            }

            InAppMessageKt.InAppMessageDialog(inAppMessage, (iK.k_2)((pK.g_2)messageCallback), null, composer, 0);
         } else {
            composer.P(643501579);
         }

         composer.I();
      } else {
         composer.H();
      }

      return F_2.a;
   }
}
