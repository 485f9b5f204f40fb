package oo

typealias f_2 = retrofit2.http.GET
