// Plain stand-in for the TV: a DLNA media renderer on 127.0.0.1 that serves its UPnP device
// description at /description.xml and takes AVTransport / RenderingControl SOAP actions, printing
// each one and keeping the state they set. On SetAVTransportURI it fetches the media, as a renderer
// does, and keeps the bytes it got; a fetch that fails answers with a UPnP error.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class TvServer {

    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final HttpServer server;
    private final String name;
    private String uri = "";
    private String metaData = "";
    private String mediaId = "";
    private byte[] media = new byte[0];
    private String state = "STOPPED";
    private int volume = 50;

    private TvServer(HttpServer server, String name) {
        this.server = server;
        this.name = name;
    }

    /** Starts the TV on 127.0.0.1:port (0 = any free port). */
    public static TvServer start(int port, String name) throws IOException {
        // No SSDP is done here, so unlike a UPnP renderer this TV never announces itself and
        // answers no M-SEARCH; a control point finds it only when given the /description.xml URL
        // directly.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        TvServer tv = new TvServer(http, name);
        // Only the description and the two control URLs get handlers. The SCPDURL and eventSubURL
        // paths the description lists have none, so HttpServer answers them with 404. A UPnP
        // renderer serves its service descriptions there and sends GENA events on state changes;
        // this one does neither.
        http.createContext("/description.xml", tv::description);
        http.createContext("/AVTransport/control", exchange -> tv.control(exchange, AV_TRANSPORT));
        http.createContext("/RenderingControl/control", exchange -> tv.control(exchange, RENDERING_CONTROL));
        http.start();
        return tv;
    }

    public static void main(String[] args) throws IOException {
        TvServer tv = start(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "客厅电视 (stand-in)");
        System.out.println("TV: " + tv.getName() + " at 127.0.0.1:" + tv.getPort());
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getName() {
        return name;
    }

    public synchronized String getUri() {
        return uri;
    }

    public synchronized String getMediaId() {
        return mediaId;
    }

    /** The bytes fetched from the URI last set. */
    public synchronized byte[] getMedia() {
        return media;
    }

    /** PLAYING, PAUSED_PLAYBACK or STOPPED. */
    public synchronized String getState() {
        return state;
    }

    public synchronized int getVolume() {
        return volume;
    }

    private void description(HttpExchange exchange) throws IOException {
        String service = "<service><serviceType>%1$s</serviceType><serviceId>urn:upnp-org:serviceId:%2$s</serviceId>"
                + "<SCPDURL>/%2$s/scpd.xml</SCPDURL><controlURL>/%2$s/control</controlURL>"
                + "<eventSubURL>/%2$s/event</eventSubURL></service>";
        send(exchange, 200, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<root xmlns=\"urn:schemas-upnp-org:device-1-0\"><specVersion><major>1</major><minor>0</minor></specVersion>"
                + "<device><deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + escape(name) + "</friendlyName><manufacturer>stand-in</manufacturer>"
                + "<modelName>TvServer</modelName><UDN>uuid:tv-" + getPort() + "</UDN><serviceList>"
                + String.format(service, AV_TRANSPORT, "AVTransport")
                + String.format(service, RENDERING_CONTROL, "RenderingControl")
                + "</serviceList></device></root>");
    }

    private synchronized void control(HttpExchange exchange, String serviceType) throws IOException {
        Element action;
        Map<String, String> in = new LinkedHashMap<>();
        try (InputStream body = exchange.getRequestBody()) {
            Element soapBody = (Element) parse(body).getElementsByTagNameNS("*", "Body").item(0);
            action = firstElement(soapBody);
            for (Node n = action.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    in.put(n.getLocalName(), n.getTextContent());
                }
            }
        } catch (Exception e) {
            fault(exchange, 402, "Invalid Args");
            return;
        }
        String name = action.getLocalName();
        Map<String, String> out = new LinkedHashMap<>();
        String printed = "";
        // InstanceID and Channel arguments are read into the map but never checked. Any value is
        // accepted, whereas a UPnP renderer rejects an InstanceID it does not know.
        switch (serviceType + "#" + name) {
            case AV_TRANSPORT + "#SetAVTransportURI":
                try (InputStream fetched = new URL(in.getOrDefault("CurrentURI", "")).openStream()) {
                    media = fetched.readAllBytes();
                } catch (IOException e) {
                    fault(exchange, 716, "Resource not found");
                    return;
                }
                uri = in.getOrDefault("CurrentURI", "");
                metaData = in.getOrDefault("CurrentURIMetaData", "");
                mediaId = didlItemId(metaData);
                state = "STOPPED";
                printed = " " + uri + " (" + media.length + " bytes)";
                break;
            case AV_TRANSPORT + "#Play":
                state = "PLAYING";
                break;
            case AV_TRANSPORT + "#Pause":
                state = "PAUSED_PLAYBACK";
                break;
            case AV_TRANSPORT + "#Stop":
                state = "STOPPED";
                break;
            case AV_TRANSPORT + "#GetTransportInfo":
                out.put("CurrentTransportState", state);
                out.put("CurrentTransportStatus", "OK");
                out.put("CurrentSpeed", "1");
                break;
            case AV_TRANSPORT + "#GetMediaInfo":
                out.put("NrTracks", uri.isEmpty() ? "0" : "1");
                // MediaDuration is always reported as 00:00:00, however many bytes were fetched,
                // where a renderer reports the length of the current track.
                out.put("MediaDuration", "00:00:00");
                out.put("CurrentURI", uri);
                out.put("CurrentURIMetaData", metaData);
                out.put("NextURI", "");
                out.put("NextURIMetaData", "");
                out.put("PlayMedium", "NETWORK");
                out.put("RecordMedium", "NOT_IMPLEMENTED");
                out.put("WriteStatus", "NOT_IMPLEMENTED");
                break;
            case RENDERING_CONTROL + "#SetVolume":
                volume = Integer.parseInt(in.get("DesiredVolume").trim());
                printed = " " + volume;
                break;
            case RENDERING_CONTROL + "#GetVolume":
                out.put("CurrentVolume", String.valueOf(volume));
                break;
            default:
                fault(exchange, 401, "Invalid Action");
                return;
        }
        System.out.println("TV: " + name + printed);
        StringBuilder xml = new StringBuilder("<u:").append(name).append("Response xmlns:u=\"")
                .append(serviceType).append("\">");
        for (Map.Entry<String, String> e : out.entrySet()) {
            xml.append('<').append(e.getKey()).append('>').append(escape(e.getValue()))
                    .append("</").append(e.getKey()).append('>');
        }
        send(exchange, 200, envelope(xml.append("</u:").append(name).append("Response>").toString()));
    }

    /** The id of the DIDL-Lite item, or the URI when the metadata has none. */
    private String didlItemId(String didl) {
        try {
            NodeList items = parse(new ByteArrayInputStream(didl.getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagNameNS("*", "item");
            String id = ((Element) items.item(0)).getAttribute("id");
            return id.isEmpty() ? uri : id;
        } catch (Exception e) {
            return uri;
        }
    }

    private static void fault(HttpExchange exchange, int code, String description) throws IOException {
        System.out.println("TV: error " + code + " " + description);
        send(exchange, 500, envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring>"
                + "<detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>" + code
                + "</errorCode><errorDescription>" + description + "</errorDescription></UPnPError></detail></s:Fault>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static void send(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=\"utf-8\"");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static org.w3c.dom.Document parse(InputStream in) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(in);
    }

    private static Element firstElement(Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
