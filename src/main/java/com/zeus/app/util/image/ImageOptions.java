package com.zeus.app.util.image;

import android.widget.ImageView;

/**
 * Display options for ImageLoader; zero resources mean none.
 */
public class ImageOptions {
    public ImageView.ScaleType scaleType;
    public int placeholder;
    public int drawableRes;
}
