package com.google.android.material.bottomsheet

typealias a_2 = BottomSheetDialog
