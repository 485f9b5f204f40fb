/*
 * Looks up a resource encoder by class from an ordered list of entries.
 */
package app.registry;

import app.options.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceEncoderRegistry {

    public final List<ResourceEncoderEntry<?>> encoders = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass){
        ResourceEncoder<Z> encoder = null;
        int size = encoders.size();
        // First match wins: entries are scanned in insertion order and the first whose class
        // equals or is a supertype of the requested class is returned, so a broad entry placed
        // early hides later, more specific ones. An empty list or no match yields null.
        for (int i = 0; i < size; i++){
            ResourceEncoderEntry<?> entry = encoders.get(i);
            if (entry.resourceClass.isAssignableFrom(resourceClass)){
                encoder = (ResourceEncoder<Z>) entry.encoder;
                break;
            }
        }

        return encoder;
    }

    public static final class ResourceEncoderEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public ResourceEncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }
    }
}
