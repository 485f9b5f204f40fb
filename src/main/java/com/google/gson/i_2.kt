package com.google.gson

typealias i_2 = JsonElement
