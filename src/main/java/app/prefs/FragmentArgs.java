package app.prefs;

import app.lazy.LazyFactory;
import app.lazy.LazyValue;

public abstract class FragmentArgs {

    /**
     * Built during class initialization from ArgumentKeyProvider index 0, which reads this field
     * back.
     */
    public static final LazyValue argumentProvider = LazyFactory.create(new ArgumentKeyProvider(0));
}
