/*
 * Keeps a list of loader entries and works out which model classes lead from a data class to a
 * target class. getHandlers is synchronized on the registry. The entries list is public and is not
 * guarded when changed from outside.
 */
package app.loader;

import java.util.ArrayList;
import java.util.Iterator;

public final class LoaderRegistry {

    public final ArrayList entries;

    /**
     * Both branches create an empty list, so kind does not change the result.
     */
    public LoaderRegistry(int kind) {
        switch (kind) {
            case 1:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public synchronized ArrayList getHandlers(Class fromClass, Class toClass) {
        ArrayList result = new ArrayList();
        // If fromClass is already a toClass, the result is just toClass and entries are not read.
        // For example, ArrayList to List gives [List].
        if (toClass.isAssignableFrom(fromClass)) {
            result.add(toClass);
            return result;
        } else {
            Iterator iterator = this.entries.iterator();

            // Collects each entry's modelClass, in entry order and without duplicates, when its
            // dataClass accepts fromClass and its modelClass is a toClass. If no entry matches,
            // the result is an empty list.
            while(true) {
                while(true) {
                    LoaderEntry entry;
                    do {
                        do {
                            if (!iterator.hasNext()) {
                                return result;
                            }

                            entry = (LoaderEntry)iterator.next();
                        } while(!entry.dataClass.isAssignableFrom(fromClass));
                    } while(!toClass.isAssignableFrom(entry.modelClass));

                    if (!result.contains(entry.modelClass)) {
                        result.add(entry.modelClass);
                    }
                }
            }
        }
    }
}
