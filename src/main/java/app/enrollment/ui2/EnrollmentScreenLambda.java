/*
 * Holds every argument MoveHomeContent takes so the call can be replayed later as a Compose
 * content lambda. Compose calls invoke with a Composer and a changed mask. The lambda passes the
 * stored fields through unchanged, adds that Composer and the flags from updateChangedFlags(1),
 * and drops the second argument. The fields are final and set only in the constructor, so each
 * replay uses the same inputs. This class never reads the callbacks or values itself; only
 * MoveHomeContent does.
 */
package app.enrollment.ui2;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;


import androidx.lifecycle.B_2;

import com.talratix.guarda.domain.WeekDay;

import java.util.List;

import kotlin.jvm.functions.Function0;

import pending.actions.PendingActions;

import app.schedule.WeekOverview;

import goals.PriroVel;

import kickoff.UnlockKitCardConfig;

import app.kit2.RaltaRen;



public final class EnrollmentScreenLambda implements Function2 {
    public final String title;
    public final B_2 lifecycleOwner;
    public final boolean enabled;
    public final String subtitle;
    public final WeekOverview formData;
    public final WeekDay startDay;
    public final WeekDay endDay;
    public final int maxDays;
    public final String label;
    public final List options;
    public final boolean required;
    public final boolean readOnly;
    public final PendingActions validator;
    public final boolean showError;
    public final boolean loading;
    public final boolean expanded;
    public final boolean dismissible;
    public final int count;
    public final boolean checked;
    public final PriroVel theme;
    public final UnlockKitCardConfig metrics;
    public final RaltaRen analytics;
    /**
     * From here down the fields are callbacks, mostly Function0 with some Function1 and Function2.
     * Several share a type, so the compiler would not catch two of them swapped.
     */
    public final Function0 onSubmit;
    public final Function2 content;
    public final Function1 onChange;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function1 onSelect;
    public final Function2 header;
    public final Function0 onClear;
    public final Function0 onRetry;
    public final Function0 onSkip;
    public final Function1 onToggle;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onDone;
    public final Function0 onCancel;
    public final Function1 onValueChange;
    public final Function0 onHelp;

    /**
     * Copies each argument into its field one for one. The final int is accepted but not stored,
     * so it has no effect on the later call.
     */
    public EnrollmentScreenLambda(B_2 lifecycleOwner, boolean z, String str, String str2, WeekOverview weekOverview, WeekDay weekDay, WeekDay weekDay2, int i, String str3, List list, boolean z2, boolean z3, PendingActions pendingActions, boolean z4, boolean z5, boolean z6, boolean z7, int i2, boolean z8, PriroVel themeOrNull, UnlockKitCardConfig unlockKitCardConfig, RaltaRen raltaRen, Function0 function0, Function2 function2, Function1 function1, Function0 function02, Function0 function03, Function1 function12, Function2 function22, Function0 function04, Function0 function05, Function0 function06, Function1 function13, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function1 function14, Function0 function011, int i3) {
        this.lifecycleOwner = lifecycleOwner;
        this.enabled = z;
        this.title = str;
        this.subtitle = str2;
        this.formData = weekOverview;
        this.startDay = weekDay;
        this.endDay = weekDay2;
        this.maxDays = i;
        this.label = str3;
        this.options = list;
        this.required = z2;
        this.readOnly = z3;
        this.validator = pendingActions;
        this.showError = z4;
        this.loading = z5;
        this.expanded = z6;
        this.dismissible = z7;
        this.count = i2;
        this.checked = z8;
        this.theme = themeOrNull;
        this.metrics = unlockKitCardConfig;
        this.analytics = raltaRen;
        this.onSubmit = function0;
        this.content = function2;
        this.onChange = function1;
        this.onBack = function02;
        this.onNext = function03;
        this.onSelect = function12;
        this.header = function22;
        this.onClear = function04;
        this.onRetry = function05;
        this.onSkip = function06;
        this.onToggle = function13;
        this.onOpen = function07;
        this.onClose = function08;
        this.onDone = function09;
        this.onCancel = function010;
        this.onValueChange = function14;
        this.onHelp = function011;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Passes the fields in the same order the constructor received them, followed by the
        // Composer cast from the first argument. A change to MoveHomeContent's parameter order
        // must be matched here and in the constructor, because same-typed values such as the two
        // WeekDay fields or the many Function0 callbacks would silently go to the wrong
        // parameters.
        MoveHomeContentKt.MoveHomeContent(this.lifecycleOwner, this.enabled, this.title, this.subtitle, this.formData, this.startDay, this.endDay, this.maxDays, this.label, this.options, this.required, this.readOnly, this.validator, this.showError, this.loading, this.expanded, this.dismissible, this.count, this.checked, this.theme, this.metrics, this.analytics, this.onSubmit, this.content, this.onChange, this.onBack, this.onNext, this.onSelect, this.header, this.onClear, this.onRetry, this.onSkip, this.onToggle, this.onOpen, this.onClose, this.onDone, this.onCancel, this.onValueChange, this.onHelp, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
