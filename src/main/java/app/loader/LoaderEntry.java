/*
 * Record pairing a data class and a model class with the transformer for them; LoaderRegistry
 * matches entries on both classes.
 */
package app.loader;

public final class LoaderEntry {
    public final Class dataClass;
    public final Class modelClass;
    public final ResourceTransformer factory;

    public LoaderEntry(Class dataClass, Class modelClass, ResourceTransformer factory) {
        this.dataClass = dataClass;
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
