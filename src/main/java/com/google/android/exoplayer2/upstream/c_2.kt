package com.google.android.exoplayer2.upstream

typealias c_2 = DataSource
