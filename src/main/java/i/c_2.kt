package i

typealias c_2 = androidx.appcompat.view.ContextThemeWrapper
