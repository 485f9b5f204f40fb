package kg

typealias c_2 = com.google.android.exoplayer2.upstream.BandwidthMeter
