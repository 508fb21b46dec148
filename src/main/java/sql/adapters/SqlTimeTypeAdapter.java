package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

// Adapter for java.sql.Time
public final class SqlTimeTypeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory FACTORY = new TimeFactory();

    /**
     * 12-hour clock with an AM/PM marker. The pattern has no date fields, so the parsed result
     * takes its date part from the format's defaults.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeTypeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        // SimpleDateFormat keeps parse state between calls, so parsing and formatting both hold
        // this adapter's monitor.
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // Save original time zone
            try {
                java.util.Date parsedDate = format.parse(s); // Parse as java.util.Date
                return new Time(parsedDate.getTime()); // Convert to java.sql.Time
            } catch (ParseException e) {
                // Text that does not match the pattern fails as JsonSyntaxException, which carries
                // the input and its JSON path.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Time; at path " + in.getPreviousPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone); // Restore original time zone
            }
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        String timeFormat;
        synchronized (this) {
            timeFormat = format.format(value); // Ensure proper formatting
        }
        out.value(timeFormat); // Write the time as a string
    }

    private static final class TimeFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Any other type gets null so Gson falls through to later factories. Each match builds
            // a new adapter instance.
            return (TypeAdapter<T>) (type.getRawType() == Time.class ? new SqlTimeTypeAdapter() : null);
        }
    }
}
