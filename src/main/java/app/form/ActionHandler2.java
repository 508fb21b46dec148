/*
 * Packs four unrelated single-argument callbacks into one Function1 class, picked by the integer
 * type fixed at construction and read by the switch in invoke. Type 0 forwards a consent key to a
 * two-argument callback. Type 1 fills a context menu builder from text context menu data. Type 2
 * records a checkbox result after releasing a bottom sheet. Any other type steps a scroll
 * animation and cancels it when the scroll is not fully consumed. Inputs sit in three untyped
 * slots, so the slot order a constructor sets must match the casts in the matching case.
 */
package app.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.contextmenu.StreaksContentLambda;
import app.contextmenu.DrawableIconContent;
import app.contextmenu.LeadingIconContent;
import app.contextmenu.RemoteActionLambda;
import app.contextmenu.RemoteActionIconContent;
import app.program.ui.BadgeStreakLambda;
import app.serialization.ActionRunner;
import app.reminders2.MultiActionRunner;
import app.callbacks2.LambdaDispatcher;
import app.consent.model.Consent;
import app.ui.composables.CustomCheckBoxKt;
import app.ui.composables.CustomClickableTextState;
import app.hub.ScreenHelpersKt;
import composable.ComposableLambdaImpl;
import contextmenu.ContextMenuDivider;
import contextmenu.ContextMenuHandle;
import contextmenu.KeyedItem;
import contextmenu.TextContextMenuData;
import contextmenu.TextContextMenuItem;
import contextmenu.TextContextMenuRemoteActionItem;
import menu.MenuEntries;
import menu.MenuItemsBuilder;
import scroll.ScrollAnimationNode;
import scroll.ScrollDeltaConsumer;
import scroll.ScrollLogic;
import scroll.ScrollParams;
import sheet.BottomSheetState;
import tasks.CancellableTask;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.textclassifier.TextClassification;

import com.talratix.guarda.enrollment.ui.step.demographics.DemographicsQuestionsIds;

import java.util.Collection;
import java.util.List;

import function.Function1;

public final class ActionHandler2 implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 and 2 falls through to the scroll
     * branch.
     */
    public final int type;
    /**
     * The meaning of first, second and third depends on type; an object of the wrong class in a
     * slot fails with a ClassCastException when invoke casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the caller picks the type and must pass objects in the order that
     * branch casts them, e.g. type 0 takes a Function2, a String and a Consent, and type 1 takes
     * TextContextMenuData, a Context and a ContextMenuHandle.
     */
    public ActionHandler2(Object obj, Object obj2, Object obj3, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Builds the type 2 checkbox handler: the callback goes into first while the sheet and text
     * state fill second and third, which is the order case 2 reads them.
     */
    public ActionHandler2(BottomSheetState bottomSheetState, CustomClickableTextState customClickableTextState, Function2 function2) {
        this.type = 2;
        this.second = bottomSheetState;
        this.third = customClickableTextState;
        this.first = function2;
    }

    /**
     * Builds the scroll handler with type 3, which invoke handles in its default branch; only the
     * node, the task and the consumer are kept.
     */
    public ActionHandler2(ScrollAnimationNode scrollAnimationNode, ScrollParams scrollParams, CancellableTask cancellableTask, ScrollDeltaConsumer scrollDeltaConsumer) {
        this.type = 3;
        this.first = scrollAnimationNode;
        this.second = cancellableTask;
        this.third = scrollDeltaConsumer;
    }

    @Override
    public final Object invoke(Object obj) {
        Object checkBoxData;
        switch (this.type) {
            case 0:
                Function2 function2 = (Function2) this.first;
                String str = (String) this.second;
                Consent consent = (Consent) this.third;
                ((Boolean) obj).booleanValue();
                // Sends the stored string together with the consent's key.
                function2.invoke(str, consent.getKey());
                return Unit.INSTANCE;
            case 1:
                TextContextMenuData textContextMenuData = (TextContextMenuData) this.first;
                Context context = (Context) this.second;
                ContextMenuHandle contextMenuHandle = (ContextMenuHandle) this.third;
                MenuItemsBuilder menuBuilder = (MenuItemsBuilder) obj;
                // Walks the components in list order so menu entries keep the order of the data;
                // each is matched by its runtime class, and any other kind adds nothing.
                int size = ((Collection) textContextMenuData.components).size();
                for (int i = 0; i < size; i++) {
                    KeyedItem keyedItem = (KeyedItem) ((List) textContextMenuData.components).get(i);
                    // Stays null when the item has no icon, so the entry is added without a
                    // leading icon.
                    ComposableLambdaImpl composableLambdaImpl = null;
                    if (keyedItem instanceof TextContextMenuItem) {
                        TextContextMenuItem textContextMenuItem = (TextContextMenuItem) keyedItem;
                        BadgeStreakLambda badgeStreakLambda = new BadgeStreakLambda(textContextMenuItem);
                        // A leadingIcon of 0 means no icon content is built for this item.
                        if (textContextMenuItem.leadingIcon != 0) {
                            composableLambdaImpl = new ComposableLambdaImpl(-1930700965, new LeadingIconContent(textContextMenuItem), true);
                        }
                        // The click action is a MultiActionRunner bound to this item and the menu
                        // handle.
                        MenuItemsBuilder.addItem(menuBuilder, badgeStreakLambda, composableLambdaImpl, new MultiActionRunner(2, textContextMenuItem, contextMenuHandle), 6);
                    } else if (keyedItem instanceof TextContextMenuRemoteActionItem) {
                        // Remote action items are handled only on API level 28 or higher and only
                        // when a context is present; otherwise they are skipped without adding an
                        // entry.
                        if (Build.VERSION.SDK_INT >= 28) {
                            TextContextMenuRemoteActionItem textContextMenuRemoteActionItem = (TextContextMenuRemoteActionItem) keyedItem;
                            if (context != null) {
                                int i3 = textContextMenuRemoteActionItem.index;
                                TextClassification textClassification = textContextMenuRemoteActionItem.textClassification;
                                // A negative index stands for the classification's own primary action
                                if (i3 < 0) {
                                    StreaksContentLambda streaksContentLambda = new StreaksContentLambda(textClassification, 0);
                                    Drawable icon = textClassification.getIcon();
                                    if (icon != null) {
                                        composableLambdaImpl = new ComposableLambdaImpl(-1123224187, new DrawableIconContent(icon), true);
                                    }
                                    MenuItemsBuilder.addItem(menuBuilder, streaksContentLambda, composableLambdaImpl, new ActionRunner(1, context, textClassification), 6);
                                } else {
                                    // A non-negative index selects an action from the
                                    // classification's action list; an index past the end of the
                                    // list makes get throw.
                                    RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(i3);
                                    // i4 is 1 only for the first action, e.g. index 0 gives 1 and
                                    // index 2 gives 0, so the first action always gets an icon and
                                    // later ones only when shouldShowIcon is true.
                                    int i4 = i3 == 0 ? 1 : 0;
                                    RemoteActionLambda remoteActionLambda = new RemoteActionLambda(remoteAction, 0);
                                    if (i4 != 0 || remoteAction.shouldShowIcon()) {
                                        composableLambdaImpl = new ComposableLambdaImpl(-1261173016, new RemoteActionIconContent(remoteAction), true);
                                    }
                                    MenuItemsBuilder.addItem(menuBuilder, remoteActionLambda, composableLambdaImpl, new LambdaDispatcher(remoteAction, 1), 6);
                                }
                            }
                        }
                    } else if (keyedItem instanceof ContextMenuDivider) {
                        // A divider adds the shared separator entry rather than a new item.
                        menuBuilder.items.add(MenuEntries.SEPARATOR);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                BottomSheetState bottomSheetState = (BottomSheetState) this.second;
                CustomClickableTextState customClickableTextState = (CustomClickableTextState) this.third;
                Function2 function22 = (Function2) this.first;
                // The sheet is released before the checkbox state changes and before the callback
                // runs.
                bottomSheetState.release(false);
                // The text state may be null; then no state is updated and the callback receives
                // null as its data.
                if (customClickableTextState != null) {
                    customClickableTextState.setChecked(booleanValue);
                }
                if (customClickableTextState != null) {
                    customClickableTextState.validate();
                }
                if (customClickableTextState != null) {
                    // Converts only after setChecked and validate, so the data sent reflects the
                    // new checked value and its validation result.
                    checkBoxData = CustomCheckBoxKt.toCheckBoxData(customClickableTextState);
                } else {
                    checkBoxData = null;
                }
                // Reports the result under the WHEEL_CONSENT question id.
                function22.invoke(DemographicsQuestionsIds.WHEEL_CONSENT, checkBoxData);
                return Unit.INSTANCE;
            default:
                ScrollAnimationNode scrollAnimationNode = (ScrollAnimationNode) this.first;
                CancellableTask cancellableTask = (CancellableTask) this.second;
                ScrollDeltaConsumer scrollDeltaConsumer = (ScrollDeltaConsumer) this.third;
                // The Float argument is the delta requested for this animation frame.
                float floatValue = ((Float) obj).floatValue();
                // Direction sign: a delta of 10 becomes -10 when positiveDirection is false, and
                // the consumed amount is multiplied by the same sign so both are compared in the
                // caller's direction.
                float f = scrollAnimationNode.positiveDirection ? 1.0f : -1.0f;
                float f2 = floatValue * f;
                ScrollLogic scrollLogic = scrollAnimationNode.scrollLogic;
                // Passes the signed delta through scrollLogic to an offset, lets the consumer
                // scroll by it, then turns the consumed offset back into a float in the caller's
                // direction.
                float g = scrollLogic.applyDirection(scrollLogic.toFloat(scrollDeltaConsumer.scrollBy(scrollLogic.toOffset(scrollLogic.reverseIfNeeded(f2))))) * f;
                // If less was consumed than requested, e.g. 4 of 10 because an edge was reached,
                // the animation task is cancelled with a message that carries both amounts.
                if (Math.abs(g) < Math.abs(floatValue)) {
                    cancellableTask.cancel(ScreenHelpersKt.wrapCancellation("Scroll animation cancelled because scroll was not consumed (" + g + " < " + floatValue + ")", null));
                }
                return Unit.INSTANCE;
        }
    }
}
