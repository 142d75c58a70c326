package app.device;

import java.util.List;

import helpers.ArrayHelper;

public abstract class ValidStatusCodes {

  /**
   * Holds 16 and 17 boxed as Integer, so contains() with a Long is false.
   */
  public static final List VALID_CODES = ArrayHelper.asList(new Integer[]{16, 17});

}
