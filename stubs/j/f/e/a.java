// Stand-in for RxHttp's file-backed cookie jar (minified name kept): one "url<TAB>cookie" line per cookie.
package j.f.e;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class a implements CookieJar {
    private final File file;

    public a(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> lines = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String line : readLines()) {
            Cookie stored = parse(line);
            // Expired cookies are dropped from the file here.
            if (stored == null || stored.expiresAt() <= now || replacedBy(stored, cookies)) {
                continue;
            }
            lines.add(line);
        }
        for (Cookie cookie : cookies) {
            lines.add(url + "\t" + cookie);
        }
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                for (String line : lines) {
                    writer.write(line + "\n");
                }
            }
        } catch (IOException e) {
            // Without a writable file the cookies are not kept; the response itself goes on.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (String line : readLines()) {
            Cookie cookie = parse(line);
            if (cookie != null && cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static boolean replacedBy(Cookie stored, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            if (cookie.name().equals(stored.name()) && cookie.domain().equals(stored.domain())
                    && cookie.path().equals(stored.path())) {
                return true;
            }
        }
        return false;
    }

    /** The stored lines; none when the file does not exist (yet) or cannot be read. */
    private List<String> readLines() {
        List<String> lines = new ArrayList<>();
        if (!file.isFile()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                lines.add(line);
            }
        } catch (IOException e) {
            lines.clear();
        }
        return lines;
    }

    /** The cookie of one stored line, or null if the line cannot be read back. */
    private static Cookie parse(String line) {
        int tab = line.indexOf('\t');
        if (tab < 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse(line.substring(0, tab));
        return url == null ? null : Cookie.parse(url, line.substring(tab + 1));
    }
}
