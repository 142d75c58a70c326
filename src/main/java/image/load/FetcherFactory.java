/*
 * Builds a Fetcher for a data object and its ImageOptions.
 */
package image.load;

import app.image.ImageOptions;

public interface FetcherFactory {
    Fetcher createFetcher(Object data, ImageOptions options);
}
