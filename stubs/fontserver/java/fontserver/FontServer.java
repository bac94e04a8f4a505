// Small working replacement of the font server behind Constants.FONT_REQUEST_URL. It answers
// GET /FontServer/single?enName=<font>&content=<text> with a zip holding one TrueType font named
// for the requested font, subset to the characters of the text (FontBox does the subsetting).
// Its fonts are copies of Debian's DejaVu fonts in stubs/fontserver/fonts, one under each name the
// app sends; an unknown name is answered 404. It listens on 127.0.0.1:8087; stubs/hosts points
// the app's host name there.
package fontserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TTFSubsetter;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.io.RandomAccessReadBufferedFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FontServer {

    public static final int PORT = 8087;

    public static HttpServer start(final File fontFolder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/FontServer/single", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String name = query.get("enName");
                File font = new File(fontFolder, name + ".ttf");
                if (!font.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] zip = zipSubset(font, name + ".ttf", query.getOrDefault("content", ""));
                exchange.getResponseHeaders().set("Content-Type", "application/zip");
                exchange.sendResponseHeaders(200, zip.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(zip);
                }
            }
        });
        server.start();
        return server;
    }

    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    static byte[] zipSubset(File font, String entryName, String content) throws IOException {
        ByteArrayOutputStream subset = new ByteArrayOutputStream();
        try (TrueTypeFont ttf = new TTFParser().parse(new RandomAccessReadBufferedFile(font))) {
            TTFSubsetter subsetter = new TTFSubsetter(ttf);
            content.codePoints().forEach(subsetter::add);
            subsetter.writeToStream(subset); // closes the stream it writes
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(entryName));
            out.write(subset.toByteArray());
            out.closeEntry();
        }
        return zip.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        File fonts = new File(args.length > 0 ? args[0] : "stubs/fontserver/fonts").getCanonicalFile();
        start(fonts);
        System.out.println("Font server on http://127.0.0.1:" + PORT + "/FontServer/single, fonts from " + fonts);
    }
}
