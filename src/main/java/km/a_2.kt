package km

typealias a_2 = com.google.gson.annotations.Expose
