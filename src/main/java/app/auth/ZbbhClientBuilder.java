/*
 * Api client builder whose b method takes the options object as a zbu and builds a zbbh client
 * from the context, looper, client settings and both connection callbacks.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbu;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbbh;

public final class ZbbhClientBuilder extends Api.AbstractClientBuilder {
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object object, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Throws ClassCastException if the options are not a zbu; the zbbh constructor below takes
        // no options argument.
        zbu apiOptions = (zbu) object;
        return new zbbh(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
