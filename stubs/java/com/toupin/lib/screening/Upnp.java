// Stand-in replacement for the DLNA library's UPnP plumbing (com.toupin.lib.screening): reads a
// renderer's device description and sends it SOAP control actions over HTTP.
package com.toupin.lib.screening;

import android.util.Log;

import com.toupin.lib.screening.bean.DeviceInfo;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

final class Upnp {

    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    /**
     * A failed action: the renderer's UPnP error code, else the HTTP status, or -1 when it could
     * not be reached.
     */
    static class Fault extends Exception {
        final int code;

        Fault(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A single daemon thread that runs the network work in call order. */
    static ExecutorService worker(String name) {
        return Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Fetches the device description at location and reads the friendly name and the
     * AVTransport and RenderingControl control URLs.
     */
    static DeviceInfo describe(String location) throws Exception {
        HttpURLConnection conn = open(location);
        if (conn.getResponseCode() != 200) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        Element root = parse(conn.getInputStream()).getDocumentElement();
        String base = text(root, "URLBase");
        URL baseUrl = new URL(base.isEmpty() ? location : base);
        String avTransport = null;
        String renderingControl = null;
        NodeList services = root.getElementsByTagNameNS("*", "service");
        for (int i = 0; i < services.getLength(); i++) {
            Element service = (Element) services.item(i);
            String type = text(service, "serviceType");
            String control = new URL(baseUrl, text(service, "controlURL")).toString();
            if (type.equals(AV_TRANSPORT)) {
                avTransport = control;
            } else if (type.equals(RENDERING_CONTROL)) {
                renderingControl = control;
            }
        }
        return new DeviceInfo(text(root, "friendlyName"), location, avTransport, renderingControl);
    }

    /**
     * Sends one SOAP action; args are name/value pairs in the order the service defines.
     */
    static void invoke(String controlUrl, String serviceType, String action, String... args) throws Fault {
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"")
                .append(" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>")
                .append("<u:").append(action).append(" xmlns:u=\"").append(serviceType).append("\">");
        for (int i = 0; i < args.length; i += 2) {
            body.append('<').append(args[i]).append('>').append(escape(args[i + 1]))
                    .append("</").append(args[i]).append('>');
        }
        body.append("</u:").append(action).append("></s:Body></s:Envelope>");
        if (DLNAManager.isDebugMode()) {
            Log.d("DLNA", action + " -> " + controlUrl);
        }
        try {
            HttpURLConnection conn = open(controlUrl);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            conn.setRequestProperty("SOAPACTION", "\"" + serviceType + "#" + action + "\"");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            if (status == 200) {
                conn.getInputStream().close();
                return;
            }
            InputStream err = conn.getErrorStream();
            if (err == null) {
                throw new Fault(status, "HTTP " + status);
            }
            Element fault = parse(err).getDocumentElement();
            String code = text(fault, "errorCode");
            throw new Fault(code.isEmpty() ? status : Integer.parseInt(code), text(fault, "errorDescription"));
        } catch (Fault f) {
            throw f;
        } catch (Exception e) {
            throw new Fault(-1, e.toString());
        }
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        return conn;
    }

    private static Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try (InputStream stream = in) {
            return factory.newDocumentBuilder().parse(stream);
        }
    }

    /** The text of the first element with this local name under parent, or "". */
    private static String text(Element parent, String name) {
        NodeList list = parent.getElementsByTagNameNS("*", name);
        return list.getLength() == 0 ? "" : list.item(0).getTextContent().trim();
    }
}
