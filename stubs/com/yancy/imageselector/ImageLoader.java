// Stand-in for ImageSelector's ImageLoader (com.yancy.imageselector): the app supplies it to draw
// the picker's thumbnails.
package com.yancy.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
