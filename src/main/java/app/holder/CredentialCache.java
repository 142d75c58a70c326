/*
 * Holds one process-wide concurrent map, shared through a public static field.
 */
package app.holder;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CredentialCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
