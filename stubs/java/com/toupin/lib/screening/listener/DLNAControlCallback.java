// Stand-in replacement for the DLNA library's DLNAControlCallback (com.toupin.lib.screening):
// the result of one action sent by DLNAPlayer, delivered on the main thread.
package com.toupin.lib.screening.listener;

import org.fourthline.cling.model.action.ActionInvocation;

public interface DLNAControlCallback {

    void onSuccess(ActionInvocation invocation);

    void onReceived(ActionInvocation invocation, Object... extra);

    /**
     * @param errorCode the UPnP error code from the renderer's fault, else the HTTP status, or -1
     *                  when the renderer could not be reached
     */
    void onFailure(ActionInvocation invocation, int errorCode, String errorMsg);
}
