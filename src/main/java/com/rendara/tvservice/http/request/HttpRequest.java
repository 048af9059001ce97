/*
 * Turns a RequestEntity into a Volley request. The url is read once at construction, the raw body
 * is decoded to a String when the response arrives, and deliverResponse passes that String to the
 * listener.
 */
package com.rendara.tvservice.http.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.rendara.tvservice.http.RequestEntity;

/**
 * A request built from a RequestEntity; the body reaches the listener as a String.
 */
public class HttpRequest extends Request<Object> {
    private final Response.Listener<Object> listener;

    public HttpRequest(RequestEntity entity, Response.Listener<Object> listener,
            Response.ErrorListener errorListener) {
        // toString copies the builder's current text, so appending to entity.url afterwards does
        // not change this request.
        super(entity.method, entity.url.toString(), errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        // new String decodes with the platform default charset. The parsed cache entry is
        // discarded when the request goes through HttpManager's NoCache queue.
        return Response.success(new String(response.data),
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(Object response) {
        listener.onResponse(response);
    }
}
