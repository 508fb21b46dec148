/*
 * Routes several callback interfaces to one stored target, casting it to the type each call needs;
 * kind chooses a branch only in c. create builds an empty EnumMap from the key class found in the
 * Type held by target. c stores a completer in a CaptureSession2 or a ChatPreferences and returns
 * a label string. The feedback, template-action and result callbacks forward their arguments to
 * the target, or to a static helper that receives it.
 */
package app.capture;

import android.view.View;

import androidx.concurrent.futures.b_2;

import app.core.compat.ChatPreferences;
import app.json.ObjectFactory;

import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.auth.user.PushManager;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FeedbackRating;
import com.sendbird.message.template.interfaces.OnTemplateActionHandler;
import com.sendbird.message.template.model.Action;
import com.sendbird.uikit.interfaces.OnMessageTemplateActionHandler;
import com.sendbird.uikit.internal.interfaces.OnFeedbackRatingClickListener;
import com.sendbird.uikit.internal.ui.messages.OtherTemplateMessageView;
import com.sendbird.uikit.modules.components.BaseMessageListComponent;

import function.ResultCallback;

import java.util.EnumMap;

public final class CallbackAdapter implements
        b_2.c_2,
        ResponseHandler,
        OnTemplateActionHandler,
        OnFeedbackRatingClickListener,
        ObjectFactory {
    /**
     * Must be of the type the invoked method casts to; otherwise that method throws
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object listener, int kind) {
        this.kind = kind;
        this.target = listener;
    }

    @Override
    public Object create() {
        var type = (java.lang.reflect.Type) target;
        // A raw type carries no key class, so only a parameterized type is accepted; for
        // EnumMap<Color, String> the first argument is Color.
        if (!(type instanceof java.lang.reflect.ParameterizedType)) {
            throw new com.google.gson.q_2("Invalid EnumMap type: " + type.toString());
        }

        java.lang.reflect.Type keyType = ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0];
        // A wildcard or type variable as the key argument is rejected too, since the EnumMap
        // constructor needs a concrete Class.
        if (!(keyType instanceof Class)) {
            throw new com.google.gson.q_2("Invalid EnumMap type: " + type.toString());
        }
        @SuppressWarnings("rawtypes") // we have no way of representing the type in java except the raw type (e.g. EnumMap.class)
        var enumMap = new EnumMap((Class) keyType);
        return enumMap;
    }

    @Override
    public Object c(b_2.a_2 completer) {
        // CaptureSession2 passes this adapter with kind 0 to b_2.a when building captureFuture;
        // every other kind is treated as a ChatPreferences target.
        switch (kind) {
            case 0:
                ((CaptureSession2) target).captureCompleter = completer;
                return "CaptureCompleteFuture";
            default:
                ChatPreferences cp = (ChatPreferences) this.target;
                // The closer assignment holds cp.lock, ordering it against any other code
                // synchronized on that lock.
                synchronized (cp.lock) {
                    cp.closer = completer;
                }
                return "DeferrableSurface-close(" + cp + ")";
        }
    }

    @Override
    public void onFeedbackClicked(BaseMessage baseMessage, FeedbackRating feedbackRating) {
        ((BaseMessageListComponent) target).onFeedbackRatingClicked(baseMessage, feedbackRating);
    }

    @Override
    public void onHandleAction(View view, Action action, Object o) {
        OtherTemplateMessageView.e((OnMessageTemplateActionHandler) target, view, action, (BaseMessage) o);
    }

    @Override
    public void onResult(Response response) {
        PushManager.e((ResultCallback) target, response);
    }
}
