package com.mivorio.dev690668.app776408;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /** Returns null where the stream holds no image that can be decoded. */
    static Bitmap decode(InputStream is) {
        return BitmapFactory.decodeStream(is);
    }
}
