package com.prilaren.deviceinfo.http.request;

/**
 * The device description posted when no CPU entry matches this device; every field is sent as a
 * string.
 */
public class DeviceInfoRequest {
    public String model;
    public String marketName;
    public String brand;
    public String manufacturer;
    public String product;
    public String device;
    public String board;
    public String cpuBrand;
    public String cpuName;
    public String hardware;
    public String platform;
    public String jsonModel;
}
