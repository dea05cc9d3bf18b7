/*
 * Probes whether java.sql.Date can be loaded, publishes the result in SQL_SUPPORTED, and only then
 * fills the static factory fields. When java.sql is present, DATE_FACTORY and TIMESTAMP_FACTORY
 * rebuild a parsed java.util.Date as the SQL type with the same milliseconds, and the three
 * adapter factories point at the ones in this package. When it is missing, every factory field is
 * null, so callers must check SQL_SUPPORTED or test for null before using them.
 */
package app.gson.sql;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public final class SqlTypeAdapters {
    public static TypeAdapterFactory SQL_DATE_ADAPTER_FACTORY;
    public static TypeAdapterFactory SQL_TIMESTAMP_ADAPTER_FACTORY;
    public static TypeAdapterFactory SQL_TIME_ADAPTER_FACTORY;
    public static DefaultDateTypeAdapter.DateType DATE_FACTORY;
    public static DefaultDateTypeAdapter.DateType TIMESTAMP_FACTORY;
    public static final boolean SQL_SUPPORTED;

    static {
        boolean z = false;
        // java.sql may be missing on some platforms
        try {
            // Loading the class by name means nothing in this branch depends on java.sql unless
            // the class exists. A ClassNotFoundException leaves z false.
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
        }
        SQL_SUPPORTED = z;
        if (z) {
            DATE_FACTORY = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date) {
                    // For example, a parsed date of 1700000000000 ms becomes a java.sql.Date
                    // holding the same 1700000000000 ms.
                    return new Date(date.getTime());
                }
            };
            TIMESTAMP_FACTORY = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date) {
                    return new Timestamp(date.getTime());
                }
            };
            SQL_DATE_ADAPTER_FACTORY = SqlDateTypeAdapter.FACTORY;
            SQL_TIME_ADAPTER_FACTORY = SqlTimeTypeAdapter.FACTORY;
            SQL_TIMESTAMP_ADAPTER_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
        // Each field is assigned on both branches.
        DATE_FACTORY = null;
        TIMESTAMP_FACTORY = null;
        SQL_DATE_ADAPTER_FACTORY = null;
        SQL_TIME_ADAPTER_FACTORY = null;
        SQL_TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }
}
