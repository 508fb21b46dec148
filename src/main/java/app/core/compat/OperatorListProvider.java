/*
 * Provides the operator list fragment and two static string helpers.
 */
package app.core.compat;

import android.os.Bundle;

import com.sendbird.uikit.fragments.OperatorListFragment;
import com.sendbird.uikit.interfaces.providers.OperatorListFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

public final class OperatorListProvider implements OperatorListFragmentProvider {
    /**
     * Drops start characters from the front and endTrim from the end. For example, trimBoth(1, 2,
     * "abcdef") returns "cde"; overlapping trims throw StringIndexOutOfBoundsException.
     */
    public static String trimBoth(int endTrim, int start, String s) {
        return s.substring(start, s.length() - endTrim);
    }

    /**
     * joinWithNumbers("a", 1, 2, "-", "b") returns "a1-2b".
     */
    public static String joinWithNumbers(String prefix, int first, int second, String middle, String suffix) {
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix).toString();
    }

    @Override
    public OperatorListFragment provide(String channelUrl, Bundle bundle) {
        // Arguments go to FragmentProviders.j with the bundle first.
        return FragmentProviders.j(bundle, channelUrl);
    }
}
