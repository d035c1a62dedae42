package com.dalvetia.dalvetia.util;

import android.net.Uri;
import android.text.TextUtils;

public class UriUtils {

    private UriUtils() {
        // no instances
    }

    /** The text as a Uri (for image views), or null when there is no text. */
    public static Uri toUri(String text) {
        return TextUtils.isEmpty(text) ? null : Uri.parse(text);
    }
}
