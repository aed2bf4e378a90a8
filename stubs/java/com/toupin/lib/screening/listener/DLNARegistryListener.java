// Stand-in replacement for the DLNA library's DLNARegistryListener (com.toupin.lib.screening):
// told on the main thread which renderers DLNAManager found.
package com.toupin.lib.screening.listener;

import com.toupin.lib.screening.bean.DeviceInfo;

import java.util.List;

public interface DLNARegistryListener {

    void onDeviceChanged(List<DeviceInfo> deviceInfoList);
}
