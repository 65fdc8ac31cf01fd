package apps.exammaster.gujaratisamachar.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches JSON from the news server named by the system property "newshunt.server". The url that
 * a caller passes is one of the app's hidden strings: it is sent unchanged, with each non-null
 * argument, in the query of the server's /feed request.
 */
public class JsonHttpClient {

    static String server() {
        return System.getProperty("newshunt.server", "http://localhost:8080");
    }

    public static JSONArray fetchJsonArray(String url, String param) throws IOException, JSONException {
        return new JSONArray(fetch(url, param));
    }

    public static JSONObject fetchJsonObject(String url, String magazineId, String categoryId, String offset)
            throws IOException, JSONException {
        return new JSONObject(fetch(url, magazineId, categoryId, offset));
    }

    private static String fetch(String url, String... args) throws IOException {
        StringBuilder request = new StringBuilder(server()).append("/feed?url=").append(URLEncoder.encode(url, "UTF-8"));
        for (String arg : args) {
            if (arg != null)
                request.append("&arg=").append(URLEncoder.encode(arg, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.toString()).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + server());
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                for (String line = reader.readLine(); line != null; line = reader.readLine())
                    body.append(line).append('\n');
            }
            return body.toString();
        } finally {
            connection.disconnect();
        }
    }
}
