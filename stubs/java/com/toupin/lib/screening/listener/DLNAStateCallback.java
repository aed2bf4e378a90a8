// Stand-in replacement for the DLNA library's DLNAStateCallback (com.toupin.lib.screening): told
// when DLNAManager is ready.
package com.toupin.lib.screening.listener;

public interface DLNAStateCallback {

    void onConnected();

    void onDisconnected();
}
