/*
 * Plain ImageView subclass with the code and XML constructors and no behaviour of its own; images
 * reach it from outside.
 */
package com.zeus.app.util.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that ImageLoader fills.
 */
public class LoaderImageView extends ImageView {

    public LoaderImageView(Context context) {
        super(context);
    }

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
