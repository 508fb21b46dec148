/*
 * Combines unrelated single-method interfaces in one stateless class. Its instance methods return
 * their input unchanged, do nothing, or delegate to the chat UI factories. The static helpers
 * create a route updater or append formatted text to a StringBuilder.
 */
package app.interop;

import com.sendbird.uikit.activities.adapter.CreateChannelUserListAdapter;
import com.sendbird.uikit.interfaces.providers.CreateChannelUserListAdapterProvider;
import com.sendbird.uikit.interfaces.providers.OpenChannelModerationViewModelProvider;
import com.sendbird.uikit.providers.AdapterProviders;
import com.sendbird.uikit.providers.ViewModelProviders;
import com.sendbird.uikit.vm.OpenChannelModerationViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import builders.DataParser;
import coroutines.Continuation2;
import app.enrollment5.EnrollmentViewModel;
import functions.Mapper;
import listeners.ListenerSet;
import enrollment.navigation.EnrollmentRouteUpdater;
import playback.PlaybackListener;
import runtime.Cancellable;
import runtime.ComposerImpl;
import enrollment.step.BaseStepViewModel;

import java.util.Arrays;

public final class ChannelUserListProvider implements Mapper, Cancellable, CreateChannelUserListAdapterProvider, OpenChannelModerationViewModelProvider, ListenerSet.Event {
    @Override
    public Object apply(Object scope) {
        return scope;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void invoke(Object obj) {
        PlaybackListener listener = (PlaybackListener) obj;
        // The only effect is a NullPointerException when obj is null.
        listener.getClass();
    }

    @Override
    public CreateChannelUserListAdapter provide() {
        return AdapterProviders.e();
    }

    @Override
    public OpenChannelModerationViewModel provide(ViewModelStoreOwner viewModelStoreOwner, String channelUrl) {
        OpenChannelModerationViewModel viewModel = ViewModelProviders.r(viewModelStoreOwner, channelUrl);
        return viewModel;
    }

    public static final EnrollmentRouteUpdater registerHandler(EnrollmentViewModel authVm, BaseStepViewModel baseVm, Continuation2 routeChanges, ComposerImpl composer) {
        EnrollmentRouteUpdater enrollmentRouteUpdater = new EnrollmentRouteUpdater(authVm, baseVm, routeChanges);
        // The new updater is given to the composer before it is returned, so the caller and the
        // composer share one instance.
        composer.updateValue(enrollmentRouteUpdater);
        return enrollmentRouteUpdater;
    }

    public static final String formatInto(Object[] objects, int count, String format, StringBuilder builder) {
        String pattern = format;
        // Arrays.copyOf trims or pads with nulls to reach count: with two objects and count 3,
        // format gets (a, b, null).
        Object[] args = Arrays.copyOf(objects, count);
        String formatted = String.format(pattern, args);
        // Appends to the caller's builder, so its earlier contents stay at the front of the
        // returned string.
        builder.append(formatted);
        String result = builder.toString();
        return result;
    }

    public static final StringBuilder buildFlagString(String prefix, String separator, String suffix, boolean flag1, boolean flag2) {
        String head = prefix;
        String middle = separator;
        boolean firstFlag = flag1;
        // For example, ("a=", ",b=", ")", true, false) builds a=true,b=false).
        StringBuilder builder = new StringBuilder(head);
        builder.append(firstFlag);
        builder.append(middle);
        boolean secondFlag = flag2;
        builder.append(secondFlag);
        String tail = suffix;
        builder.append(tail);
        return builder;
    }

    public static final int appendByteAndString(byte number, StringBuilder builder, String delimiter, int offset, int digits) {
        byte value = number;
        builder.append(DataParser.toHexString(value));
        builder.append(delimiter);
        // digits only shifts the returned offset and does not limit what was appended; offset 4
        // and digits 2 return 6.
        return offset + digits;
    }
}
