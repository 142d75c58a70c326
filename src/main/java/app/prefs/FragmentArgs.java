/*
 * Holds one lazy value, produced by ArgumentKeyProvider case 0 on first access.
 */
package app.prefs;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class FragmentArgs {

    public static final Lazy argumentProvider = LazyKt.lazy(new ArgumentKeyProvider(0));
}
