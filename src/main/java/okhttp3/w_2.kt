package okhttp3

typealias w_2 = OkHttpClient
