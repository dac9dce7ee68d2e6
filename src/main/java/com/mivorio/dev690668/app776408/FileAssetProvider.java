/*
 * Serves files packaged in the app's assets through content URIs, taking the URI path without its
 * leading slash as the asset name. Opening goes through AssetManager.openFd, and query reports one
 * row with the name, the size when known, the MIME type and a data value for the same asset. Every
 * asset is reported as image/jpeg, and insert, update and delete change nothing.
 */
package com.mivorio.dev690668.app776408;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;
import java.io.IOException;

public class FileAssetProvider extends ContentProvider {
    /**
     * Set in onCreate, which the platform calls before the other provider methods.
     */
    private AssetManager assetManager;

    /**
     * Builds the FileNotFoundException message from a string resource formatted with the URI, read
     * through the application instance.
     */
    private static String createFileErrorMessage(Uri uri) {
        return MivorioApplication.getInstance().getString(R.string.unable_to_open_file, uri);
    }

    @Override
    public int delete(Uri uri, String selection, String [] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentvalues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        assetManager = getContext().getAssets();
        return true;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mimeType)
    throws FileNotFoundException {
        // Drops the leading slash: a path of /images/a.jpg becomes the asset name images/a.jpg.
        String assetFileName = uri.getPath().substring(1);
        if (assetFileName == null) {
            throw new FileNotFoundException(createFileErrorMessage(uri));
        }
        try {
            // An IOException here, such as for a missing asset, is turned into
            // FileNotFoundException, the exception the ContentProvider contract declares for
            // opening.
            return assetManager.openFd(assetFileName);
        } catch (IOException ioe) {
            throw new FileNotFoundException(createFileErrorMessage(uri));
        }
    }

    @Override
    public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts)
            throws FileNotFoundException {
        String assetFileName = uri.getPath().substring(1);
        if (assetFileName == null) {
            throw new FileNotFoundException(createFileErrorMessage(uri));
        }
        try {
            // Ignores mimeTypeFilter and opts and returns the same descriptor openAssetFile would.
            return assetManager.openFd(assetFileName);
        } catch (IOException ioe) {
            throw new FileNotFoundException(createFileErrorMessage(uri));
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode)  {
        // Both asset-opening methods are overridden and do not fall back to this, so asset reads
        // never go through it.
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String [] selectionArgs,
                        String sortOrder) {
        // A length of 0 stands for unknown: it remains when opening fails and is also what an
        // empty asset reports, so both cases leave out the size column.
        long fileLength = 0;
        String assetFileName = uri.getPath().substring(1);
        if (assetFileName != null) {
            try {
                AssetFileDescriptor fd = assetManager.openFd(assetFileName);
                if (fd != null) {
                    fileLength = fd.getLength();
                    // Only the length is needed, so the descriptor is closed right away.
                    fd.close();
                }
            } catch (IOException ioe) {
                // length stays 0, the size column is left out
            }
        }

        String cols[] = null;
        if (fileLength == 0) {
            cols = new String[]{ OpenableColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATA };
        } else {
            cols = new String[]{ OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE,
                    MediaStore.MediaColumns.DATA };
        }
        MatrixCursor cursor = new MatrixCursor(cols);
        if (fileLength == 0) {
            // Values follow the column order chosen above; the data column holds the last path
            // segment, not a filesystem path.
            cursor.addRow(new Object[]{ uri.getLastPathSegment(), "image/jpeg",
                    uri.getLastPathSegment() });
        } else {
            cursor.addRow(new Object[]{ uri.getLastPathSegment(), fileLength, "image/jpeg",
                    uri.getLastPathSegment() });
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        return 0;
    }
}
