/*
 * Reflection helpers that look up a class by name, look up a method by name and parameter types,
 * and invoke a method, each turning failures into null instead of throwing. Each first returns
 * null when s4.a_2.b is true for this class, and passes unexpected throwables to s4.a_2.a.
 */
package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    @JvmStatic
    fun findClass(name: String): Class<*>? {
        if (s4.a_2.b(ReflectionUtils::class.java)) return null
        return try {
            Class.forName(name)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            s4.a_2.a(e, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (s4.a_2.b(ReflectionUtils::class.java)) return null
        return try {
            // getMethod finds only public methods, inherited ones included.
            clazz.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            s4.a_2.a(e, ReflectionUtils::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        obj: Any?,
        vararg args: Any?,
    ): Any? {
        if (s4.a_2.b(ReflectionUtils::class.java)) return null
        return try {
            // cast throws ClassCastException when obj is not an instance of clazz, and the outer
            // catch turns that into null. A null obj passes through unchanged, as a static method
            // needs.
            val clazzInstance = if (obj != null) clazz.cast(obj) else obj
            try {
                method.invoke(clazzInstance, *args)
            } catch (e: IllegalAccessException) {
                null
            } catch (e: InvocationTargetException) {
                null
            }
        } catch (e: Throwable) {
            s4.a_2.a(e, ReflectionUtils::class.java)
            null
        }
    }
}
