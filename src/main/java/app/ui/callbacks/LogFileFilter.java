/*
 * Filters file names by one of three rules chosen by kind, and the dir argument is never read.
 * Kind 0 (NON_BUFFER) negates the same "buffer" helper call that BufferFileFilter.BUFFER returns.
 * Kind 1 matches numbered crash, shield and thread check JSON log names, and any other kind
 * matches numbered error log names.
 */
package app.ui.callbacks;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

import kotlin.text.Regex;

public final class LogFileFilter implements FilenameFilter {

    public static final LogFileFilter NON_BUFFER = new LogFileFilter(0);
    public static final LogFileFilter CRASH_OR_SHIELD = new LogFileFilter(1);
    public static final LogFileFilter ERROR_LOG = new LogFileFilter(2);

    // Selects which file name pattern is accepted.
    public final int kind;

    public LogFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File dir, String filename) {
        switch (kind) {
            case 0: {
                com.facebook.internal.c_2.a_2 unused = com.facebook.internal.c_2.a_2.a;
                dk.g_2.l(filename, "filename");
                return !kotlin.text.q_2.q(filename, "buffer", false, 2);
            }
            case 1: {
                dk.g_2.l(filename, "name");
                // The pattern becomes ^(crash_log_|shield_log_|thread_check_log_)[0-9]+.json$. So
                // crash_log_12.json and thread_check_log_3.json match, while crash_log_.json does
                // not, because at least one digit is required.
                String format = String.format("^(%s|%s|%s)[0-9]+.json$", Arrays.copyOf(new Object[]{"crash_log_", "shield_log_", "thread_check_log_"}, 3));
                dk.g_2.l(format, "java.lang.String.format(format, *args)");
                return new Regex(format).matches(filename);
            }
            default: {
                dk.g_2.l(filename, "name");
                // The pattern becomes ^error_log_[0-9]+.json$, so error_log_7.json is accepted and
                // error_log_7.txt is not.
                String format2 = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"error_log_"}, 1));
                dk.g_2.l(format2, "java.lang.String.format(format, *args)");
                return new Regex(format2).matches(filename);
            }
        }
    }
}
