/*
 * Shows a swipeable pager of bundled asset photos and lets the user share the current photo or set
 * it as wallpaper. Titles and captions come from string arrays that are indexed in parallel with
 * the photo file names. The adapter builds one viewer fragment per page and keeps weak references
 * to live fragments, so the captions toggle can reach pages that are not on screen. Setting a
 * wallpaper first passes a storage-permission check. The asset is then copied to the public
 * Pictures folder, its media-store row is found or inserted, and an attach-data chooser is
 * offered, with a fallback that writes the asset stream straight to WallpaperManager. A receiver,
 * registered in onCreate and unregistered in onDestroy, shows a toast after a direct set.
 */
package com.mivorio.dev690668.app776408;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Gallery142695_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {
	/**
	 * Shared by every instance of this activity; isParentReachable is its only user here.
	 */
	private static MivorioActivity.ParentHelper helper = new MivorioActivity.ParentHelper();

	PhotoPagerAdapter pagerAdapter;
	PhotoViewPager pager;

	int pendingIndex = -1;

	private boolean scrollToIndex = true;
	/**
	 * Read once when the activity is constructed. It gates the context menu entry, the options
	 * menu item and setAsWallpaper.
	 */
	private boolean wallpaperEnabled = !FeatureFlags.isWallpaperRestricted();

	private boolean shareEnabled = true;
	private boolean captionsEnabledByDefault = true;

	private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();

	/**
	 * setDirect sets this before handing the stream over, and WallpaperSetReceiver clears it after
	 * its toast, so wallpaper changes made elsewhere show no toast.
	 */
	private boolean wallpaperPending = false;

	/**
	 * Set to 2 in checkStoragePermission, matching case 2 in onRequestPermissionsResult.
	 */
	private int permissionRequestCode;

	/**
	 * Overwritten in onCreate and onRestoreInstanceState. It is passed to each new fragment in
	 * getItem and flipped by the captions menu item.
	 */
	private boolean captionsVisible = captionsEnabledByDefault; // initial state - set below if saved state

	/**
	 * Created in onCreate before the adapter is attached, so pages built afterwards receive it.
	 */
	private BitmapLoader bitmapLoader = null;

	public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Maps a page position to a weak reference to the fragment last instantiated there.
		 * destroyItem clears the reference but keeps the key, so get() can return null even when
		 * the key is present.
		 */
		Map<Integer, WeakReference<Fragment>> photoFragments = new HashMap<Integer, WeakReference<Fragment>>();

		public PhotoPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int index) {
			// Builds the asset path as the gallery folder prefix plus the file name, e.g.
			// photo_files[3] "x.jpg" becomes ".../gallery_776408_690668_142695/x.jpg". Titles and
			// captions must hold at least as many entries as files, because getCount uses the file
			// array length. Returns null when resources are unavailable.
			PhotoViewerFragment photoFragment = null;

			Resources resources = getResources();
			if (resources != null) {
				String[] photoFiles = resources.getStringArray(R.array.Gallery142695_photo_files);
				String[] photoTitles = resources.getStringArray(R.array.Gallery142695_photo_titles);
				String[] photoCaptions = resources.getStringArray(R.array.Gallery142695_photo_captions);
				if (photoFiles != null && photoTitles != null && photoCaptions != null) {
					photoFragment = PhotoViewerFragment.newInstance("Gallery142695/gallery_776408_690668_142695/" + photoFiles[index], photoTitles[index], photoCaptions[index], captionsVisible, bitmapLoader);
				}
			}

			return photoFragment;
		}

		@Override
		public int getCount() {
			return getResources().getStringArray(R.array.Gallery142695_photo_files).length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// super returns the fragment the manager already holds for this position, or calls
			// getItem to make one. Either way the map entry is replaced so it points at the live
			// instance.
			Object item = super.instantiateItem(container, position);
			if (item != null) {
				PhotoViewerFragment fragment = (PhotoViewerFragment) item;
				WeakReference<Fragment> current = photoFragments.get(position);
				if (current != null) {
					current.clear();
				}
				photoFragments.put(position, new WeakReference<Fragment>(fragment));
			}
			return item;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);

			// Only the referent is cleared, so readers of photoFragments must null-check get().
			WeakReference<Fragment> current = photoFragments.get(position);
			if (current != null) {
				current.clear();
			}
		}
	}

	private final class WallpaperSetReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only reacts when setDirect has flagged a pending change.
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}

	private Uri exportPhoto(int index, boolean wallpaper) {
		File dstFile = null;
		Uri dstUri = null;

		String path = getPhotoPath(index);
		if (path != "") {
			Uri srcUri = Uri.parse(path);
			if (srcUri != null) {
				String fileName = srcUri.getLastPathSegment();
				// The extension keeps its dot: "cave.jpg" gives ".jpg".
				String extension = fileName.substring(fileName.lastIndexOf("."));

				if (wallpaper) {
					if (fileName != null && !"".equals(fileName)) {
						extension = fileName.substring(fileName.lastIndexOf("."));
						fileName = "wallpaper";
					} else {
						fileName = "wallpaper";
						extension = ".jpg";
					}
				} else {
					if (fileName == null || "".equals(fileName)) {
						fileName = "image";
						extension = ".jpg";
					}
				}

				File dstDir;
				// From FROYO onward the platform supplies the public Pictures directory; older
				// builds assemble the same path by hand.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					dstDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Early Man's Wallpaper");
				} else {
					dstDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Early Man's Wallpaper");
				}

				if (!dstDir.exists()) {
					dstDir.mkdirs();
				}

				String outPath = dstDir.getAbsolutePath();
				if (outPath != null) {
					outPath = uniqueFilePath(outPath, fileName, extension);
				}

				if (outPath != null) {
					dstUri = Uri.parse(outPath);
					if (dstUri != null) {
						dstFile = new File(dstUri.getPath());
					}
				}

				if (dstFile != null) {
					try {
						Resources res = getResources();
						AssetManager am = res.getAssets();
						// openFd works only on assets stored uncompressed; a compressed asset
						// throws and is handled by the catch.
						AssetFileDescriptor fd = am.openFd(path);
						copyStream(fd, dstFile);

						// Asks the media scanner to index the new file, which the media-store
						// query in setAsWallpaper relies on.
						Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, dstUri);
						sendBroadcast(scanIntent);
					} catch (IOException e) {
						e.printStackTrace();
						// A partial copy is removed so that it is not offered as the wallpaper.
						dstFile.delete();
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
			}
		}

		return dstUri;
	}

	/**
	 * Copies in 8 KB chunks until read returns -1. The finally block closes both streams even when
	 * a write fails, and IOExceptions are passed on to the caller.
	 */
	private static void copyStream(AssetFileDescriptor srcFile, File dstFile) throws IOException {
		byte[] buff = new byte[8192];
		BufferedInputStream input = null;
		BufferedOutputStream output = null;

		try {
			input = new BufferedInputStream(srcFile.createInputStream());
			output = new BufferedOutputStream(new FileOutputStream(dstFile));
			int read;
			while ((read = input.read(buff)) != -1) {
				output.write(buff, 0, read);
			}
			input.close();
			output.close();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (input != null) input.close();
				if (output != null) output.close();
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	private static String uniqueFilePath(String dir, String name, String ext) {
		int count = 0;
		String fullName = name + ext;
		File file = new File(dir, fullName);
		while (file.exists()) {
			count++;
			fullName = name + count + ext;
			file = new File(dir, fullName);
		}

		return "file://" + dir + File.separator + fullName;
	}

	/**
	 * An empty string means there is no photo, either because the index is out of range or the
	 * entry is blank; callers skip their work on it.
	 */
	private String getPhotoPath(int index) {
		String[] photoFiles = getResources().getStringArray(R.array.Gallery142695_photo_files);
		if (index >= 0 && index < photoFiles.length && !"".equals(photoFiles[index])) {
			return "Gallery142695/gallery_776408_690668_142695/" + photoFiles[index];
		}
		return "";
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.photo_main);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * If the permission is already granted, the current page is set as wallpaper at once.
	 * Otherwise it is requested, possibly after a rationale dialog, and the flow continues in
	 * onRequestPermissionsResult. The handler only acts on the positive button, so Cancel simply
	 * dismisses the dialog.
	 */
	private void checkStoragePermission() {
		permissionRequestCode = 2;
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				String rationale =getString(R.string.file_save_permission_request);
				DialogInterface.OnClickListener handler = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								ActivityCompat.requestPermissions(Gallery142695_Content.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
								break;
						}
					}
				};

				new AlertDialog.Builder(this)
						.setMessage(rationale)
						.setPositiveButton(android.R.string.ok, handler)
						.setNegativeButton(android.R.string.cancel, handler)
						.create()
						.show();
			} else {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
			}
		} else {
			setAsWallpaper(pager.getCurrentItem());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case 2: {
				// A denial, or an empty result from a cancelled request, does nothing.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					setAsWallpaper(pager.getCurrentItem());
				}
				break;
			}
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		menu.setHeaderTitle(R.string.photo_context_menu_title);

		// Group ids carry the action: 1 is wallpaper and 3 is share, and onContextItemSelected
		// dispatches on them.
		if (wallpaperEnabled) {
			menu.add(1, Menu.NONE, Menu.NONE, R.string.photo_context_menu_wallpaper);
		}

		if (shareEnabled) {
			menu.add(3, Menu.NONE, Menu.NONE, R.string.photo_context_menu_share);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean handled = false;

		int index = pager.getCurrentItem();
		if (index != -1) {
			switch (item.getGroupId()) {
				case 1: {
					handled = true;
					if (wallpaperEnabled) {
						checkStoragePermission();
					}
					break;
				}
				// Group 2 is consumed without action; no item with that group is added in
				// onCreateContextMenu.
				case 2: {
					handled = true;
					break;
				}
				case 3: {
					handled = true;
					if (shareEnabled) {
						Intent shareChooser = createShareIntent(index);
						if (shareChooser != null) {
							startActivity(shareChooser);
						}
					}
					break;
				}
				default:
					handled = super.onContextItemSelected(item);
					break;
			}
		} else {
			handled = super.onContextItemSelected(item);
		}
		return handled;
	}

	@Override
	protected boolean getHandleCustomWindowColor() {
		return false;
	}

	private Intent createShareIntent(int index) {
		Intent shareIntent = null;
		Intent shareChooser = null;

		if (shareEnabled) {
			// The type is always image/jpeg, whatever the file extension.
			shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("image/jpeg");

			String path = getPhotoPath(index);
			if (path != "") {
				// The stream is a content URI made of the provider authority plus the asset path,
				// e.g. ".../FileAssetProvider/Gallery142695/.../x.jpg".
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev690668.app776408.provider.FileAssetProvider/" + path));
			} else {
				shareIntent = null;
			}

			if (shareIntent != null) { // share supported for this item
				String txt = getString(R.string.share_using);
				shareChooser = Intent.createChooser(shareIntent, txt);
			}
		}

		return shareChooser;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.photo_viewer_options_menu, menu);

		if (menu != null) {
			if (!captionsEnabledByDefault) {
				menu.removeItem(R.id.captions);
			}

			if (!wallpaperEnabled) {
				menu.removeItem(R.id.set_as_wallpaper);
			}
		}

		if (shareEnabled) {
			// Added in code rather than from the menu resource, always shown as an action with an
			// icon.
			MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
			if (shareItem != null) {
				shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				shareItem.setIcon(R.drawable.ic_share_black_24dp);
			}
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;

		switch (item.getItemId()) {
			case R.id.share: {
				// createShareIntent gives null for a page with no photo file.
				Intent shareChooser = createShareIntent(pager.getCurrentItem());
				if (shareChooser != null) {
					startActivity(shareChooser);
				}
				break;
			}
			case R.id.captions: {
				// The current page animates the change, other live pages switch instantly through
				// the weak references, and pages not yet built pick up captionsVisible in getItem.
				captionsVisible = !captionsVisible;
				int index = pager.getCurrentItem();
				updateFragmentCaptions(index, captionsVisible, true);
				for (int i = 0; i < pagerAdapter.getCount(); i++) {
					PhotoViewerFragment fragment = null;
					WeakReference<Fragment> reference = pagerAdapter.photoFragments.get(i);
					if (reference != null) {
						fragment = (PhotoViewerFragment) reference.get();
					}
					if (i != index && fragment != null) {
						fragment.setCaptionsVisible(captionsVisible, false);
					}
				}
				break;
			}
			case R.id.set_as_wallpaper:
				checkStoragePermission();
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}

		return handled;
	}

	private void setAsWallpaper(int index) {
		if (wallpaperEnabled) {
			// On GINGERBREAD and above, or when the chooser is forced, the photo is exported and
			// offered through a chooser; older builds write the asset directly.
			if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || ChooserFallback.isChooserForced()) { // gingerbread or above - use intent-based chooser
				String path = getPhotoPath(index);
				if (path != "") {
					// The wallpaper flag is wallpaperEnabled, which is true inside this branch, so
					// the exported file is named "wallpaper...".
					Uri extUri = exportPhoto(index, wallpaperEnabled);

					File imageFile = new File(extUri.getPath());
					String imagePath = imageFile.getAbsolutePath();

					String[] projection = new String[]{
							MediaStore.Images.ImageColumns._ID
					};

					ContentResolver cr = getContentResolver();
					// Looks up the media-store row whose DATA column equals the absolute file
					// path. If the scanner has not indexed the file yet, a row is inserted
					// directly, provided the file exists.
					Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media.DATA + "=? ", new String[]{imagePath}, null);
					Uri uri = null;
					if (cursor != null && cursor.moveToFirst()) {
						int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
						// The result is, for example, EXTERNAL_CONTENT_URI/42 for row id 42.
						uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
					} else {
						if (imageFile.exists()) {
							ContentValues values = new ContentValues();
							values.put(MediaStore.Images.Media.DATA, imagePath);
							uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
						}
					}
					if (cursor != null) {
						cursor.close();
					}

					if (uri != null) {
						// ACTION_ATTACH_DATA with an image type lets the user pick a handler, such
						// as a wallpaper setter, which is granted read and write access to the
						// URI.
						Intent wallpaperIntent = new Intent(Intent.ACTION_ATTACH_DATA);
						wallpaperIntent.setDataAndType(uri, "image/*");
						wallpaperIntent.putExtra("mimeType", "image/*");
						wallpaperIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

						Intent chooser = Intent.createChooser(wallpaperIntent, getString(R.string.set_as_chooser_title));
						chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

						try {
							startActivity(chooser);
						} catch (ActivityNotFoundException e) {
							// When no activity can take the chooser, the fallback chooser is shown
							// if it is available; otherwise the asset is written directly.
							if (ChooserFallback.isAvailable()) {
								ChooserFallback.show(this);
							} else {
								try {
									setDirect(index);
								} catch (NullPointerException npe) {
									// ignored
								}
							}
						}
					}
				}
			} else { // older device - set wallpaper directly from app assets
				setDirect(index);
			}
		}
	}

	/**
	 * Opens the asset and passes the stream to WallpaperManager.setStream, closing it in finally.
	 * The pending flag is set first so the change broadcast triggers the success toast. An
	 * IOException clears the flag and shows the failure toast.
	 */
	private void setDirect(int index) {
		String path = getPhotoPath(index);
		if (path != "") {
			try {
				wallpaperPending = true;

				Resources res = getResources();
				AssetManager am = res.getAssets();
				InputStream stream = am.open(path);

				try {
					WallpaperManager wm = WallpaperManager.getInstance(this);
					wm.setStream(stream);
				} finally {
					stream.close();
				}
			} catch (IOException e) {
				wallpaperPending = false;
				Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Out-of-range indexes are ignored, e.g. position + 1 on the last page from onPageScrolled.
	 * instantiateItem returns the fragment already held for the index.
	 */
	private void updateFragmentCaptions(int index, boolean captionsVisible, boolean animated) {
		if (index >= 0 && index < pagerAdapter.getCount()) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(pager, index);
			if (fragment != null) {
				fragment.setCaptionsVisible(captionsVisible, animated);
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Removes this activity as page listener, so after the first selection neither this method
		// nor onPageScrolled is called again.
		pager.setOnPageChangeListener(null);
		updateFragmentCaptions(position, captionsVisible, false);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
		// During a drag both the page at position and the page to its right are visible, so both
		// get the current caption state.
		updateFragmentCaptions(position, captionsVisible, false);
		updateFragmentCaptions(position + 1, captionsVisible, false);
	}

	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setToolbarTitle(R.string.Gallery142695_activity_title);

		if (icicle != null) {
			// Restores the caption toggle saved under "CaptionState", defaulting to visible.
			captionsVisible = icicle.getBoolean("CaptionState", true);  // default captions visible
		} else {
			captionsVisible = captionsEnabledByDefault;
		}

		bitmapLoader = BitmapLoader.create(this);

		// register receiver for wallpaper change notification
		IntentFilter wallpaperFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Unregistered in onDestroy.
		registerReceiver(wallpaperReceiver, wallpaperFilter);

		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

		pager = findViewById(R.id.pager);

		// 16dp becomes 16 × density px, e.g. 32 px at density 2.0.
		int pixelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
		pager.setPageMargin(pixelSize);

		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(this);

		if (scrollToIndex) {
			Intent intent = getIntent();
			Bundle extras = intent.getExtras();
			int index = -1;
			if (extras != null) {
				// The launching intent can choose the starting page; a missing extra, or -1, keeps
				// the first page.
				index = extras.getInt("index_position", -1);
			}

			if (index != -1) {
				// false jumps to the page without a scroll animation.
				pager.setCurrentItem(index, false);
			}
		}

		LinearLayout layout = findViewById(R.id.contentAdLayout);
		AdBanner.load(this, layout, ViewFinder.AdPosition.CONTENT);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		if (bundle != null) {
			// Uses the same key that onCreate and onRestoreInstanceState read.
			bundle.putBoolean("CaptionState", captionsVisible);
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle bundle) {
		if (bundle != null) {
			captionsVisible = bundle.getBoolean("CaptionState", true);  // default captions visible
		}
		super.onRestoreInstanceState(bundle);
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		return getString(R.string.Gallery142695_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Photo";
	}

	@Override
	public String[] getParentClassNamesArray() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() {
		return true;
	}

	@Override
	protected boolean isParentReachable() {
		return helper.isParentReachable(this, "material");
	}

	@Override
	protected boolean isToolbarEnabled() {
		return true;
	}

	@Override
	protected int getDetailOverridesResId() {
		int designViewsResId = super.getDetailOverridesResId();

		// Unpinned detail styles are swapped for their pinned counterparts; any other style passes
		// through unchanged.
		if (designViewsResId == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
			designViewsResId = R.style.DetailOverrides_PinnedWithBackgroundImage;
		} else if (designViewsResId == R.style.DetailOverrides_UnpinnedNoImage) {
			designViewsResId = R.style.DetailOverrides_PinnedNoImage;
		}

		return designViewsResId;
	}
}
