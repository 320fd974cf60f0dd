package lannevan.co.recipesbook.Interface;

import org.json.JSONObject;

/**
 * Receives WebService's answer on the main thread: true with the JSON object, or false with null
 * when the request failed.
 */
public interface OnJsonReturn {
    void onJsonReturn(Boolean result, JSONObject jsonObject);
}
