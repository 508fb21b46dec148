/*
 * Adapts one stored target object to four unrelated callback interfaces. Each method casts target
 * to the type it needs, so an instance works only through the interface that matches the object it
 * was built with. then forwards the stored task and the finished task to FirebaseRemoteConfig.e.
 * attachCompleter registers a release completer on a CaptureSession. invoke hands ChatPreferences
 * to a listener. Item clicks are passed on to OpenChannelMessageListComponent.c.
 */
package app.desk;

import android.view.View;

import androidx.camera.camera2.internal.CaptureSession;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.metrics5.AnalyzeWindowContinuation;
import app.move.home.MoveHomeViewModel;
import app.util2.FloatMath;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.interfaces.OnIdentifiableItemClickListener;
import com.sendbird.uikit.modules.components.OpenChannelMessageListComponent;

import response.ChatPreferences;

public final class TicketActionHandler implements CallbackToFutureAdapter.Resolver, Continuation, OnIdentifiableItemClickListener, MoveHomeViewModel.ResultHandler {

    public final Object target;

    public TicketActionHandler(Object target) {
        this.target = target;
    }

    public TicketActionHandler(AnalyzeWindowContinuation.Builder builder, ChatPreferences chatPreferences) {
        this.target = chatPreferences;
    }

    @Override
    public Object then(Task task) {
        return FirebaseRemoteConfig.e((Task) target, task);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CaptureSession captureSession = (CaptureSession) target;
        // The null check and the assignment run inside one synchronized block on captureSession.a,
        // so concurrent callers see them as a single step. A second call while a completer is
        // still set fails the checkState.
        synchronized (captureSession.a) {
            FloatMath.checkState(captureSession.l == null, "Release completer expected to be null");
            captureSession.l = completer;
            // CallbackToFutureAdapter uses the returned string only as a debug tag for the future
            // it creates.
            return "Release[session=" + captureSession + "]";
        }
    }

    @Override
    public void invoke(Object event) {
        ChatPreferences chatPreferences;
        AnalyzeWindowContinuation listener = (AnalyzeWindowContinuation) event;
        chatPreferences = (ChatPreferences) target;
        listener.handle(chatPreferences);
        int value = chatPreferences.value;
    }

    @Override
    public void onIdentifiableItemClick(View view, String identifier, int position, Object item) {
        OpenChannelMessageListComponent.c((OpenChannelMessageListComponent) target, view, identifier, position, (BaseMessage) item);
    }
}
