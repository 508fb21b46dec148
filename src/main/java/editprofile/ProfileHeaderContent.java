/*
 * Draws the profile header: a padded photo section, a fixed-size spacer, and optionally the
 * profile tabs below them. It runs as a two-argument composable lambda and skips its body when the
 * changed flags show nothing changed. PhotoSection receives an Object that may be a Uri, a String
 * or null.
 */
package editprofile;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import android.net.Uri;

import app.ui.dimens11.Dimens;

import app.ui.icons.TabColors;

import app.signup.ScreenHelpersKt;

import function.Invokable2;

import evbeNo.TabContent;

import kotlin.jvm.functions.Function0;


import pager.TabPagerState;

import profile.ui.editprofile.ProfilePhotoComposables;


import runtime.ComposerHandle;

import sizing.PaddingHelper;

import text.StringSplitter;

public final class ProfileHeaderContent implements Invokable2 {
    public final Uri $avatarUri;
    /**
     * Used only when $avatarUri is null, as the fallback photo.
     */
    public final String $name;
    public final String $title;
    public final String $subtitle;
    public final String $caption;
    public final boolean $isOnline;
    public final Function0 $onClick;
    public final boolean $showTabs;
    public final int $tabSelectedColor;
    /**
     * Pager state handed to ProfileTabs when $showTabs is true.
     */
    public final TabPagerState $callerExtras;
    public final TabContent $tabs;
    public final TabColors $tabDefaultColor;

    public ProfileHeaderContent(Uri uri, String str, String str2, String str3, String str4, boolean z, Function0 function0, boolean z2, int i, TabPagerState tabPagerState, TabContent tabContent, TabColors tabColors) {
        float spacingNone = Dimens.spacingNone;
        this.$avatarUri = uri;
        this.$name = str;
        this.$title = str2;
        this.$subtitle = str3;
        this.$caption = str4;
        this.$isOnline = z;
        this.$onClick = function0;
        this.$showTabs = z2;
        this.$tabSelectedColor = i;
        this.$callerExtras = tabPagerState;
        this.$tabs = tabContent;
        this.$tabDefaultColor = tabColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float dimenSizeSixteen = Dimens.sizeSixteen;
        ComposerHandle composer = (ComposerHandle) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The photo is the avatar Uri, or else the name when it is not blank.
            Object photo = this.$avatarUri;
            if (photo == null) {
                String name = this.$name;
                photo = name;
                // A null name and a blank one, for example three spaces, both leave the photo
                // null.
                if (photo == null || StringSplitter.isBlank(name)) {
                    photo = null;
                }
            }
            Modifier.ModifierCompanion companion = Modifier.ModifierCompanion.INSTANCE;
            ProfilePhotoComposables.PhotoSection(PaddingHelper.padding(companion, dimenSizeSixteen), this.$title, this.$subtitle, this.$caption, this.$isOnline, photo, this.$onClick, composer, 0);
            // Spacer fixed at sizeSixteen between the photo section and the tabs.
            ScreenHelpersKt.emitLayoutNode(composer, SizeKt.fixedSize(companion, dimenSizeSixteen));
            if (this.$showTabs) {
                // Separate group keys for the tab and no-tab cases keep one branch's nodes apart
                // from the other's; the empty group is still opened and closed.
                composer.startReplaceGroup(-1977844983);
                EditProfileScreenKt.ProfileTabs(this.$tabSelectedColor, this.$callerExtras, this.$tabs, this.$tabDefaultColor, composer, 0);
            } else {
                composer.startReplaceGroup(-1978103678);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
