/*
 * Groups small static helpers for string building and Compose colors with two Sendbird hooks. One
 * hook provides an OpenChannelFragment through FragmentProviders, and the other is a database job
 * that hands a channel DAO to ChannelDataSourceImpl.
 */
package app.camera.bridge;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import android.os.Bundle;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.ChannelDataSourceImpl;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.uikit.fragments.OpenChannelFragment;
import com.sendbird.uikit.interfaces.providers.OpenChannelFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;


public final class OpenChannelProviderHelper implements OpenChannelFragmentProvider, BaseDataSource.DBJob {

    public static String appendFloat(float value, String suffix, StringBuilder builder) {
        // Changes the caller's builder and returns its whole contents, not just the part appended
        // here.
        return builder.append(value).append(suffix).toString();
    }

    public static Color applyFlagAndWrap(Composer composerImpl, boolean flag, long color) {
        composerImpl.X(flag);
        return new Color(color);
    }

    @Override
    public Object call(Object baseDao) {
        // The argument is cast to BaseChannelDao, so any other type throws ClassCastException.
        return ChannelDataSourceImpl.c((BaseChannelDao) baseDao);
    }

    public static String appendInt(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    @Override
    public OpenChannelFragment provide(String channelUrl, Bundle bundle) {
        // FragmentProviders.n takes the bundle first and the channel URL second, the reverse of
        // this method's order.
        return FragmentProviders.n(bundle, channelUrl);
    }

    public static String concatStrings(String a, String b, String c) {
        // For example, a, b and c give abc. A null first argument throws, while a null b or c is
        // appended as the text null.
        return new StringBuilder(a).append(b).append(c).toString();
    }
}
