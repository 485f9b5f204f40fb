package oo

typealias y_2 = retrofit2.http.Url
