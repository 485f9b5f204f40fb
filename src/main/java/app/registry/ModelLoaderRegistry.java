/*
 * Keeps model loader entries grouped under a model class name string, with a separate list
 * recording names in first-registration order. getOrCreateEntries registers a name and returns its
 * live entry list, which callers add to directly. getDataClasses walks every group in that order
 * and collects the distinct data classes of entries matching a requested model and data class.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {

    public final List<String> modelClasses = new ArrayList<>();
    public final Map<String, List<ModelLoaderEntry<?,?>>> modelClassLoaders = new HashMap<>();

    public static class ModelLoaderEntry<T, R> {
        public final com.bumptech.glide.load.b_2<T,R> loader;
        public final Class<T> modelClass;
        public final Class<R> dataClass;

        public ModelLoaderEntry(Class<T> modelClass,
                                Class<R> dataClass,
                                com.bumptech.glide.load.b_2<T, R> loader) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.loader = loader;
        }

        /**
         * The entry's model class must be a supertype of the requested model, while the requested
         * data class must be a supertype of the entry's. Example: an entry for Object to String
         * handles a request of (String, CharSequence).
         */
        public boolean handles(Class<?> modelClass, Class<?> dataClass){
            return this.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(this.dataClass);
        }
    }

    public final synchronized List<ModelLoaderEntry<?,?>> getOrCreateEntries(String modelClass) {
        // The contains check keeps each name once, so the order list reflects first registration
        // only.
        if (!modelClasses.contains(modelClass)) {
            modelClasses.add(modelClass);
        }
        List<ModelLoaderEntry<?,?>> entries = modelClassLoaders.get(modelClass);
        if (entries == null) {
            entries = new ArrayList<>();
            modelClassLoaders.put(modelClass, entries);
        }
        return entries;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T,R> List<Class<R>> getDataClasses(Class<T> modelClass, Class<R> dataClass) {
        List<Class<R>> classes = new ArrayList<Class<R>>();
        for (String modelClazz : modelClasses){
            List<ModelLoaderEntry<?,?>> entries = modelClassLoaders.get(modelClazz);
            if (entries == null) {
                continue;
            }

            for (ModelLoaderEntry<?,?> entry : entries){
                // Duplicates are dropped by equality, so results follow name order, then entry
                // order within each group; no match gives an empty list.
                if (entry.handles(modelClass, dataClass) && !classes.contains(entry.dataClass)){
                    classes.add((Class<R>) entry.dataClass);
                }
            }
        }

        return classes;
    }
}
