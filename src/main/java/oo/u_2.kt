package oo

typealias u_2 = retrofit2.http.QueryMap
