package sql.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * Timestamp text uses whatever format Gson's java.util.Date adapter uses. Reading carries only
 * milliseconds, so nanoseconds below a millisecond are not restored.
 */
public final class SqlTimestampTypeAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TimestampFactory();

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampTypeAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in); // Read the `java.util.Date`
        // Null handling is left to the date adapter, and a null result stays null.
        return (date != null) ? new Timestamp(date.getTime()) : null; // Convert to `java.sql.Timestamp`
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        dateAdapter.write(out, value); // Write as a `java.util.Date`
    }

    private static final class TimestampFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == Timestamp.class) {
                // The lookup goes through Gson, so any java.util.Date adapter registered there
                // applies here too.
                TypeAdapter<Date> dateAdapter = (TypeAdapter<Date>) gson.getAdapter(TypeToken.get(Date.class));
                return (TypeAdapter<T>) new SqlTimestampTypeAdapter(dateAdapter);
            }
            return null;
        }
    }
}
