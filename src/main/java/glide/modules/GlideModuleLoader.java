/*
 * Creates a module from a class name by reflection, using its no-argument constructor, and checks
 * that it implements LegacyGlideModule. Each failure becomes an unchecked exception: an unknown
 * class name gives IllegalArgumentException, and any construction failure gives a RuntimeException
 * from throwInstantiationError.
 */
package glide.modules;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {
    public final Context context;

    public GlideModuleLoader(Context context) {
        this.context = context;
    }

    public static LegacyGlideModule parseModule(String className) {
        final Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module = null;
        try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, but
            // newInstance still fails with IllegalAccessException if that constructor is not
            // accessible.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            module = constructor.newInstance();
        } catch (InstantiationException e) {
            throwInstantiationError(clazz, e);
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
        }

        // module cannot be null here because every catch throws, so this check only rejects
        // classes that build but don't implement the interface.
        if (!(module instanceof LegacyGlideModule)) {
            throw new RuntimeException(
                    Strings.concat("Expected instanceof GlideModule, but found: ", module));
        }

        return (LegacyGlideModule) module;
    }

    // Always throws.
    public static void throwInstantiationError(Class<?> clazz, Exception e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
