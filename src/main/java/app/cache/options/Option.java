/*
 * A named option with a default value and a KeyUpdater that writes it into a disk cache digest.
 * Identity rests on the key alone, which lets Options use Option as a map key.
 */
package app.cache.options;

import android.text.TextUtils;

import app.util2.AppUtils;

public final class Option {

  public static final AppUtils DEFAULT_UPDATER = AppUtils.INSTANCE;

  public final String key;
  public final Object value;
  public final KeyUpdater updater;

  // Lazily filled with the key's bytes when a digest is first updated.
  public volatile byte[] keyBytes;

  public Option(
    String key,
    Object value,
    KeyUpdater updater) {
    // TextUtils.isEmpty treats null and "" alike, so both are rejected; equals and hashCode depend
    // on key being non-null.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }

    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  /**
   * Arguments come value first, then key, the reverse of the constructor, and DEFAULT_UPDATER is
   * filled in.
   */
  public static Option of(
    Object value,
    final String key) {
    return new Option(
      key,
      value,
      DEFAULT_UPDATER);
  }

  @Override
  public final boolean equals(
    Object o) {
    // Two Options with the same key are equal even if their default values or updaters differ.
    if (o instanceof Option) {
      Option other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Option{");
    sb.append("key='").append(key).append("'");
    return sb.append("}")
      .toString();
  }
}
