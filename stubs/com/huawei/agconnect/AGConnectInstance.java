/* Stand-in for the Huawei AppGallery Connect SDK (not served by Maven Central): only the members the app calls. */
package com.huawei.agconnect;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** The SDK's entry point: set up once by initialize, then hands out one instance per service class. */
public final class AGConnectInstance {
    private static AGConnectInstance instance;
    private final Context context;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private AGConnectInstance(Context context) { this.context = context; }

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new AGConnectInstance(context.getApplicationContext());
    }

    public static AGConnectInstance getInstance() { return instance; }

    public Context getContext() { return context; }

    public synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
