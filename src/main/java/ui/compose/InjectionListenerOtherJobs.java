/*
 * Performs member injection for one of several activity types, picked by the kind number given
 * with the activity at construction. The callback casts the held activity to the base class for
 * that kind and checks its injected flag. Only on the first pass does it cast the object from b()
 * to the matching injector and inject the activity as its concrete class. A kind that does not
 * match the activity's real class throws ClassCastException at the first cast.
 */
package ui.compose;

// The kinds that R8 merged into InjectionListener besides WorkoutResultActivity (kind 0), moved here unchanged:
// the activation journey, the update and the workout preview; their activities are injected by their own bases.

import activation.journey3.ActivationJourneyActivityInjector;
import activation.journey3.ActivationJourneyComponent;

import app.route.defaults.ComponentHostFragmentActivity;
import app.route.defaults.PreviewActivityInjector;
import app.ui.base.BaseComposeActivity;
import app.update4.UpdateActivityInjector;
import app.update4.UpdateComponentActivityBase;

import com.talratix.guarda.activation.journey.ui.ActivationJourneyActivity;
import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity;
import com.talratix.guarda.update.ui.UpdateActivity;
import com.talratix.guarda.workout.result.ui.WorkoutResultActivity;

import h.i_2;

public final class InjectionListenerOtherJobs implements j.b_2 {
  /**
   * Selects the switch case: 0, 1 and 2 each name their own activity type, and every other value
   * falls to the workout preview branch.
   */
  public final int kind;
  /**
   * Must be an instance of every type that the chosen case casts it to.
   */
  public final BaseComposeActivity activity;

  public InjectionListenerOtherJobs(BaseComposeActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  // Injects the hosting activity once, on the first context-available callback
  @Override
  public final void a(i_2 source) {
    switch (kind) {
      case 0:
        {
          InjectableActivity target = (InjectableActivity) this.activity;
          // The flag is set before inject runs, so each later callback on the same activity
          // returns without injecting again.
          if (!target.injected) {
            target.injected = true;
            ((WorkoutResultInjector) target.b()).inject((WorkoutResultActivity) target);
          }
          return;
        }
      case 1:
        {
          ActivationJourneyComponent target = (ActivationJourneyComponent) this.activity;
          if (!target.injected) {
            target.injected = true;
            ((ActivationJourneyActivityInjector) target.b()).inject((ActivationJourneyActivity) target);
          }
          return;
        }
      case 2:
        {
          UpdateComponentActivityBase target = (UpdateComponentActivityBase) this.activity;
          if (!target.injected) {
            target.injected = true;
            ((UpdateActivityInjector) target.b()).inject((UpdateActivity) target);
          }
          return;
        }
      // Any kind other than 0, 1 and 2, negative ones included, treats the activity as the workout
      // preview.
      default:
        {
          ComponentHostFragmentActivity target = (ComponentHostFragmentActivity) this.activity;
          if (!target.injected) {
            target.injected = true;
            ((PreviewActivityInjector) target.b()).inject((WorkoutPreviewActivity) target);
          }
          return;
        }
    }
  }
}
