/*
 * Contract for feeding an identifier and a value into a MessageDigest.
 */
package app.cache.options;

import java.security.MessageDigest;

public interface KeyUpdater {

  void updateDigest(byte[] identifier, Object value, MessageDigest messageDigest);

}
