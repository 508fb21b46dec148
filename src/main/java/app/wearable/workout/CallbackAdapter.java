/*
 * Wraps one captured object and routes each callback method to it or to a static helper, casting
 * the object to whatever type that method expects. The runtime type of target therefore decides
 * which methods can run; calling one whose cast it does not satisfy throws ClassCastException. The
 * two onResult overloads are told apart only by parameter type. The one method with arithmetic of
 * its own, d, evaluates a two-piece curve from fields read off the target.
 */
package app.wearable.workout;

import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.CompletionHandler;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.ChannelDataSourceImpl;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.sync.BaseSync;
import com.sendbird.android.internal.caching.sync.PollChangeLogsResult;
import com.sendbird.android.internal.message.MessageRepository;
import com.sendbird.uikit.fragments.OpenChannelSettingsFragment;
import com.sendbird.uikit.interfaces.OnEditTextResultListener;

import java.io.IOException;

/**
 * Single-object adapter; each interface method casts the captured target to the type it expects.
 */
public final class CallbackAdapter implements hJ.b_2, J7.f_2, ResponseHandler, BaseDataSource.DBJob, BaseSync.RunLoopHandler, OnEditTextResultListener, o1.i_2 {
    /**
     * Read by every method and cast differently in each, so one instance is usable only through
     * the methods whose cast matches it.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
        ((C0.T_2) this.target).invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        // The incoming obj must be a SessionEvent; whatever the static helper returns is passed
        // back unchanged.
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    /**
     * Piecewise inverse transfer: a power curve at or above the threshold, a linear segment below it.
     */
    @Override
    public double d(double d) {
        double result;
        o1.q_2 curve = (o1.q_2) this.target;
        double mainWeight = curve.b;
        double kinkWeight = curve.c;
        double kinkScaleRatio = curve.d;
        double startAsymptote = curve.e;
        double endAsymptote = curve.f;
        double scaleStart = curve.g;
        double startDexponent = curve.a;
        // The split point is e times d. With e = 0.5 and d = 1, inputs from 0.5 upward take the
        // power branch and smaller ones take the linear branch.
        if (d >= startAsymptote * kinkScaleRatio) {
            double exponent = 1.0d / startDexponent;
            // Subtracts f, takes the a-th root, subtracts c and divides by b. With a = 2, b = 1, c
            // = 0 and f = 0, input 4 gives sqrt(4) = 2. If d - f is negative and the exponent is
            // fractional, Math.pow returns NaN.
            result = (Math.pow(d - endAsymptote, exponent) - kinkWeight) / mainWeight;
        } else {
            // Subtracts g and divides by d. With g = 0 and d = 1, input 0.25 returns 0.25. If d is
            // 0, the division gives infinity or NaN rather than throwing.
            result = (d - scaleStart) / kinkScaleRatio;
        }
        return result;
    }

    @Override
    public Object call(Object obj) throws IOException {
        // The captured String becomes the first argument and the DAO handed in by the caller the
        // second.
        return ChannelDataSourceImpl.d((String) this.target, (BaseChannelDao) obj);
    }

    @Override
    public void onNext(Object obj) {
        MessageRepository.a((MessageRepository.PollChangeLogsHandler) this.target, (PollChangeLogsResult) obj);
    }

    @Override
    public void onResult(Response response) {
        // This overload receives a network Response and expects target to be a CompletionHandler.
        GroupChannel.x0((CompletionHandler) this.target, response);
    }

    @Override
    public void onResult(String str) {
        // This overload receives a String result and expects target to be an
        // OpenChannelSettingsFragment.
        OpenChannelSettingsFragment.l((OpenChannelSettingsFragment) this.target, str);
    }
}
