package lannevan.co.recipesbook;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import lannevan.co.recipesbook.Interface.OnJsonReturn;

/**
 * Sends a GET request for url as soon as it is created and reports the JSON answer, or the
 * failure, to the listener on the main thread. A GET carries no body, so params is not sent.
 * Every request goes on one queue for the whole app, so each page asked for starts no threads.
 */
public class WebService {

    private static RequestQueue requestQueue;

    public WebService(Context context, final OnJsonReturn listener, String url, String params) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        listener.onJsonReturn(true, response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        listener.onJsonReturn(false, null);
                    }
                });
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        requestQueue.add(request);
    }
}
