/*
 * Declares one fetch operation that takes a continuation and returns an Object.
 */
package image.load;

import coroutine.Continuation2;

public interface Fetcher {
    Object fetch(Continuation2 continuation);
}
