/*
 * Runs one of several deferred actions selected by the kind code, each reading its inputs from the
 * two Object fields. The actions are launching a coroutine, building log messages, forwarding to a
 * callback, locating a value in a composition's slot table, releasing a video player, and closing
 * a session details screen. Kind 4 does the most work: it scans the slot table for the second
 * object and returns the composition's current path extended with the slots leading to the match.
 * Any kind above 5 is treated as the close action.
 */
package app.layout2;

import kotlin.Unit;
import app.player4.VideoPlayerState;

import app.session.ui3.SessionDetailsBaseViewModel;

import com.talratix.audiomanager.AudioManager;

import com.talratix.guarda.dashboard.home.logic.sections.GetStartedSection2;

import function.Function1;

import slots.ComposerHolder;
import slots.SlotCollector;
import slots.SlotLocation;
import slots.SlotsResult;

import json.Json;

import pt.pelranor.algorithmsvision.exercise.machine.StateMachineListenerAdapter;
import pt.pelranor.algorithmsvision.movementevents.EndOfIncorrectMovementEvent;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;


import runtime.ComposerImpl;
import runtime.SlotReader;
import runtime.SlotTable;
import runtime.SlotTableKt;
import runtime.ValueHolder;

import strategies.EncodingStrategy;

import text.Strings;

import lists.EmptyList;
import lists.ListUtils;

import kotlin.jvm.functions.Function0;

import lambdas.ComposeLambda;

import java.util.ArrayList;
import java.util.List;

public final class ScopedAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ScopedAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    ComposeLambda lambda = (ComposeLambda) this.second;
                    // The ComposeLambda is wrapped in a ScopedJob and handed to the launcher with
                    // the given scope. invoke returns Unit and does not use any result of the
                    // launch.
                    CoroutineLauncher.launch(scope, null, null, new ScopedJob(lambda, null), 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StateMachineListenerAdapter adapter = (StateMachineListenerAdapter) this.first;
                    EndOfIncorrectMovementEvent event = (EndOfIncorrectMovementEvent) this.second;
                    Json json = adapter.json;
                    // The event is serialized with the adapter's Json instance and the event's
                    // companion serializer, so the message carries its encoded form.
                    return "handleEndOfIncorrectMovementEvent: "
                            .concat(json.encodeToString((EncodingStrategy) EndOfIncorrectMovementEvent.Companion.serializer(), event));
                }
            case 2:
                // Here first must be the event id string and second the pending audio event whose
                // tag ends the message.
                return Strings.concat("Discarding pending event: eventId=", (String) this.first, ", eventTag=",
                        ((AudioManager.PendingAudioEvent) this.second).eventTag);
            case 3:
                ((Function1) this.first).invoke((GetStartedSection2) this.second);
                return Unit.INSTANCE;
            case 4:
                {
                    ComposerImpl composition = ((ComposerHolder) this.first).composition;
                    SlotTable slotTable = composition.slotTable;
                    SlotReader reader = slotTable.openReader();
                    SlotLocation location = null;
                    // Both readers are closed in finally blocks, so an exception during the search
                    // or the collection does not leave a reader open.
                    try {
                        search:
                        for (int group = 0; group < slotTable.groupsSize; group++) {
                            if (reader.isNode(group) && matchesTarget(reader.node(group), this.second)) {
                                location = new SlotLocation(group, null);
                                break;
                            }
                            int[] groups = reader.groups;
                            int start = SlotTableKt.dataAnchor(groups, group);
                            int next = group + 1;
                            // The slot count is the value read from the groups array for the next
                            // group minus this group's data anchor. The last group uses the
                            // reader's slotsSize instead. For example, an anchor of 10 and a next
                            // value of 13 give slots 0 to 2.
                            int slotCount = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - start;
                            for (int slot = 0; slot < slotCount; slot++) {
                                // matchesTarget compares by identity, so an equal but distinct
                                // object is not found.
                                if (matchesTarget(reader.groupGet(group, slot), this.second)) {
                                    location = new SlotLocation(group, slot);
                                    break search;
                                }
                            }
                        }
                    } finally {
                        reader.close();
                    }
                    List list;
                    if (location != null) {
                        int group = location.group;
                        Integer slot = location.slot;
                        SlotReader pathReader = slotTable.openReader();
                        ArrayList slots;
                        try {
                            // A node match carries a null slot, and SlotCollector receives both
                            // the group and that slot.
                            slots = SlotCollector.collect(pathReader, group, slot);
                        } finally {
                            pathReader.close();
                        }
                        // The result is the composition's current path followed by the collected
                        // slots. When nothing matches, an empty list is wrapped instead.
                        list = ListUtils.plus(composition.currentPath(), slots);
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    return new SlotsResult(list);
                }
            case 5:
                {
                    Function0 function = (Function0) this.first;
                    VideoPlayerState playerState = (VideoPlayerState) this.second;
                    // The callback is optional, but the player is released in either case, after
                    // the callback has run.
                    if (function != null) {
                        function.invoke();
                    }
                    playerState.release();
                    return Unit.INSTANCE;
                }
            default:
                {
                    SessionDetailsBaseViewModel viewModel = (SessionDetailsBaseViewModel) this.first;
                    Function0 function = (Function0) this.second;
                    // Close is reported before the state is reset, and the caller's callback runs
                    // last.
                    viewModel.onCloseRequested();
                    viewModel.resetState();
                    function.invoke();
                    return Unit.INSTANCE;
                }
        }
    }

    // A slot matches when it is the target itself or a holder wrapping the target.
    private static boolean matchesTarget(Object slot, Object target) {
        if (slot == target) {
            return true;
        }
        ValueHolder holder = slot instanceof ValueHolder ? (ValueHolder) slot : null;
        // A slot that is not a ValueHolder contributes null, so it also matches a null target.
        return (holder != null ? holder.value : null) == target;
    }
}
