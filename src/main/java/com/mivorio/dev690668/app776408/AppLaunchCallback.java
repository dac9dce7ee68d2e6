/*
 * Implements b: its a() passes the package name to a.a as a key and value, then passes an
 * app_launch event with the same package_name parameter.
 */
package com.mivorio.dev690668.app776408;

import com.flurry.android.a;
import com.flurry.android.b;

import java.util.HashMap;
import java.util.Map;

final class AppLaunchCallback implements b {

    AppLaunchCallback() {
    }

    @Override
    public void a() {
        a.a("package_name", "com.mivorio.dev690668.app776408");

        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("package_name", "com.mivorio.dev690668.app776408");
        a.a("app_launch", parameters);
    }
}
