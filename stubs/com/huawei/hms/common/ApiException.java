/* Stand-in for Huawei HMS base SDK (not served by Maven Central): the error its API calls fail with. */
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) { super(message); }
}
