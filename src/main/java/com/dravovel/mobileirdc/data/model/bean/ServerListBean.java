package com.dravovel.mobileirdc.data.model.bean;

/** A cloud server the app can connect to, with the round-trip time measured to it. */
public class ServerListBean {
    private long pingValue;

    public long getPingValue() {
        return pingValue;
    }

    public void setPingValue(long pingValue) {
        this.pingValue = pingValue;
    }
}
