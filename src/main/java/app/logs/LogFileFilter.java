/*
 * Filters file names by a mode fixed at construction, and keeps two shared instances for modes 0
 * and 1. Mode 0 accepts names that fully match the regex ^anr_log_[0-9]+.json$, such as
 * anr_log_12.json. Every other mode accepts names that start with event and do not end with an
 * underscore. The File argument is never read.
 */
package app.logs;

import androidx.annotation.Nullable;

import dk.g_2;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.Regex;

import xk.d_2;

public final class LogFileFilter implements FilenameFilter {
    public static final LogFileFilter ANR_LOG_FILTER = new LogFileFilter(0);
    public static final LogFileFilter EVENT_FILTER = new LogFileFilter(1);
    public final int kind;

    public LogFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean accept(@Nullable File file, String name) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                g_2.l(name, "name");
                String pattern = String.format("^%s[0-9]+.json$", Arrays.copyOf(new Object[]{"anr_log_"}, 1));
                g_2.l(pattern, "java.lang.String.format(format, *args)");
                return (new Regex(pattern)).matches(name);
            default:
                Charset charset = d_2.g;
                // For example, event_7 passes, while event_ and log_event fail.
                return !name.startsWith("event") || name.endsWith("_") ? false : true;
        }
    }
}
