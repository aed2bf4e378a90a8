// Stand-in replacement for the DLNA library's DLNADeviceConnectListener (com.toupin.lib.screening):
// the result of DLNAPlayer.connect, delivered on the main thread.
package com.toupin.lib.screening.listener;

import com.toupin.lib.screening.bean.DeviceInfo;

public interface DLNADeviceConnectListener {

    int TYPE_DLNA = 1;
    int CONNECT_INFO_CONNECT_SUCCESS = 100000;
    int CONNECT_INFO_CONNECT_FAILURE = 100001;

    void onConnect(DeviceInfo deviceInfo, int errorCode);

    void onDisconnect(DeviceInfo deviceInfo, int type, int errorCode);
}
