package nm

typealias a<T> = com.google.gson.reflect.TypeToken<T>
