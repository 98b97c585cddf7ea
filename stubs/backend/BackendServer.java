// A stand-in for the app's own backend (no outside host): on 127.0.0.1 it answers the ad config request with the AdConfigModel JSON of a file, and records the ad event and eCPM reports it receives.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackendServer {
    /** The ad events received, as their query ("slotId=1&type=3"). */
    public final List<String> events = new CopyOnWriteArrayList<>();
    /** The eCPM reports received, as their JSON body. */
    public final List<String> ecpmReports = new CopyOnWriteArrayList<>();

    private final File configFile;
    private ServerSocket socket;

    /** [configFile] holds the AdConfigModel JSON that the config request gets as its data. */
    public BackendServer(File configFile) {
        this.configFile = configFile;
    }

    /** Listens on 127.0.0.1:[port] (0: any free port) on a daemon thread; returns the port. */
    public int start(int port) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "backend-stand-in");
        thread.setDaemon(true);
        thread.start();
        return socket.getLocalPort();
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(5000);
                answer(client.getInputStream(), client.getOutputStream());
            } catch (SocketException closed) {
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void answer(InputStream in, OutputStream out) throws IOException {
        String[] requestLine = readLine(in).split(" ");
        int length = 0;
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
        }
        String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
        String[] target = requestLine.length > 1 ? requestLine[1].split("\\?", 2) : new String[]{""};
        // A 200 carries data: the config, or an empty object for a report.
        String data = "{}";
        int code = 200;
        switch (target[0]) {
            case "/ad/config":
                data = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
                break;
            case "/ad/event":
                events.add(target.length > 1 ? target[1] : "");
                break;
            case "/ad/ecpm":
                ecpmReports.add(body);
                break;
            default:
                code = 404;
                data = "null";
        }
        byte[] response = ("{\"code\":" + code + ",\"message\":\"" + (code == 200 ? "ok" : "not found") + "\",\"data\":" + data + "}")
            .getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + response.length
            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(response);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8.name());
    }

    /** Runs it on its own: BackendServer <config.json> [port, default 8480], until the process ends. */
    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(new File(args[0]));
        System.out.println("backend stand-in on 127.0.0.1:" + server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8480));
        Thread.currentThread().join();
    }
}
