/*
 * Plain holder pairing a response's integer result code with its string data.
 */
package com.prilaren.utils.http;

public class HttpResponse {

    public String data;
    public int resultCode;
}
