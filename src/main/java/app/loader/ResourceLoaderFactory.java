/*
 * Uses Android Resources in two roles. As a transformer it wraps a resource in a DrawableResource.
 * As a loader factory it builds a ResourceFileLoader over the registry's
 * Uri-to-AssetFileDescriptor loader.
 */
package app.loader;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import app.cache.options.Options;

import app.resource.Resource;

import app.modelloader.LoaderFactory;
import app.modelloader.ModelLoader;
import app.modelloader.Registry;
import app.modelloader.ResourceFileLoader;

import app.drawable.DrawableResource;

public final class ResourceLoaderFactory implements ResourceTransformer, LoaderFactory {

    public final Resources resources;

    public ResourceLoaderFactory(Resources resources) {
        this.resources = resources;
    }

    @Override
    public Resource transform(Resource resource, Options options) {
        // A null resource comes back as null instead of being wrapped.
        return resource == null ? null : new DrawableResource(this.resources, resource);
    }

    @Override
    public ModelLoader buildLoader(Registry registry) {
        // The lookup runs on every build, so the result depends on what the registry holds at that
        // moment.
        ModelLoader loader = registry.find(Uri.class, AssetFileDescriptor.class);

        return new ResourceFileLoader(this.resources, loader);
    }
}
