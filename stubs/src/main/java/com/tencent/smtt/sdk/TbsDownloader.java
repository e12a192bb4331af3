// Stand-in for the X5 web engine SDK (com.tencent.smtt.sdk), which no package registry serves.
// The platform web view is always there, so there is never a core to download.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {

    public static boolean needDownload(Context context, boolean isQuery) {
        return false;
    }
}
