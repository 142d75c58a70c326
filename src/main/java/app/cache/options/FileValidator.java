/*
 * Contract that decides whether a file is valid for given data and options.
 */
package app.cache.options;

import java.io.File;

public interface FileValidator {

  boolean isValid(
    Object data,
    File file,
    Options options);

}
