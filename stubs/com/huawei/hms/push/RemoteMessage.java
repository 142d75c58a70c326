// Stand-in for Huawei HMS push's RemoteMessage (HMS is not served): the message's data payload.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
