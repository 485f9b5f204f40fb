/*
 * Collects int arrays of attribute resource ids for reading styled attributes. The first block
 * points at the app's generated R.styleable arrays, while ATTRS_01 to ATTRS_38 spell their ids out
 * as literals. A reader passes one array to a styled-attributes lookup and then reads the results
 * by position, so each entry's index in its array is the key it is read with. Reordering,
 * inserting or removing an entry shifts every later index in that array.
 */
package com.elnenor.uikit;

// Attribute id arrays used to read styled attributes.
public final class StyleableAttrIds {

    /** Attributes of ShimmerView; index 5 is the layout shown under the shimmer. */
    public static final int[] SHIMMER_LAYOUT = com.elnenor.fitsosports.R.styleable.ShimmerLayout;

    /**
     * Assigned by reference, these fields are the same array objects as their R.styleable sources,
     * not copies, so writing into an element changes it for every reader under either name.
     */
    public static final int[] ZIconFontTextView = com.elnenor.fitsosports.R.styleable.ZIconFontTextView;
    public static final int[] RATING_ITEM_V2 = com.elnenor.fitsosports.R.styleable.RatingItem;
    public static final int[] BASE_CIRCLE_INDICATOR = com.elnenor.fitsosports.R.styleable.BaseCircleIndicator;
    public static final int[] NITRO_OVERLAY_ATTRS = com.elnenor.fitsosports.R.styleable.NitroOverlay;
    public static final int[] SHIMMER_CHILD_VIEW = com.elnenor.fitsosports.R.styleable.ShimmerChildView;
    public static final int[] TRUNCATED_TEXT_VIEW = com.elnenor.fitsosports.R.styleable.ZTruncatedTextView;
    public static final int[] VSEARCH_BAR = com.elnenor.fitsosports.R.styleable.VSearchBar;
    public static final int[] ZBASE_TEXT_VIEW = com.elnenor.fitsosports.R.styleable.ZBaseTextView;
    public static final int[] ZStarRatingBar = com.elnenor.fitsosports.R.styleable.ZStarRatingBar;
    public static final int[] ZTOOLBAR = com.elnenor.fitsosports.R.styleable.ZToolBar;
    public static final int[] Z_STEPPER = com.elnenor.fitsosports.R.styleable.ZStepper;

    /**
     * Every literal array in this class is in ascending numeric order; new ids should keep that
     * order. ATTRS_01 has ten entries, so valid result indexes run from 0 to 9.
     */
    public static final int[] ATTRS_01 = {
            2130968800,
            2130968801,
            2130968802,
            2130968803,
            2130968804,
            2130968805,
            2130968806,
            2130968807,
            2130968808,
            2130968809
    };

    public static final int[] ATTRS_02 = {
            2130969036,
            2130969037,
            2130969038,
            2130969039
    };

    public static final int[] ATTRS_03 = {
            2130968979,
            2130969197,
            2130969266,
            2130969384,
            2130969479,
            2130969568,
            2130970071
    };

    public static final int[] ATTRS_04 = {
            2130969358,
            2130969366,
            2130969372
    };

    public static final int[] ATTRS_05 = {
            2130968779,
            2130969758
    };

    public static final int[] ATTRS_06 = {
            2130969553,
            2130969574
    };

    public static final int[] ATTRS_07 = {
            2130969209,
            2130969376,
            2130969551,
            2130969552,
            2130970145
    };

    public static final int[] ATTRS_08 = {
            2130969241,
            2130969242,
            2130969379,
            2130969550,
            2130969706
    };

    public static final int[] ATTRS_09 = {
            2130969554,
            2130969555,
            2130969556,
            2130969557,
            2130969558
    };

    /**
     * Fourteen entries, so a reader may use indexes 0 to 13; the last twelve ids form one
     * consecutive run.
     */
    public static final int[] ATTRS_10 = {
            2130968974,
            2130969232,
            2130969599,
            2130969600,
            2130969601,
            2130969602,
            2130969603,
            2130969604,
            2130969605,
            2130969606,
            2130969607,
            2130969608,
            2130969609,
            2130969610
    };

    public static final int[] ATTRS_11 = {
            2130968813,
            2130969062,
            2130969678,
            2130969796,
            2130969809
    };

    public static final int[] ATTRS_12 = {
            2130968980,
            2130969106
    };

    public static final int[] ATTRS_13 = {
            2130968983,
            2130969108
    };

    public static final int[] ATTRS_14 = {
            2130969641,
            2130969651
    };

    public static final int[] ATTRS_15 = {
            2130968964,
            2130968968,
            2130968972,
            2130969642,
            2130969643,
            2130969644,
            2130969786,
            2130969790
    };

    public static final int[] ATTRS_16 = {
            2130968690,
            2130969723
    };

    public static final int[] ATTRS_17 = {
            2130969715,
            2130969716,
            2130969717,
            2130969721,
            2130969729,
            2130969734,
            2130969735,
            2130969739
    };

    /**
     * Single-entry arrays like this one, ATTRS_19, ATTRS_23, ATTRS_28, ATTRS_32 and ATTRS_34 allow
     * only index 0.
     */
    public static final int[] ATTRS_18 = {
            2130970079
    };

    public static final int[] ATTRS_19 = {
            2130970112
    };

    public static final int[] ATTRS_20 = {
            2130968945,
            2130970108,
            2130970109,
            2130970110,
            2130970111
    };

    public static final int[] ATTRS_21 = {
            2130968616,
            2130968617,
            2130968618,
            2130969424,
            2130969425,
            2130969426
    };

    public static final int[] ATTRS_22 = {
            2130969210,
            2130969211
    };

    public static final int[] ATTRS_23 = {
            2130969224
    };

    public static final int[] ATTRS_24 = {
            2130968689,
            2130968966,
            2130968969,
            2130968970,
            2130968993,
            2130969787,
            2130969788
    };

    public static final int[] ATTRS_25 = {
            2130969873,
            2130969874
    };

    public static final int[] ATTRS_26 = {
            2130970125,
            2130970126,
            2130970127,
            2130970128,
            2130970129,
            2130970130,
            2130970131,
            2130970132
    };

    public static final int[] ATTRS_27 = {
            2130970133,
            2130970134,
            2130970135
    };

    public static final int[] ATTRS_28 = {
            2130968642
    };

    public static final int[] ATTRS_29 = {
            2130969164,
            2130969239,
            2130969240,
            2130969243,
            2130969244,
            2130969704,
            2130969705,
            2130969797,
            2130970141,
            2130970142
    };

    /**
     * One id can sit in several arrays at different positions: 2130970052 is index 5 here and
     * index 10 in ATTRS_36, so a reader must use the index from the array it actually passed.
     */
    public static final int[] ATTRS_30 = {
            16842981,
            2130969054,
            2130969107,
            2130969645,
            2130969789,
            2130970052
    };

    public static final int[] ATTRS_31 = {
            2130969814,
            2130969815
    };

    public static final int[] ATTRS_32 = {
            2130969813
    };

    public static final int[] ATTRS_33 = {
            2130968627,
            2130968735,
            2130969052,
            2130970106,
            2130970107
    };

    public static final int[] ATTRS_34 = {
            2130969945
    };

    /**
     * The longest array in the class, with eighteen entries and indexes 0 to 17.
     */
    public static final int[] ATTRS_35 = {
            16843840,
            2130969968,
            2130969969,
            2130969970,
            2130969971,
            2130969972,
            2130969973,
            2130969974,
            2130969975,
            2130969976,
            2130969977,
            2130969978,
            2130969979,
            2130969980,
            2130969981,
            2130969982,
            2130969983,
            2130969984
    };

    public static final int[] ATTRS_36 = {
            2130968614,
            2130969029,
            2130969110,
            2130969375,
            2130969377,
            2130969378,
            2130969696,
            2130970003,
            2130970009,
            2130970010,
            2130970052
    };

    public static final int[] ATTRS_37 = {
            2130970035,
            2130970036
    };

    public static final int[] ATTRS_38 = {
            2130968986,
            2130969875,
            2130969876,
            2130970040,
            2130970041
    };

}
