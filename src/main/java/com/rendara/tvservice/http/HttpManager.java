package com.rendara.tvservice.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The app's one Volley queue. It caches nothing, so it needs no Context.
 */
public class HttpManager {
    private static final RequestQueue QUEUE =
            new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));

    static {
        QUEUE.start();
    }

    public static void addRequest(Request request, String tag) {
        request.setTag(tag);
        QUEUE.add(request);
    }
}
