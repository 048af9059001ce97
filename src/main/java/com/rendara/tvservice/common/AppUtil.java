package com.rendara.tvservice.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * The installed version code of a package, or 0 when it is not installed.
     */
    public static int versionCodeByPkgName(Context context, String pkgName) {
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
