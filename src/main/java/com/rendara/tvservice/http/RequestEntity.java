package com.rendara.tvservice.http;

/**
 * What an HttpRequest sends: Volley's method value and the url.
 */
public class RequestEntity {
    public StringBuilder url = new StringBuilder();
    public int method;
}
