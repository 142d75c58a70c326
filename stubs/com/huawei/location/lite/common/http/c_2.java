// Stand-in for Huawei HMS location kit's HTTP call (not served by Maven Central): a request paired
// with the configuration whose client sends it.
package com.huawei.location.lite.common.http;

import okhttp3.Request;

public class c_2 {
    public final Request request;
    public final a_2 config;

    public c_2(Request request, a_2 config) {
        this.request = request;
        this.config = config;
    }
}
