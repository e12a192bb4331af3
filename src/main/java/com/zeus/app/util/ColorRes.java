package com.zeus.app.util;

import com.hhh.hahakh.R;

/**
 * Ball colour per number 0..9, and the five position labels.
 */
public class ColorRes {

    public static final int[] colors = {
            R.color.ball_0, R.color.ball_1, R.color.ball_2, R.color.ball_3, R.color.ball_4,
            R.color.ball_5, R.color.ball_6, R.color.ball_7, R.color.ball_8, R.color.ball_9
    };

    public static final String[] labels = {"万", "千", "百", "十", "个"};
}
