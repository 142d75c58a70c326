/*
 * A FileValidator that also reports a weight derived from default options.
 */
package app.cache.options;

public interface FileValidatorWithSize extends FileValidator {

  int getWeight(Options defaultOptions);

}
