package okhttp3

typealias a0_2 = RequestBody
