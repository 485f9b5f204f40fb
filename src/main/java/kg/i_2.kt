package kg

typealias i_2 = com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
