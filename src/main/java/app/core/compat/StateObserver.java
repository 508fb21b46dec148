/*
 * Stores a kind code with a target and an argument, so that one lifecycle Observer class can serve
 * two uses. Kind 0 watches one camera's state for a CameraPresenceMonitor and asks for a
 * camera-list refresh when that camera reports an error or closes. Any other kind forwards an
 * observed list to MemberListFragment.g together with a channel and a member list component. Casts
 * depend on the kind the creator chose.
 */
package app.core.compat;

import androidx.camera.core.CameraState;
import androidx.camera.core.c0_2;
import androidx.lifecycle.Observer;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.fragments.MemberListFragment;
import com.sendbird.uikit.modules.components.MemberListComponent;

import util.StringHelper;

import java.util.List;

// Handles observed values, selected by kind.
public final class StateObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object argument;

    public StateObserver(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind){
            case 0:
            {
                CameraPresenceMonitor monitor = (CameraPresenceMonitor) this.target;
                String id = (String) this.argument;
                CameraState state = (CameraState) value;
                // Once monitoring has been switched off, state changes are only logged and
                // otherwise ignored.
                if (!monitor.monitoring.get()) {
                    c0_2.a("CameraPresencePrvdr", "Ignore camera state change handling since already stop monitoring");
                } else if ((state != null ? state.a(): null) != null || (state != null ? state.b(): null) == CameraState.Type.CLOSED) {
                    // state cannot be null here, because either passing condition needs a non-null
                    // state.
                    StringBuilder builder = StringHelper.startBuilder("Camera ", id, " state changed to ").append(state.b()).append(" with error: ");
                    CameraState.a_2 error = state.a();
                    c0_2.g("CameraPresencePrvdr", builder.append(error != null ? error.b(): null).append(". Triggering refresh.").toString());
                    // The refresh is requested by calling getFuture on the camera list observable;
                    // a null observable skips it.
                    Observable cameras = monitor.cameraListObservable;
                    if (cameras != null) {
                        cameras.getFuture();
                    }
                }

                return;
            }
            // Any kind other than 0 lands here, and value must be a List.
            default:
            {
                final GroupChannel param = (GroupChannel) this.target;
                final MemberListComponent component = (MemberListComponent) this.argument;

                MemberListFragment.g(param, component, (List)value);
            }
        }
    }

}
