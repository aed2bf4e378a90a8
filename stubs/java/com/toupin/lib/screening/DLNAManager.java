// Stand-in replacement for the DLNA library's DLNAManager (com.toupin.lib.screening): finds the
// renderers. With no multicast here, the browser asks each renderer that the Java system property
// `dlna.renderers` lists (comma-separated `127.0.0.1:PORT`) for its description at
// /description.xml.
package com.toupin.lib.screening;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.toupin.lib.screening.bean.DeviceInfo;
import com.toupin.lib.screening.listener.DLNARegistryListener;
import com.toupin.lib.screening.listener.DLNAStateCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class DLNAManager {

    private static boolean isDebugMode;
    private static DLNAManager instance;

    private final ExecutorService executor = Upnp.worker("dlna-browser");
    private final List<DLNARegistryListener> listeners = new CopyOnWriteArrayList<>();

    public static void setIsDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

    static boolean isDebugMode() {
        return isDebugMode;
    }

    public static synchronized DLNAManager getInstance() {
        if (instance == null) {
            instance = new DLNAManager();
        }
        return instance;
    }

    /** Runs r on the main thread. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Nothing to bind here: the browser is ready at once. */
    public void init(Context context, DLNAStateCallback callback) {
        post(callback::onConnected);
    }

    public void registerListener(DLNARegistryListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(DLNARegistryListener listener) {
        listeners.remove(listener);
    }

    /**
     * Looks up every listed renderer off the main thread, then reports the ones that answered to
     * each listener on the main thread.
     */
    public void startBrowser() {
        executor.execute(() -> {
            List<DeviceInfo> devices = new ArrayList<>();
            for (String address : System.getProperty("dlna.renderers", "").split(",")) {
                if (address.trim().isEmpty()) {
                    continue;
                }
                try {
                    devices.add(Upnp.describe("http://" + address.trim() + "/description.xml"));
                } catch (Exception e) {
                    if (isDebugMode) {
                        Log.d("DLNA", "no renderer at " + address, e);
                    }
                }
            }
            post(() -> {
                for (DLNARegistryListener listener : listeners) {
                    listener.onDeviceChanged(new ArrayList<>(devices));
                }
            });
        });
    }
}
