/*
 * Implements the credential library's network capability on top of the HMS network kit. initConfig
 * needs context already set. It initialises the kit and builds a REST client whose connect and
 * call timeouts come from i and whose connection-failure retry count comes from j. It then hands a
 * PropertyRef service created from that client to b_2.A. Any setup failure becomes a
 * RemoteRestClient error with code 2001, rethrown unchecked.
 */
package app.holder;

import android.content.Context;
import android.support.v4.media.b_2;
import android.support.v4.media.session.f;

import errors.ErrorFactory;
import messages.ErrorMessages;

import com.huawei.hms.network.NetworkKit;
import com.huawei.hms.network.httpclient.HttpClient;
import com.huawei.hms.network.restclient.RestClient;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkCapability;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkRequest;
import com.huawei.wisesecurity.ucs.credential.outer.NetworkResponse;

public final class RemoteCredentialCapability implements NetworkCapability {

    /**
     * Must be set before initConfig, which passes it to NetworkKit.init.
     */
    public Context context;

    @Override
    public void initConfig(int i, int j) {
        try {
        /*
            hms network init
        */
            NetworkKit.init(context, new NetworkInitCallback());
            RestClient restClient = new RestClient.Builder()
                    .httpClient(new HttpClient.Builder()
                            .connectTimeout(i)
                            .callTimeout(i)
                            .retryTimeOnConnectionFailure(j)
                            .build())
                    .build();
            b_2.A(restClient.create(PropertyRef.class));
        } catch (Exception e) {
            // Builds the error text from the caught exception and a fixed label passed through
            // f.b.
            String message = ErrorMessages.appendMessage(e, f.b("RemoteRestClient init failed, "));
            // initConfig declares no exceptions, so sneakyThrow lets the created error escape. The
            // throw keyword marks this path as ending for the compiler.
            throw sneakyThrow(ErrorFactory.create("RemoteRestClient", message, new Object[0], 2001L, message));
        }
    }


    @Override
    public NetworkResponse get(NetworkRequest request) {
        NetworkResponse response = new NetworkResponse();
        request.getUrl();
        request.getHeaders();

        throw null;
    }

    @Override
    public NetworkResponse post(NetworkRequest request) {
        NetworkResponse response = new NetworkResponse();
        request.getUrl();
        request.getHeaders();
        request.getBody();

        throw null;
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the given throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
