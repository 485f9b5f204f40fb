/*
 * One comparator class whose fixed kind picks among three orderings, exposed as three shared
 * instances. Instrument data is ordered by its own comparison method, picker items by a float
 * field, and crash report entries by the natural order of the value each returns.
 */
package app.comparators;

import com.facebook.internal.instrument.InstrumentData;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import dk.g_2;

import java.util.Comparator;

import mg.o_2;

public final class OrderedComparator implements Comparator {
    public static final OrderedComparator INSTRUMENT_ORDER = new OrderedComparator(0);
    public static final OrderedComparator FLOAT_ORDER = new OrderedComparator(1);
    public static final OrderedComparator REPORT_ORDER = new OrderedComparator(2);
    public final int kind;

    public OrderedComparator(int n) {
        this.kind = n;
    }

    @Override
    public final int compare(Object t, Object t2) {
        // Kinds 0 and 1 return inside the switch, and every other kind, including 2, falls through
        // to the report comparison below.
        switch (this.kind) {
            case 0: {
                InstrumentData first = (InstrumentData)t;
                InstrumentData second = (InstrumentData)t2;
                g_2.l(second, "o2");
                return first.a(second);
            }
            case 1: {
                o_2.b_2 first = (o_2.b_2)t;
                o_2.b_2 second = (o_2.b_2)t2;
                return Float.compare(first.c, second.c);
            }
        }
        CrashlyticsReport.c_2 first = (CrashlyticsReport.c_2)t;
        CrashlyticsReport.c_2 second = (CrashlyticsReport.c_2)t2;
        return first.a().compareTo(second.a());
    }
}
