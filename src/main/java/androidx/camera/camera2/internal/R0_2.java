/*
 * Serves as one adapter object for several callback interfaces, and each method casts the stored
 * target d to the type that interface needs before forwarding the call. Only onItemClick reads the
 * kind field a; every other method ignores it and assumes d already has the matching type. A
 * mismatched target shows up as a ClassCastException when the callback fires, not at construction.
 */
package androidx.camera.camera2.internal;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import androidx.concurrent.futures.b_2;

import callback.DeviceStateCallback;
import com.sendbird.android.SendbirdChat;
import com.sendbird.android.auth.internal.utils.Response;
import com.sendbird.android.auth.network.client.ResponseHandler;
import com.sendbird.android.handler.UIKitConfigurationHandler;
import com.sendbird.android.user.User;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.fragments.OpenChannelOperatorListFragment;
import com.sendbird.uikit.interfaces.OnInputTextChangedListener;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.vm.ChannelViewModel;

import tasks.IndexedTask;

public final class R0_2 implements b_2.c_2,
                                     ResponseHandler,
                                     OnItemClickListener,
                                     OnInputTextChangedListener,
                                     DeviceStateCallback { public final int a;
    public final Object d;


    /**
     * The arguments arrive as target and then kind, the reverse of the field order.
     */
    public R0_2(Object target, int kind)
    {
        this.a = kind;
        this.d = target;
    }

    @Override
    public void onDeviceEvent(BluetoothDevice device,int state)
    {
        // The new state is written to m.t before m.c.open() and before m.b is called, so code
        // running in m.b already sees it in m.t.
        no.nordicsemi.android.ble.L_2 m = (no.nordicsemi.android.ble.L_2) d;
        m.t = state;
        m.c.open();
       ((no.nordicsemi.android.ble.L_2)d).b(device,state);

    }

    @Override
    public Object c(b_2.a_2 completer)
    {
        V0_2 m =(V0_2) d;
        // The precapture work runs later on m.b as IndexedTask kind 2, and the returned string
        // only labels the future.
        m.b.execute(new IndexedTask(2, m, completer));
        return "triggerAePrecapture";
    }



    @Override
    public void onInputTextChanged(CharSequence s, int start, int before, int count) {
       ChannelFragment.Y((ChannelViewModel) d,s,start,before,count);
    }

    // a selects which click handler runs.
    @Override
    public void onItemClick(View view, int position, Object data) {
        // Kind 2 treats d as a MessageListAdapter and data as a String; any other kind, e.g. 0 or
        // 5, treats d as an OpenChannelOperatorListFragment and data as a User.
        switch(a){
            case 2:
                MessageListAdapter.l(
                        (MessageListAdapter

                ) d,view,position,(String)data
                        );
                break;
            default:
                ((OpenChannelOperatorListFragment) d).onProfileClicked(view,position,(User) data);
                break;
        }

    }

    @Override
    public void onResult(Response response) {
    // The handler and the response are passed unchanged to the static SendbirdChat.j.
    SendbirdChat.j((UIKitConfigurationHandler)d,response);
    }
}
