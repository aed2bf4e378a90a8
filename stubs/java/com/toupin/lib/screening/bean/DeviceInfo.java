// Stand-in replacement for the DLNA library's DeviceInfo (com.toupin.lib.screening): a renderer
// found by DLNAManager, with its name and the URLs DLNAPlayer needs to reach it.
package com.toupin.lib.screening.bean;

public class DeviceInfo {

    private String name;
    private String location;
    private String avTransportUrl;
    private String renderingControlUrl;

    public DeviceInfo() {
    }

    /**
     * @param location the URL of the renderer's device description
     */
    public DeviceInfo(String name, String location, String avTransportUrl, String renderingControlUrl) {
        this.name = name;
        this.location = location;
        this.avTransportUrl = avTransportUrl;
        this.renderingControlUrl = renderingControlUrl;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getAvTransportUrl() {
        return avTransportUrl;
    }

    public String getRenderingControlUrl() {
        return renderingControlUrl;
    }
}
