/*
 * Api client builder whose b method takes the options object as a zbh and builds a zbx client from
 * the context, looper, client settings and both connection callbacks.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.identity.zbh;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth_api.zbx;

public final class ZbxClientBuilder extends Api.AbstractClientBuilder {
    public final Api.Client b(Context context, Looper looper, ClientSettings clientSettings, Object object, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // Throws ClassCastException if the options are not a zbh; the zbx constructor below takes
        // no options argument.
        zbh apiOptions = (zbh) object;
        return new zbx(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
