package oo

typealias t_2 = retrofit2.http.Query
