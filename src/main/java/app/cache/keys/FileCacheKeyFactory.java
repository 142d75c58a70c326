/*
 * Builds cache keys from File objects, using the path alone or the path plus its last-modified
 * time.
 */
package app.cache.keys;

import app.image.ImageTarget;

import java.io.File;

public final class FileCacheKeyFactory implements CacheKeyGenerator {

  public final boolean useLastModified;

  public FileCacheKeyFactory(boolean useLastModified) {
    this.useLastModified = useLastModified;
  }

  @Override
  public final String getCacheKey(Object key, final ImageTarget target) {
    // Throws ClassCastException for any key that is not a File.
    File file = (File) key;
    // For path /a/b.png with lastModified 1000 the key becomes "/a/b.png:1000", so editing the
    // file changes the key.
    return useLastModified ? (file.getPath() + ":" + file.lastModified()) : file.getPath();
  }
}
