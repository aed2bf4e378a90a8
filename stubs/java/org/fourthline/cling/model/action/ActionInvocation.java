// Stand-in replacement for Cling's ActionInvocation (org.fourthline.cling.model.action): one UPnP
// action sent to a renderer, as handed to the DLNA control callbacks.
package org.fourthline.cling.model.action;

/**
 * Names the action (e.g. "Play", "SetVolume") that was invoked on a service of type S.
 */
public class ActionInvocation<S> {

    private final String actionName;

    public ActionInvocation(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }
}
