package sql.adapters;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Fields are set once in the static block. When java.sql is absent every factory stays null, so
 * callers must check SQL_TYPES_SUPPORTED before using one.
 */
public final class SqlTypesSupport {
    public static final boolean SQL_TYPES_SUPPORTED;

    private static final class DateMapper extends DefaultDateTypeAdapter.DateType {
        public DateMapper() {
            super(Date.class);
        }

        @Override
        public java.util.Date deserialize(java.util.Date value) {
            // The value is parsed as a plain java.util.Date, and its milliseconds are rewrapped as
            // the SQL type Gson asked for.
            return new Date(value.getTime());
        }
    }

    private static final class TimestampMapper extends DefaultDateTypeAdapter.DateType {
        public TimestampMapper() {
            super(Timestamp.class);
        }

        @Override
        public java.util.Date deserialize(java.util.Date value) {
            return new Timestamp(value.getTime());
        }
    }

    public static DefaultDateTypeAdapter.DateType SQL_DATE_FACTORY;

    public static DefaultDateTypeAdapter.DateType SQL_TIMESTAMP_FACTORY;

    public static TypeAdapterFactory DATE_ADAPTER_FACTORY;

    public static TypeAdapterFactory TIME_ADAPTER_FACTORY;

    public static TypeAdapterFactory TIMESTAMP_ADAPTER_FACTORY;

    static {
        boolean sqlTypesSupported;
        try {
            // Only the presence of the class is tested; ClassNotFoundException marks the SQL types
            // as unsupported.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException classNotFound) {
            sqlTypesSupported = false;
        }
        SQL_TYPES_SUPPORTED = sqlTypesSupported;

        if (SQL_TYPES_SUPPORTED) {
            SQL_DATE_FACTORY = new DateMapper();
            SQL_TIMESTAMP_FACTORY = new TimestampMapper();

            DATE_ADAPTER_FACTORY = SqlDateTypeAdapter.FACTORY;
            TIME_ADAPTER_FACTORY = SqlTimeTypeAdapter.FACTORY;
            TIMESTAMP_ADAPTER_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            SQL_DATE_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;

            DATE_ADAPTER_FACTORY = null;
            TIME_ADAPTER_FACTORY = null;
            TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }
}
