package com.prilaren.feedback.http.response;

/**
 * Answer to an image upload: where the server keeps the image.
 */
public class UploadResponse {
    public String imgUrl;
}
