package com.brivenor.zbqstcps.model;

import java.io.Serializable;

/**
 * A saved delivery address. Java getters, because both Java and Kotlin callers call them;
 * lonlat is "lon,lat".
 */
public class DeliveryAddressItem implements Serializable {
    private String id;
    private String address;
    private String detail;
    private String name;
    private String mobile;
    private String lonlat;
    private int is_default;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLonlat() {
        return lonlat;
    }

    public int is_default() {
        return is_default;
    }
}
