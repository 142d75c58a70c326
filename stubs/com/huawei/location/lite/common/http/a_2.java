// Stand-in for Huawei HMS location kit's HTTP configuration (not served by Maven Central): its
// interceptors (a), the built client (c) and the shared connection pool (d).
package com.huawei.location.lite.common.http;

import java.util.List;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;

public class a_2 {
    public static final ConnectionPool d = new ConnectionPool();
    public List<Interceptor> a;
    public httpclient.HttpClient c;
}
