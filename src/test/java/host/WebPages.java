package host;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part of a browser engine, which Robolectric's WebView does not have: the page of a
 * web view is fetched from the stand-in server (only from it), its texts are shown, its form is
 * submitted (step form:NAME=VALUE&...), and the script of the page the server answers runs as far
 * as the app sees it: calls of the app's JavaScript bridges (NAME.METHOD('text')) and a change of
 * location (location.href = 'URL'), which goes to the web view's client first, as a link does.
 */
public final class WebPages {

    /** the page each web view shows: its URL and the HTML the server answered */
    private static final Map<WebView, String[]> pages = new WeakHashMap<>();

    private WebPages() {
    }

    /** "[web URL]" and the texts of the page, for the screen's printout */
    public static List<String> texts(WebView web) {
        List<String> out = new ArrayList<>();
        String[] page = page(web);
        if (page == null) {
            return out;
        }
        out.add("[web " + page[0] + "]");
        if (page[1] != null) {
            String body = page[1].replaceAll("(?is)<(script|style|title)[^>]*>.*?</\\1>", " ");
            for (String text : body.split("<[^>]*>")) {
                if (!text.trim().isEmpty()) {
                    out.add(text.trim());
                }
            }
        }
        return out;
    }

    /** Submits the form of the page on screen with the given fields (and its hidden ones). */
    public static void submit(View root, String fields) throws Exception {
        WebView web = webView(root);
        String[] page = web == null ? null : page(web);
        if (page == null || page[1] == null) {
            throw new IllegalStateException("no web page from the stand-in server on screen");
        }
        Matcher form = Pattern.compile("(?is)<form[^>]*action=\"([^\"]*)\"").matcher(page[1]);
        if (!form.find()) {
            throw new IllegalStateException("the page has no form");
        }
        Map<String, String> values = new LinkedHashMap<>();
        Matcher hidden = Pattern.compile("(?is)<input[^>]*type=\"hidden\"[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"").matcher(page[1]);
        while (hidden.find()) {
            values.put(hidden.group(1), hidden.group(2));
        }
        for (String pair : fields.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : values.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        String action = new URL(new URL(page[0]), form.group(1)).toString();
        String answer = fetch(action, body.toString());
        pages.put(web, new String[]{page[0], answer});
        // the answer's address, as a browser gives it (Robolectric's gives its last loadUrl, also a
        // javascript: one)
        ReflectionHelpers.setField(shadowOf(web), "originalUrl", action);
        WebViewClient client = shadowOf(web).getWebViewClient();
        if (client != null) {
            client.onPageFinished(web, action);
        }
        run(web, answer);
    }

    /** the bridge calls and the location change of the page's scripts, in order */
    private static void run(WebView web, String html) throws Exception {
        Matcher script = Pattern.compile("(?is)<script[^>]*>(.*?)</script>").matcher(html);
        Pattern call = Pattern.compile("(\\w+)\\.(\\w+)\\('((?:[^'\\\\]|\\\\.)*)'\\)|location\\.href\\s*=\\s*'([^']*)'");
        while (script.find()) {
            Matcher m = call.matcher(script.group(1));
            while (m.find()) {
                if (m.group(4) != null) {
                    go(web, m.group(4));
                    continue;
                }
                Object bridge = shadowOf(web).getJavascriptInterface(m.group(1));
                if (bridge == null) {
                    continue;
                }
                Method method = bridge.getClass().getMethod(m.group(2), String.class);
                if (method.isAnnotationPresent(JavascriptInterface.class)) {
                    method.invoke(bridge, m.group(3).replace("\\'", "'"));
                }
            }
        }
    }

    /** a link to url: the web view's client decides first, else the web view loads it */
    public static void go(WebView web, String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        if (client == null || !client.shouldOverrideUrlLoading(web, request)) {
            web.loadUrl(url);
        }
    }

    /** the page on the web view: a newly loaded URL is fetched (JavaScript URLs run on the page) */
    private static String[] page(WebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        String[] page = pages.get(web);
        if (url == null || url.startsWith("javascript:") || (page != null && page[0].equals(url))) {
            return page;
        }
        String html = null;
        if (url.startsWith("http://127.0.0.1:")) {
            try {
                html = fetch(url, null);
            } catch (Exception e) {
                html = "<p>" + e + "</p>";
            }
        }
        page = new String[]{url, html};
        pages.put(web, page);
        return page;
    }

    private static WebView webView(View v) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String fetch(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString(StandardCharsets.UTF_8);
        }
    }
}
