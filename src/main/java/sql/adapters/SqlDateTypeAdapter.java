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
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Gson adapter that reads and writes java.sql.Date as text with an abbreviated month name, the day
 * and a four-digit year.
 */
public final class SqlDateTypeAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new DateFactory();

    /**
     * SimpleDateFormat keeps parse state between calls, so every use below holds this adapter's
     * monitor.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateTypeAdapter() {
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        // A JSON null must be consumed so the reader advances; it maps to a null Date.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        synchronized (this) {
            TimeZone originalTimeZone = format.getTimeZone(); // Save the original time zone
            try {
                java.util.Date utilDate = format.parse(s); // Parse as java.util.Date
                return new Date(utilDate.getTime()); // Convert to java.sql.Date
            } catch (ParseException e) {
                // Text that does not match the pattern fails as JsonSyntaxException, which carries
                // the input and its JSON path.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
            } finally {
                format.setTimeZone(originalTimeZone); // Restore the original time zone
            }
        }
    }

    @Override
    public void write(JsonWriter out, Date date) throws IOException {
        if (date == null) {
            out.nullValue();
            return;
        }
        String dateFormat;
        synchronized (this) {
            dateFormat = format.format(date); // Ensure proper formatting
        }
        out.value(dateFormat); // Write the date as a string
    }

    private static final class DateFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Any other type gets null so Gson tries the next factory. Each matching request
            // builds a new adapter with its own format.
            return (TypeAdapter<T>) (type.getRawType() == Date.class ? new SqlDateTypeAdapter() : null);
        }
    }
}
