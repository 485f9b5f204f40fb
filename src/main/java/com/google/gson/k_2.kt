package com.google.gson

typealias k_2 = JsonObject
