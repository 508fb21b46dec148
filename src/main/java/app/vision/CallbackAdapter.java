/*
 * Lets one object stand in for six callback interfaces, forwarding each callback to the single
 * wrapped object after casting it to the type that callback needs. Because each method uses a
 * different cast, an instance works only for callbacks that match what it wraps; any other
 * callback throws ClassCastException. Arguments pass through unchanged, and so does the result
 * returned by then.
 */
package app.vision;

import app.callbacks2.DispatchLambda1;

import android.view.View;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.uikit.fragments.BaseMessageListFragment;
import com.sendbird.uikit.fragments.ChannelSettingsFragment;
import com.sendbird.uikit.fragments.MessageThreadFragment;
import com.sendbird.uikit.interfaces.OnInputTextChangedListener;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnListResultHandler;
import com.sendbird.uikit.model.DialogListItem;
import com.sendbird.uikit.vm.MessageThreadViewModel;
import com.sendbird.uikit.vm.UserViewModel;

import java.util.List;
import java.util.concurrent.Callable;

public final class CallbackAdapter implements OnSuccessListener, Continuation, k.b_2, OnItemClickListener, OnInputTextChangedListener, OnListResultHandler {
    /**
     * Holds the forwarding target: a fragment, view model, DispatchLambda1 or Callable, depending
     * on which callback this instance is registered for.
     */
    public final Object wrapped;

    public CallbackAdapter(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * The incoming result object is cast to List before it is passed on as the multiple-media
     * result.
     */
    @Override 
    public void onActivityResult(Object obj) {
        ((BaseMessageListFragment) this.wrapped).onMultipleMediaResult((List) obj);
    }

    @Override 
    public void onInputTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        MessageThreadFragment.V((MessageThreadViewModel) this.wrapped, charSequence, i, i2, i3);
    }

    /**
     * The item argument is cast to DialogListItem, so it must be one.
     */
    @Override 
    public void onItemClick(View view, int i, Object obj) {
        ChannelSettingsFragment.n((ChannelSettingsFragment) this.wrapped, view, i, (DialogListItem) obj);
    }

    @Override 
    public void onResult(List list, SendbirdException sendbirdException) {
        UserViewModel.v((UserViewModel) this.wrapped, list, sendbirdException);
    }

    @Override 
    public void onSuccess(Object obj) {
        ((DispatchLambda1) this.wrapped).invoke(obj);
    }

    /**
     * Returns whatever CrashlyticsWorker.f produces from the wrapped Callable and the completed
     * task.
     */
    @Override 
    public Object then(Task task) {
        return CrashlyticsWorker.f((Callable) this.wrapped, task);
    }
}
