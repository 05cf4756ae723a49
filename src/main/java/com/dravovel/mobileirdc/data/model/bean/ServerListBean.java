package com.dravovel.mobileirdc.data.model.bean;

/**
 * A cloud server the app can connect to (its dispatch address, a backup address, the address to ping), with the
 * round-trip time measured to it.
 */
public class ServerListBean {
    private int id;
    private String name;
    private long pingValue;
    private String linkIP;
    private String bakLinkIP;
    private String pingUrl;

    public String getLinkIP() {
        return linkIP;
    }

    public String getBakLinkIP() {
        return bakLinkIP;
    }

    public String getPingUrl() {
        return pingUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getPingValue() {
        return pingValue;
    }

    public void setPingValue(long pingValue) {
        this.pingValue = pingValue;
    }
}
