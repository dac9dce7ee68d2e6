/*
 * Host shim for the tests, not app code: Robolectric 4.18.1's WallpaperManager shadow names this
 * SDK 36 class, which SDK 35 lacks. An empty class lets WallpaperManager load under SDK 35.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}
