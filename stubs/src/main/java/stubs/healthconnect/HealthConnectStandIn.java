/*
 * Keeps in memory every record inserted and the permissions granted through grant, and answers
 * readRecords and aggregateGroupByDuration from a copy of those records. Both calls first require
 * the read permission, for steps in the case of aggregation. A page token is simply the list index
 * where the next page begins.
 */
package stubs.healthconnect;

import androidx.health.connect.client.HealthConnectClient;
import androidx.health.connect.client.PermissionController;
import androidx.health.connect.client.aggregate.AggregateMetric;
import androidx.health.connect.client.aggregate.AggregationResult;
import androidx.health.connect.client.aggregate.AggregationResultGroupedByDuration;
import androidx.health.connect.client.aggregate.AggregationResultGroupedByPeriod;
import androidx.health.connect.client.permission.HealthPermission;
import androidx.health.connect.client.records.IntervalRecord;
import androidx.health.connect.client.records.Record;
import androidx.health.connect.client.records.StepsRecord;
import androidx.health.connect.client.records.metadata.DataOrigin;
import androidx.health.connect.client.records.metadata.Metadata;
import androidx.health.connect.client.request.AggregateGroupByDurationRequest;
import androidx.health.connect.client.request.AggregateGroupByPeriodRequest;
import androidx.health.connect.client.request.AggregateRequest;
import androidx.health.connect.client.request.ChangesTokenRequest;
import androidx.health.connect.client.request.ReadRecordsRequest;
import androidx.health.connect.client.response.ChangesResponse;
import androidx.health.connect.client.response.InsertRecordsResponse;
import androidx.health.connect.client.response.ReadRecordResponse;
import androidx.health.connect.client.response.ReadRecordsResponse;
import androidx.health.connect.client.time.TimeRangeFilter;

import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for Health Connect, the device's host service of health records (not a library: a system service on
 * Android 14 and later), which can't run here. It keeps the records apps write, each with the app it came from, and
 * the permissions the member granted this app, and answers the client calls the app makes from them: reads by type,
 * time and origin, page by page, and step totals by time slice. A test puts it on the device as the "healthconnect"
 * service and hands it to the app as its client (Health Connect is then available), and grants permissions as the
 * member does in Health Connect's own screen.
 */
public final class HealthConnectStandIn implements HealthConnectClient {
    private final List<Record> records = new ArrayList<>();
    private final Set<String> granted = new LinkedHashSet<>();

    private final PermissionController permissions = new PermissionController() {
        @Override
        public Object getGrantedPermissions(Continuation<? super Set<String>> continuation) {
            synchronized (granted) {
                return new LinkedHashSet<>(granted);
            }
        }

        @Override
        public Object revokeAllPermissions(Continuation<? super Unit> continuation) {
            synchronized (granted) {
                granted.clear();
            }
            return Unit.INSTANCE;
        }
    };

    /** The member allows this app the given permissions in Health Connect's screen. */
    public void grant(Collection<String> permissions) {
        synchronized (granted) {
            granted.addAll(permissions);
        }
    }

    /** The metadata Health Connect gives a record that the app of packageName writes. */
    public static Metadata writtenBy(String packageName) {
        return new Metadata(Metadata.RECORDING_METHOD_ACTIVELY_RECORDED, UUID.randomUUID().toString(),
                new DataOrigin(packageName), Instant.now(), null, 0L, null);
    }

    @Override
    public PermissionController getPermissionController() {
        return permissions;
    }

    /**
     * Health Connect checks the write permission and gives each inserted record a new id. This
     * stub checks no permission and stores the record object as passed, returning its metadata id
     * or, when that is empty, a random one that the stored record never carries.
     */
    @Override
    public Object insertRecords(List<? extends Record> list, Continuation<? super InsertRecordsResponse> continuation) {
        List<String> ids = new ArrayList<>();
        synchronized (records) {
            for (Record record : list) {
                records.add(record);
                ids.add(record.getMetadata().getId().isEmpty() ? UUID.randomUUID().toString() : record.getMetadata().getId());
            }
        }
        return new InsertRecordsResponse(ids);
    }

    @Override
    public <T extends Record> Object readRecords(ReadRecordsRequest<T> request,
            Continuation<? super ReadRecordsResponse<T>> continuation) {
        checkGranted(request.getRecordType());
        List<T> found = new ArrayList<>();
        Class<T> type = JvmClassMappingKt.getJavaClass(request.getRecordType());
        for (Record record : snapshot()) {
            if (type.isInstance(record) && inRange(record, request.getTimeRangeFilter())
                    && fromOrigins(record, request.getDataOriginFilter())) {
                found.add(type.cast(record));
            }
        }
        found.sort((a, b) -> request.getAscendingOrder()
                ? startOf(a).compareTo(startOf(b)) : startOf(b).compareTo(startOf(a)));
        // The page token is where the next page starts.
        int from = request.getPageToken() == null ? 0 : Integer.parseInt(request.getPageToken());
        int to = Math.min(found.size(), from + request.getPageSize());
        return new ReadRecordsResponse<>(new ArrayList<>(found.subList(from, to)),
                to < found.size() ? String.valueOf(to) : null);
    }

    /** Step totals (StepsRecord.COUNT_TOTAL) of each slice that holds steps, by the records' start. */
    @Override
    public Object aggregateGroupByDuration(AggregateGroupByDurationRequest request,
            Continuation<? super List<AggregationResultGroupedByDuration>> continuation) {
        checkGranted(JvmClassMappingKt.getKotlinClass(StepsRecord.class));
        TimeRangeFilter range = request.getTimeRangeFilter$connect_client_release();
        Duration slice = request.getTimeRangeSlicer$connect_client_release();
        Set<DataOrigin> origins = request.getDataOriginFilter$connect_client_release();
        List<AggregationResultGroupedByDuration> buckets = new ArrayList<>();
        List<Record> kept = snapshot();
        Instant end = range.getEndTime() == null ? Instant.now() : range.getEndTime();
        for (Instant start = range.getStartTime(); start.isBefore(end); start = start.plus(slice)) {
            Instant sliceEnd = start.plus(slice).isAfter(end) ? end : start.plus(slice);
            long steps = 0;
            Set<DataOrigin> from = new LinkedHashSet<>();
            ZoneOffset offset = null;
            for (Record record : kept) {
                if (record instanceof StepsRecord && fromOrigins(record, origins)
                        && !startOf(record).isBefore(start) && startOf(record).isBefore(sliceEnd)) {
                    steps += ((StepsRecord) record).getCount();
                    from.add(record.getMetadata().getDataOrigin());
                    offset = ((StepsRecord) record).getStartZoneOffset();
                }
            }
            if (from.isEmpty()) continue;
            Map<String, Long> longs = new HashMap<>();
            for (AggregateMetric<?> metric : request.getMetrics$connect_client_release()) {
                // Only StepsRecord.COUNT_TOTAL gets a value in this stub, and any other requested
                // metric is left out of the result, whereas Health Connect computes each metric it
                // is asked for.
                if (metric == StepsRecord.COUNT_TOTAL) longs.put(metric.getMetricKey(), steps);
            }
            buckets.add(new AggregationResultGroupedByDuration(new AggregationResult(longs, Collections.emptyMap(), from),
                    start, sliceEnd, offset != null ? offset : ZoneOffset.UTC));
        }
        return buckets;
    }

    /** Health Connect refuses an app the records of a type it may not read. */
    private void checkGranted(KClass<? extends Record> type) {
        String permission = HealthPermission.getReadPermission(type);
        synchronized (granted) {
            if (!granted.contains(permission)) throw new SecurityException("Caller doesn't have " + permission);
        }
    }

    private List<Record> snapshot() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    private static Instant startOf(Record record) {
        return record instanceof IntervalRecord ? ((IntervalRecord) record).getStartTime() : timeOf(record);
    }

    private static Instant endOf(Record record) {
        return record instanceof IntervalRecord ? ((IntervalRecord) record).getEndTime() : timeOf(record);
    }

    /** An instant record's time (weight, height, resting heart rate...). */
    private static Instant timeOf(Record record) {
        try {
            return (Instant) record.getClass().getMethod("getTime").invoke(record);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no time on " + record, e);
        }
    }

    private static boolean inRange(Record record, TimeRangeFilter range) {
        return (range.getStartTime() == null || !startOf(record).isBefore(range.getStartTime()))
                && (range.getEndTime() == null || !endOf(record).isAfter(range.getEndTime()));
    }

    private static boolean fromOrigins(Record record, Set<DataOrigin> origins) {
        return origins.isEmpty() || origins.contains(record.getMetadata().getDataOrigin());
    }

    /**
     * Update, delete, single-record read, plain and period aggregation, and change tokens all
     * throw this in the stub, where Health Connect performs them.
     */
    private static UnsupportedOperationException notKept() {
        return new UnsupportedOperationException("not kept by the Health Connect stand-in");
    }

    @Override
    public Object updateRecords(List<? extends Record> list, Continuation<? super Unit> continuation) {
        throw notKept();
    }

    @Override
    public Object deleteRecords(KClass<? extends Record> type, List<String> ids, List<String> clientIds,
            Continuation<? super Unit> continuation) {
        throw notKept();
    }

    @Override
    public Object deleteRecords(KClass<? extends Record> type, TimeRangeFilter range, Continuation<? super Unit> continuation) {
        throw notKept();
    }

    @Override
    public <T extends Record> Object readRecord(KClass<T> type, String id,
            Continuation<? super ReadRecordResponse<T>> continuation) {
        throw notKept();
    }

    @Override
    public Object aggregate(AggregateRequest request, Continuation<? super AggregationResult> continuation) {
        throw notKept();
    }

    @Override
    public Object aggregateGroupByPeriod(AggregateGroupByPeriodRequest request,
            Continuation<? super List<AggregationResultGroupedByPeriod>> continuation) {
        throw notKept();
    }

    @Override
    public Object getChangesToken(ChangesTokenRequest request, Continuation<? super String> continuation) {
        throw notKept();
    }

    @Override
    public Object getChanges(String token, Continuation<? super ChangesResponse> continuation) {
        throw notKept();
    }
}
