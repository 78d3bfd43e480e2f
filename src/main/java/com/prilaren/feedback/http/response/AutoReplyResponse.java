package com.prilaren.feedback.http.response;

import java.util.List;

/**
 * The preset questions offered as options in the feedback chat.
 */
public class AutoReplyResponse {
    public List<AppQuestion> questions;
}
