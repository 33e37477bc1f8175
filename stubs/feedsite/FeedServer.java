package feedsite;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the news site, which can't be reached here: serves /category/NAME/feed/ from
 * FOLDER/NAME.xml over HTTPS on this machine, and 404 where there is none. Its key is the one that
 * build/prepare.sh makes (javax.net.ssl.keyStore); stubs/hosts sends the site's name here.
 */
public class FeedServer {
    private final HttpsServer mServer;

    public FeedServer(Path folder) throws Exception {
        mServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        mServer.createContext("/category/", exchange -> {
            String[] parts = exchange.getRequestURI().getPath().split("/");
            Path feed = parts.length == 4 && parts[3].equals("feed") ? folder.resolve(parts[2] + ".xml") : null;
            byte[] body = feed != null && Files.isRegularFile(feed) ? Files.readAllBytes(feed) : null;
            exchange.getResponseHeaders().set("Content-Type", "application/rss+xml");
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }
}
