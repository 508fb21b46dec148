/*
 * Composable and fold callbacks that share one Function2 shape. Kinds 0 and 1 redraw an activity's
 * Content. Kind 2 runs a stored composable lambda unless the composer may skip it. Any other kind
 * is one step of a fold over a coroutine context: each element of the emitting context is checked
 * against the entry with the same key in the collector's context, and a running count is returned,
 * with Integer.MIN_VALUE marking a mismatch.
 */
package enablecamera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.base.BaseComposeActivity;
import com.talratix.guarda.cv.session.ui.enablecamera.EnableCameraActivity;
import com.talratix.guarda.enrollment.ui.EnrollmentActivity;
import coroutinecontext.CoroutineContext;
import flowcollect.SafeCollector;
import jobs.ChildHandle;
import jobs.Job;
import jobs.JobSupport;
import scopes.ScopeCoroutine;

public final class ActivityContentLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * Only the last int is stored as the kind; the middle one is not kept.
     */
    public ActivityContentLambda(BaseComposeActivity activity, int i, int i2) {
        this.kind = i2;
        this.target = activity;
    }

    public ActivityContentLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer flags;
        int i = this.kind;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                flags = (Integer) obj2;
                EnableCameraActivity enableCameraActivity = (EnableCameraActivity) obj3;
                int defaultResult = EnableCameraActivity.DEFAULT_RESULT;
                // The incoming flags are ignored, and Content always receives
                // updateChangedFlags(1), the same as in kind 1.
                enableCameraActivity.Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 1:
                flags = (Integer) obj2;
                EnrollmentActivity enrollmentActivity = (EnrollmentActivity) obj3;
                int defaultValue = EnrollmentActivity.DEFAULT_VALUE;
                enrollmentActivity.Content((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(0 | 1));
                return Unit.INSTANCE;
            case 2:
                ComposableLambda content = (ComposableLambda) obj3;
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits equal 2, which lets the
                // composer skip; for example 6 (binary 110) gives 2, while 7 gives 3 and forces
                // execution.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SafeCollector safeCollector = (SafeCollector) obj3;
                int count = ((Integer) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = safeCollector.collectContext.get(key);
                // Jobs can differ by design, so they are compared only after walking up the
                // emitting job's scope-coroutine parents.
                if (key == Job.Key.INSTANCE) {
                    Job job = (Job) collectElement;
                    Job job2 = (Job) element;
                    // climb out of scope coroutines to the job that really emits
                    while (true) {
                        Job parentJob = null;
                        if (job2 == null) {
                            break;
                        }
                        if (job2 == job || !(job2 instanceof ScopeCoroutine)) {
                            break;
                        }
                        ChildHandle handle = (ChildHandle) JobSupport.PARENT_HANDLE.get((ScopeCoroutine) job2);
                        if (handle != null) {
                            parentJob = handle.getParent();
                        }
                        job2 = parentJob;
                    }
                    // Reaching a job other than the collector's means the value came from another
                    // coroutine, which the collector rejects.
                    if (job2 != job) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job2 + ", expected child of " + job + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null collector job adds nothing, so count 2 stays 2; a non-null job makes
                    // it 3.
                    i = job != null ? count + 1 : count;
                } else if (element != collectElement) {
                    // Any other element that differs from the collector's marks the fold result as
                    // mismatched.
                    i = Integer.MIN_VALUE;
                } else {
                    i = count + 1;
                }
                return Integer.valueOf(i);
        }
    }
}
