/*
 * A Glide Key that maps Option to value. It contributes each entry to the disk cache digest and
 * falls back to an option's default when no value is set.
 */
package app.cache.options;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;

public final class Options implements com.bumptech.glide.load.Key {
  public final ArrayMap<Option, Object> values = new ArrayMap<>(0);

  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Entries are digested in ArrayMap order, so the same entries in a different order can produce
    // different digests.
    for (int i = 0; i < values.size(); i++) {
      Option option = values.keyAt(i);
      Object value = values.valueAt(i);
      KeyUpdater updater = option.updater;
      // The key's bytes are encoded with the Key interface's CHARSET once and cached on the
      // Option, which all Options maps holding it share.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(CHARSET);
      }
      updater.updateDigest(option.keyBytes, value, messageDigest);
    }
  }

  public final Object getValue(Option option) {
    // containsKey is checked first, so a key stored with a null value returns null rather than
    // option.value.
    return values.containsKey(option) ? values.get(option) : option.value;
  }

  @Override
  public final boolean equals(
    Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return values.hashCode();
  }

  @Override
  public final String toString() {
    return "Options{" +
      "values=" +
      values +
      '}';
  }
}
