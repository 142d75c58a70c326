// Stand-in for Huawei HMS location kit's Sdm (com.huawei.location.sdm, not served by Maven Central):
// the host has no Huawei location service, so nothing starts these; they hold the handler thread
// (f), its handler (c) and the worker thread (g) that app.bridge.TaggedDelegate's stopSdm() stops.
package com.huawei.location.sdm;

import android.os.Handler;
import android.os.HandlerThread;

public class Sdm {
    public Handler c;
    public Thread g;
    public HandlerThread f;
}
