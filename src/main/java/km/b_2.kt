package km

typealias b_2 = com.google.gson.annotations.JsonAdapter
