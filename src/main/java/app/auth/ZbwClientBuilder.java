/*
 * Api client builder whose b method takes the options object as a zbc and builds a zbw client from
 * it together with the context, looper, client settings and both connection callbacks.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbw;

public final class ZbwClientBuilder extends Api.AbstractClientBuilder {
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object object, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Throws ClassCastException if the options are not a zbc. This builder is the one of its
        // kind here that passes the options on to the client.
        zbc apiOptions = (zbc) object;
        return new zbw(context, looper, apiOptions, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
