/*
 * Single-method contract that turns one resource into another, given options.
 */
package app.loader;

import app.cache.options.Options;

import app.resource.Resource;

public interface ResourceTransformer {
    Resource transform(Resource resource, Options options);
}
