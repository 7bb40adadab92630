// Stand-in for ImageSelector (com.yancy.imageselector): opens ImageSelectorActivity for the
// caller's result; the chosen path comes back under EXTRA_RESULT ("select_result") with request
// code IMAGE_REQUEST_CODE (1002).
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {
    public static final int IMAGE_REQUEST_CODE = 1002;
    public static final String EXTRA_RESULT = "select_result";

    /** The settings of the picker being opened (it holds the caller's ImageLoader). */
    static ImageConfig config;

    public static void open(Activity activity, ImageConfig imageConfig) {
        config = imageConfig;
        activity.startActivityForResult(new Intent(activity, ImageSelectorActivity.class), IMAGE_REQUEST_CODE);
    }
}
