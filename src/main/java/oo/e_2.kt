package oo

typealias e_2 = retrofit2.http.FormUrlEncoded
