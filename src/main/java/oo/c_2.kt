package oo

typealias c_2 = retrofit2.http.Field
