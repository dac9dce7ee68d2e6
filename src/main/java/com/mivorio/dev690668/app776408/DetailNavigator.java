package com.mivorio.dev690668.app776408;

import android.app.Activity;
import android.content.Intent;

final class DetailNavigator {
    private DetailNavigator() {
    }

    /** Starts the detail screen with the intent it is given. */
    static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
