package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Stand-in for ChatKit's ImageLoader: loads an image URL into a view. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url);
}
