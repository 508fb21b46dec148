package app.academy.ui;

import kotlin.Unit;
import academy3.AcademySection;
import academy3.AcademyShortsSectionItem;

import app.onboarding.ui.AppUtils;

import function.Function4;


import kotlin.jvm.functions.Function0;

public final class ListItemIndexAction implements Function0 {

    public final Function4 callback;
    public final AcademyShortsSectionItem item;
    public final AcademySection list;

    public ListItemIndexAction(Function4 callback, AcademyShortsSectionItem item, AcademySection list) {
        this.callback = callback;
        this.item = item;
        this.list = list;
    }

    public Object invoke() {
        // With a null callback the action does nothing.
        if (callback != null) {
            // The index is the item's position in the section's list, or -1 if it is not there.
            callback.invoke(item.seriesId, item.id5, AppUtils.unboxInt(list.items != null ? list.items.indexOf(item) : null), this.list);
        }
        return Unit.INSTANCE;
    }
}
