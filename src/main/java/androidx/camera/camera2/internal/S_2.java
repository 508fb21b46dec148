/*
 * Acts as one shared adapter for eight interfaces, and every method reads the single field a as a
 * different type: a constructor, a task, a state snapshot, a fragment, a message view, a handler,
 * a config manager or a latch. Each method casts a and hands it on to a helper or listener. An
 * instance therefore only works for the interface whose type matches its target, and a wrong
 * target shows up as a ClassCastException when that callback runs.
 */
package androidx.camera.camera2.internal;

import android.view.View;

import androidx.concurrent.futures.b_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.handler.MetaCounterHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.OpenChannelFragment;
import com.sendbird.uikit.interfaces.OnFilteringMessageHandler;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.internal.ui.messages.OtherUserMessageView;

import construction.ObjectFactory;
import listeners.StateHost;
import listeners.StateSnapshot;
import movehome.MoveHomeViewModel;
import reflection.ReflectionSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CountDownLatch;

public final class S_2 implements b_2.c_2,
                                                Continuation,
                                                OnSuccessListener,
                                                ResponseHandler,
                                                OnFilteringMessageHandler,
                                                OnItemClickListener,
                                                MoveHomeViewModel.Event,
                                                ObjectFactory {
    public final Object a;
    public S_2(Object target)
    {
        this.a = target;
    }


    @Override
    public Object  createInstance()
    {
        Constructor constructor = (Constructor) a;
        try {
            // Passing null as the varargs array calls the constructor with no arguments; a
            // constructor that takes parameters throws IllegalArgumentException, which is not
            // caught here.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // getCause() unwraps the exception thrown inside the constructor, so callers see that
            // failure as the cause rather than the reflection wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            // Access failures get a fixed message with no constructor description, unlike the two
            // branches above.
            ReflectionSupport.Accessor accessor = ReflectionSupport.accessor;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
    }

    @Override
    public Object c(b_2.a_2 completer)
    {

        T_2.a_2 task = (T_2.a_2) a;

        // The completer is handed to task.a.h.c before task.b.b is set to true, so the flag only
        // changes after that handoff.
        task.a.h.c(completer);
       task.b.b = true;
        return "AePreCapture";
    }




    @Override
    public void invoke(Object obj) {
    // Here a is the payload, not the receiver: obj is cast to the listener, and the snapshot held
    // in a is passed to its onChanged.
    StateSnapshot snapshot = (StateSnapshot) a;
    ((StateHost.Listener) obj).onChanged(snapshot);}


    @Override
    public void onFiltered(BaseMessage message) {

    OpenChannelFragment.J((OpenChannelFragment) a,message);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
       // data must be a String; the view in a and the click details go to the static
       // OtherUserMessageView.e.
       OtherUserMessageView.e((OtherUserMessageView) a, view, position, (String) data);

    }

    @Override
    public void onResult(Response response) {

       BaseChannel.p((MetaCounterHandler)a,response);
    }

    @Override
    public void onSuccess(Object o) {

        // The success value must be a Boolean, or null, which the cast allows, and it goes with
        // the manager to RemoteConfigManager.b.
        RemoteConfigManager.b(
                (RemoteConfigManager) a,(Boolean)o
        );

    }




    @Override
    public Object then(Task task) {
        // The latch and the finished task go to Utils.a, whose return value becomes the
        // continuation's result.
        return Utils.a((CountDownLatch) a, task);

    }
}
