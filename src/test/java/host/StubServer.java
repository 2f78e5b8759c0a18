package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;

/**
 * Runs stubs/server/server.py on a free local port and points the app's base-URL settings at it:
 * each server's data lies in its own folder of stubs/server/data.
 */
public final class StubServer implements AutoCloseable {

    /** the base-URL settings of the app's servers, and the data folder that serves each */
    private static final String[][] SETTINGS = {
            {"emtg.api.base_url", "api/"},
            {"emtg.version.base_url", "api/"},
            {"emtg.store.base_url", "shop/"},
            {"soltara.ticket.baseUrl", "ticket/"},
            {"soltara.mypage.baseUrl", "mypage/"},
            {"kudanar.server_url", "ar/"},
            {"kudanar.member_auth_server_url", "ar/"},
    };

    private final Process process;
    public final String base;

    private StubServer(Process process, int port) {
        this.process = process;
        this.base = "http://127.0.0.1:" + port + "/";
    }

    public static StubServer start() throws IOException {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        File script = new File(System.getProperty("project.root", "."), "stubs/server/server.py");
        Process p = new ProcessBuilder("python3", script.getPath(), String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
        if (line == null || !line.startsWith("ready")) {
            p.destroy();
            throw new IOException("the stand-in server did not start");
        }
        StubServer server = new StubServer(p, port);
        for (String[] setting : SETTINGS) {
            // "<setting>.data" names another data folder for that server (e.g. update-required/)
            System.setProperty(setting[0], server.base + System.getProperty(setting[0] + ".data", setting[1]));
        }
        return server;
    }

    @Override
    public void close() {
        for (String[] setting : SETTINGS) {
            System.clearProperty(setting[0]);
        }
        process.destroy();
    }
}
