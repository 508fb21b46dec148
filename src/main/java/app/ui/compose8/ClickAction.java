/*
 * Click callback that reads its three Object slots differently depending on kind. For kind 0 they
 * are two mutable states and a callback: the first state is set to false, the second is cleared to
 * null, and then the callback runs. For any other kind they are a five-argument function, an
 * unfinished content item and its section, and the item's fields are forwarded to the function. A
 * kind that does not match the slot contents fails with a ClassCastException.
 */
package app.ui.compose8;

import kotlin.Unit;
import app.ui.runtime.MutableState;


import function.Function5;

import kotlin.jvm.functions.Function0;

import academy3.AcademySection;

import academy3.AcademyUnfinishedContentItem;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Object visibleState;
    public final Object queryState;
    public final Object onDone;

    public ClickAction(Object mutableState, Object mutableState2, Object obj2, int i) {
        this.kind = i;
        this.visibleState = mutableState;
        this.queryState = mutableState2;
        this.onDone = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) this.visibleState;
                MutableState mutableState2 = (MutableState) this.queryState;
                Function0 function0 = (Function0) this.onDone;
                // Both states are reset before onDone runs, so the callback already sees the
                // cleared values.
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                function0.invoke();
                return Unit.INSTANCE;

            default:
                Function5 function5 = (Function5) this.visibleState;
                AcademyUnfinishedContentItem academyUnfinishedContentItem = (AcademyUnfinishedContentItem) this.queryState;
                AcademySection academySection = (AcademySection) this.onDone;
                Integer contentId = academyUnfinishedContentItem.contentId;
                String mediaType = academyUnfinishedContentItem.mediaType;
                // A null mediaType becomes an empty string. contentId, seriesId and durationViewed
                // pass through unchanged, and the section is inserted third.
                function5.invoke(contentId, mediaType == null ? "" : mediaType, academySection, academyUnfinishedContentItem.seriesId, academyUnfinishedContentItem.durationViewed);
                return Unit.INSTANCE;
        }
    }
}
