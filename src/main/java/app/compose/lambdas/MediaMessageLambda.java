/*
 * Wraps either the home section that holds the sections content or a media image thumbnail as a
 * two-argument composable function. The four object fields are shared by both kinds. Kind 0 stores
 * two HomeDataUiState values, a HomeViewModel and a Context. Kind 1 stores a modifier, a media
 * object of any type, a MediaStatus and a description string. invoke casts each field back
 * according to kind, so the field names only fit the kind 1 use.
 */
package app.compose.lambdas;



import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import app.chat.media.MediaImageThumbnail;
import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import com.talratix.guarda.chat.ui.media.MediaStatus;

import dashboard.home.datafactory.HomeDataUiState;

public final class MediaMessageLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object state;
    /**
     * Passed to ImageThumbnail as a plain Object, so this class puts no type limit on it. Kind 0
     * keeps the second HomeDataUiState here instead.
     */
    public final /* synthetic */ Object owner;
    public final /* synthetic */ Object mediaStatus;
    public final /* synthetic */ Object text;

    /**
     * Always sets kind 1. The modifier goes into state and the description into text.
     */
    public /* synthetic */ MediaMessageLambda(Modifier modifier, Object obj, MediaStatus mediaStatus, String str, int i) {
        this.kind = 1;
        this.state = modifier;
        this.owner = obj;
        this.mediaStatus = mediaStatus;
        this.text = str;
    }

    /**
     * Always sets kind 0. The HomeViewModel lands in mediaStatus and the Context in text.
     */
    public /* synthetic */ MediaMessageLambda(HomeDataUiState homeDataUiState, HomeDataUiState homeDataUiState2, HomeViewModel homeViewModel, Context context) {
        this.kind = 0;
        this.state = homeDataUiState;
        this.owner = homeDataUiState2;
        this.mediaStatus = homeViewModel;
        this.text = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                HomeDataUiState uiState = (HomeDataUiState) this.state;
                HomeDataUiState sectionsState = (HomeDataUiState) this.owner;
                HomeViewModel viewModel = (HomeViewModel) this.mediaStatus;
                Context context = (Context) this.text;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // The skip check applies only to kind 0, and kind 1 never reads p1. For kind 0,
                // flags with low bits 2 may skip the section.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Both HomeDataUiState values go to HomeSectionsContentLambda in the order
                    // captured, so uiState and sectionsState may be the same object or two
                    // different ones.
                    HomeScreenKt.HomeSection(0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(-697569154, true, new HomeSectionsContentLambda(uiState, sectionsState, viewModel, context), composer, 54), composer, 384, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.state;
                MediaStatus status = (MediaStatus) this.mediaStatus;
                String description = (String) this.text;
                Composer composer = (Composer) p0;
                // The caller's flags in p1 are not forwarded. updateChangedFlags(1) is used in
                // their place.
                MediaImageThumbnail.ImageThumbnail(modifier, this.owner, status, description, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
