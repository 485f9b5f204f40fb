/*
 * Builds four static Path objects once at class load, each in the static block right after its
 * field, and hands the same instances to every caller.
 */
package com.elnenor.uikit.utils.progressView;

import android.graphics.Path;

/**
 * The type Progress paths.
 */
public class ProgressPaths {

    /**
     * The constant wavePath.
     */
    public static final Path wavePath = new Path();
    static {
         // Every point has y 0, so this is a flat line; rCubicTo is relative, so it ends at -522.6
         // + 301.2173 + 420.9827 = 199.6.
         wavePath.moveTo(-522.6f, 0);
         wavePath.rCubicTo(48.89972f, 0.0f, 166.02657f, 0.0f, 301.2173f, 0.0f);
         wavePath.rCubicTo(197.58128f, 0.0f, 420.9827f, 0.0f, 420.9827f, 0.0f);
    }

    /**
     * The constant dotPath.
     */
    public static final Path dotPath = new Path();
    static {
        // One peak: y rises from 0.1 to about 0.83 at x 1, then falls back.
        dotPath.moveTo(0,0.1f);
        dotPath.lineTo(1,0.8268492f);
        dotPath.lineTo(2,0.1f);
    }

    /**
     * The constant secondWavePath.
     */
    public static final Path secondWavePath = new Path();
    static {
        // Also flat; the three relative segments end at about 422.6.
        secondWavePath.moveTo(-197.6f, 0);
        secondWavePath.rCubicTo(14.28182f,0f,  85.07782f,0f, 135.54689f,0f);
        secondWavePath.rCubicTo(54.26191f,0f,  90.42461f,0f, 168.24332f,0f);
        secondWavePath.rCubicTo(144.72154f,0f,  316.40982f,0f, 316.40982f,0f);
    }

    /**
     * The constant zigzagPath.
     */
    public static final Path zigzagPath = new Path();
    static {
        // y climbs twice, to about 0.57 and 0.91, before dropping to 0.1 at x 3.
        zigzagPath.moveTo(0,0.1f);
        zigzagPath.lineTo(1,0.5713795f);
        zigzagPath.lineTo(2,0.90995026f);
        zigzagPath.lineTo(3,0.1f);
    }
}
