/*
 * Returns 2 when $showTabs is true and 1 otherwise, as a boxed Integer.
 */
package editprofile;

import kotlin.jvm.functions.Function0;

public final class ProfileModeSupplier implements Function0 {
    public final boolean $showTabs;

    public ProfileModeSupplier(boolean showTabs) {
        this.$showTabs = showTabs;
    }

    @Override
    public final Object invoke() {
        return this.$showTabs ? 2 : 1;
    }
}
