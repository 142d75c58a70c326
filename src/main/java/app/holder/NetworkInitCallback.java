/*
 * A callback with no overrides, passed to NetworkKit.init during network setup.
 */
package app.holder;

import com.huawei.hms.network.NetworkKit;

public final class NetworkInitCallback extends NetworkKit.Callback {}
