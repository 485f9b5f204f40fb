package androidx.appcompat.app

typealias f_2 = AlertDialog
