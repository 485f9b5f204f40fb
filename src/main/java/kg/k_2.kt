package kg

typealias k_2 = com.google.android.exoplayer2.upstream.TransferListener
