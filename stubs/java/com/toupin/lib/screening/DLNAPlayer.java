// Stand-in replacement for the DLNA library's DLNAPlayer (com.toupin.lib.screening): connects to
// one renderer and drives it with UPnP AVTransport / RenderingControl actions, one at a time in
// call order, answering on the main thread. A local file is served to the renderer over HTTP.
package com.toupin.lib.screening;

import android.content.Context;
import android.net.Uri;

import com.toupin.lib.screening.bean.DeviceInfo;
import com.toupin.lib.screening.bean.MediaInfo;
import com.toupin.lib.screening.listener.DLNAControlCallback;
import com.toupin.lib.screening.listener.DLNADeviceConnectListener;

import org.fourthline.cling.model.action.ActionInvocation;

import java.io.File;
import java.util.concurrent.ExecutorService;

public class DLNAPlayer {

    private final ExecutorService executor = Upnp.worker("dlna-player");
    private DLNADeviceConnectListener connectListener;
    /** The connected renderer; only touched on the worker. */
    private DeviceInfo device;
    private MediaInfo mediaInfo;
    /** Serves the local file being cast; only touched on the worker. */
    private MediaServer mediaServer;

    public DLNAPlayer(Context context) {
    }

    public void setConnectListener(DLNADeviceConnectListener listener) {
        connectListener = listener;
    }

    /**
     * Connected once the renderer answers with its description.
     */
    public void connect(DeviceInfo deviceInfo) {
        executor.execute(() -> {
            boolean ok;
            try {
                Upnp.describe(deviceInfo.getLocation());
                device = deviceInfo;
                ok = true;
            } catch (Exception e) {
                ok = false;
            }
            boolean connected = ok;
            DLNAManager.post(() -> {
                if (connectListener == null) {
                    return;
                }
                if (connected) {
                    connectListener.onConnect(deviceInfo, DLNADeviceConnectListener.CONNECT_INFO_CONNECT_SUCCESS);
                } else {
                    connectListener.onDisconnect(deviceInfo, DLNADeviceConnectListener.TYPE_DLNA,
                            DLNADeviceConnectListener.CONNECT_INFO_CONNECT_FAILURE);
                }
            });
        });
    }

    public void setDataSource(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    /**
     * Sets the media on the renderer, then plays it; answers with the first failure or Play's
     * success. A local file (a path or a file:// uri) is handed on as the http URL that serves it.
     */
    public void start(DLNAControlCallback callback) {
        MediaInfo media = mediaInfo;
        executor.execute(() -> {
            String uri = media.getUri();
            if (device != null && (uri.startsWith("/") || uri.startsWith("file:"))) {
                stopMediaServer();
                try {
                    mediaServer = new MediaServer(device.getAvTransportUrl(),
                            new File(uri.startsWith("/") ? uri : Uri.parse(uri).getPath()));
                    uri = mediaServer.url();
                } catch (Exception e) {
                    DLNAManager.post(() -> callback.onFailure(new ActionInvocation<>("SetAVTransportURI"), -1, e.toString()));
                    return;
                }
            }
            if (send(callback, false, Upnp.AV_TRANSPORT, "SetAVTransportURI", "InstanceID", "0",
                    "CurrentURI", uri, "CurrentURIMetaData", metadata(media, uri))) {
                send(callback, true, Upnp.AV_TRANSPORT, "Play", "InstanceID", "0", "Speed", "1");
            }
        });
    }

    public void play(DLNAControlCallback callback) {
        executor.execute(() -> send(callback, true, Upnp.AV_TRANSPORT, "Play", "InstanceID", "0", "Speed", "1"));
    }

    public void pause(DLNAControlCallback callback) {
        executor.execute(() -> send(callback, true, Upnp.AV_TRANSPORT, "Pause", "InstanceID", "0"));
    }

    public void stop(DLNAControlCallback callback) {
        executor.execute(() -> send(callback, true, Upnp.AV_TRANSPORT, "Stop", "InstanceID", "0"));
    }

    public void setVolume(long volume, DLNAControlCallback callback) {
        executor.execute(() -> send(callback, true, Upnp.RENDERING_CONTROL, "SetVolume", "InstanceID", "0",
                "Channel", "Master", "DesiredVolume", String.valueOf(volume)));
    }

    /** Lets the worker finish what is queued and end; no listener is told anything after this. */
    public void destroy() {
        executor.execute(this::stopMediaServer);
        executor.shutdown();
        connectListener = null;
    }

    private void stopMediaServer() {
        if (mediaServer != null) {
            mediaServer.stop();
            mediaServer = null;
        }
    }

    /** Runs one action on the worker; reports a failure, and a success when last. */
    private boolean send(DLNAControlCallback callback, boolean last, String serviceType, String action, String... args) {
        ActionInvocation<?> invocation = new ActionInvocation<>(action);
        try {
            if (device == null) {
                throw new Upnp.Fault(-1, "未连接设备");
            }
            Upnp.invoke(Upnp.AV_TRANSPORT.equals(serviceType) ? device.getAvTransportUrl()
                    : device.getRenderingControlUrl(), serviceType, action, args);
            if (last) {
                DLNAManager.post(() -> callback.onSuccess(invocation));
            }
            return true;
        } catch (Upnp.Fault f) {
            DLNAManager.post(() -> callback.onFailure(invocation, f.code, f.getMessage()));
            return false;
        }
    }

    /**
     * DIDL-Lite for the media at uri: the item's id is the mediaId, its title the file name, its
     * class follows the media type.
     */
    private static String metadata(MediaInfo media, String uri) {
        String name = media.getUri();
        String kind = media.getMediaType() == MediaInfo.TYPE_IMAGE ? "image"
                : media.getMediaType() == MediaInfo.TYPE_AUDIO ? "audio" : "video";
        return "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\""
                + " xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\">"
                + "<item id=\"" + Upnp.escape(media.getMediaId()) + "\" parentID=\"0\" restricted=\"1\">"
                + "<dc:title>" + Upnp.escape(name.substring(name.lastIndexOf('/') + 1)) + "</dc:title>"
                + "<upnp:class>object.item." + kind + "Item</upnp:class>"
                + "<res protocolInfo=\"http-get:*:" + kind + "/*:*\">" + Upnp.escape(uri) + "</res>"
                + "</item></DIDL-Lite>";
    }
}
