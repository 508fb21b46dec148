package ui.compose;


import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import app.ui.base.BaseComposeActivity;

import com.talratix.guarda.workout.result.ui.WorkoutResultActivity;


/**
 * Kind picks the activity type to cast to. Passing an activity that does not match its kind throws
 * ClassCastException.
 */
public final class InjectionListener implements OnContextAvailableListener {
  public final int kind;
  public final BaseComposeActivity activity;

  public InjectionListener(BaseComposeActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  // Injects the hosting activity once, on the first context-available callback
  @Override
  public final void onContextAvailable(Context source) {
    // Each branch sets injected before calling inject. A repeated callback then never injects
    // twice, and if inject throws, the flag stays true.
    // Kind 0 is the only one built here: the others (the activation journey, the update and the workout preview)
    // stand unchanged in InjectionListenerOtherJobs.
    if (kind == 0) {
          // Kind 0 needs an InjectableActivity that is also a WorkoutResultActivity. The component
          // from generatedComponent() must implement WorkoutResultInjector.
          InjectableActivity target = (InjectableActivity) this.activity;
          if (!target.injected) {
            target.injected = true;
            ((WorkoutResultInjector) target.generatedComponent()).inject((WorkoutResultActivity) target);
          }
        }
    }
  }
