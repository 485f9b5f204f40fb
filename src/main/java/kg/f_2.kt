package kg

typealias f_2 = com.google.android.exoplayer2.upstream.DataSpec
