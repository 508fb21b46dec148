/*
 * Zero-argument callbacks chosen by type, with first and second holding each case's inputs. The
 * cases cover up-navigation that finishes the activity when there is nowhere to go back to,
 * handing a story item to a handler, tracking a badge tap on the home screen, building a log
 * message for an end-of-incorrect-movement event, and running a callback when results exist. Type
 * 3 returns the message string; every other type returns Unit.
 */
package belrevel;

import kotlin.Unit;
import academy3.AcademyStorySectionItem;

import app.badges3.Badge;

import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.kit.delivery.ui.details.translucent.BelreVelDetailsTranslucentActivity;

import dashboard.academy.stories.NavigationAdapter;

import exercise.results.ExerciseResultsSet;

import function.Function1;

import app.home.viewmodel.HomeViewModel;

import json.EventEncoder;

import kotlin.jvm.functions.Function0;

import movement.event.forwarder.MovementEventForwarder;

import nav.NavController;
import nav.NavControllerBase;

import pt.pelranor.algorithmsvision.movementevents.EndOfIncorrectMovementEvent;


import strategy.SerializationStrategy;

public final class ActivityCallback implements Function0 {
   public final int type;
   public final Object first;
   public final Object second;

   public ActivityCallback(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch(this.type) {
      case 0: {
         // ComposeLambda remembers this branch as the back action of the details nav host.
         NavControllerBase navController = (NavController)this.first;
         BaseComposeActivity activity = (BelreVelDetailsTranslucentActivity)this.second;
         int defaultValue = BelreVelDetailsTranslucentActivity.DEFAULT_VALUE;
         // Closes the activity when there is nothing left to navigate back to.
         if(!navController.navigateUp()) {
            activity.finish();
         }

         result = Unit.INSTANCE;
         break;
      }
      case 1: {
         Function1 onItem = (Function1)this.first;
         AcademyStorySectionItem item = (AcademyStorySectionItem)this.second;
         onItem.invoke(item);
         result = Unit.INSTANCE;
         break;
      }
      case 2: {
         HomeViewModel viewModel = (HomeViewModel)this.first;
         Badge badge = (Badge)this.second;
         // Tracks the badge with the source "home" and the name "badge_details", passing the view
         // model's prompt flag and a NavigationAdapter wrapping the view model.
         viewModel.ptVideoTracker.track(badge, "home", "badge_details", viewModel.showNpsPrompt, new NavigationAdapter(viewModel));
         result = Unit.INSTANCE;
         break;
      }
      case 3: {
         MovementEventForwarder forwarder = (MovementEventForwarder)this.first;
         EndOfIncorrectMovementEvent event = (EndOfIncorrectMovementEvent)this.second;
         EventEncoder encoder = forwarder.lazyLogger;
         // Encodes the event with its companion serializer and prefixes the handler name. The
         // string is returned to the caller, not logged here.
         result = "handleEndOfIncorrectMovementEvent: ".concat(encoder.encode((SerializationStrategy)EndOfIncorrectMovementEvent.Companion.serializer(), event));
         break;
      }
      // Covers type 4 and any other value.
      default: {
         ExerciseResultsSet results = (ExerciseResultsSet)this.first;
         Function0 onResults = (Function0)this.second;
         // A null results set means the callback is not run.
         if(results != null) {
            onResults.invoke();
         }

         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
