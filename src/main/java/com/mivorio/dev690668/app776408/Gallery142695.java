/*
 * Shows a grid of photo thumbnails loaded from bundled assets and lets the user open one in a
 * detail screen, set it as the wallpaper, or share it. The thumbnail size and column count are
 * computed in onCreate before PhotoAdapter is built, and every ThumbnailViewHolder reads the size.
 * A long-press builds a context menu whose item id is the adapter position. onContextItemSelected
 * then either shares the asset through a content URI or starts the wallpaper path, asking for
 * storage permission first when needed. setAsWallpaper copies the asset into the public Pictures
 * folder via saveToPictures, finds or inserts a MediaStore row for it, and offers an
 * ACTION_ATTACH_DATA chooser; if no chooser can start, it may write the asset straight to
 * WallpaperManager. wallpaperJustSet links those direct writes to WallpaperReceiver, which shows a
 * success toast.
 */
package com.mivorio.dev690668.app776408;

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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Gallery142695 extends MivorioActivity {

	/**
	 * -1 means not read yet; onCreate reads it from ConfigReader only while it still holds -1.
	 */
	int adSlot = -1;
    protected RecyclerView recyclerView;
    PhotoAdapter adapter;
    protected RecyclerView.LayoutManager layoutManager;
    private int selectedIndex = -1;
	/**
	 * Fixed when the activity is constructed; it gates the context menu entry, the menu handler
	 * and setAsWallpaper itself.
	 */
	private boolean wallpaperAllowed = !FeatureFlags.isWallpaperRestricted();	
	private boolean shareAllowed = true;
	/**
	 * Set just before a direct WallpaperManager write and cleared on IOException or by
	 * WallpaperReceiver after its toast; the chooser path never sets it.
	 */
	private boolean wallpaperJustSet = false;	
	/**
	 * Together with pendingItemId, carries the wallpaper request across the asynchronous
	 * permission prompt, whose result arrives in onRequestPermissionsResult.
	 */
	int pendingRequestCode;
	private int pendingItemId;

    /**
     * Static and shared by all instances; isParentReachable passes it this activity and the fixed
     * key "material".
     */
    private static MivorioActivity.ParentHelper parentChecker = new MivorioActivity.ParentHelper();	

    @Override
    protected boolean isParentReachable()
    {    
    	return parentChecker.isParentReachable(this, "material");
    }

    /**
     * Registered in onCreate and unregistered in onDestroy, so it hears wallpaper changes for the
     * whole life of the activity.
     */
    private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();
  
    @Override
	protected String getActivityTitleForAnalytics() {
    	return getString(R.string.Gallery142695_activity_title);
    }
    
    
    @Override
	protected String getActivityTypeForAnalytics() {
		return "Photo Index";
	}
        
    @Override
    protected boolean getHandleCustomWindowColor() {
    	return false;
    }
    
    /**
     * Both are set in onCreate before the adapter exists; each holder copies thumbnailSize into
     * its square layout params when it is created.
     */
    private int thumbnailSize = 0;
	private int columnCount = 0;
	

    
    /**
     * Chooses the layout manager in onCreate: 0 gives a list, 1 a grid with spacing, and any other
     * value a list.
     */
    private int layoutType = 1;
    
    @Override
    protected boolean isDetailActivity()
    {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }
	    
    @Override
    protected void setContentView() {
        setContentView(R.layout.photo_index_main);
    }
    
    @Override
    public String[] getParentClassNamesArray() {
    	return getResources().getStringArray(R.array.activity_000_classes);
    }    

    
	/**
	 * The item id is the adapter position stored by onCreateContextMenu, and the group id picks
	 * the action: 1 wallpaper, 3 share, 2 consumed with no action. An id of -1
	 * (RecyclerView.NO_POSITION) goes to super.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int index = item.getItemId();
		boolean retval = true;
		
		if (index != -1) {
			switch (item.getGroupId()) {
			case 1: // wallpaper
				if (wallpaperAllowed) {
					// The position is stored before any prompt so the grant callback can resume
					// with it; code 2 is the value onRequestPermissionsResult matches.
					pendingRequestCode = 2;
					pendingItemId = index;				        	
					if (ContextCompat.checkSelfPermission(this,
		                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
		    		     	// Only the dialog's OK button sends the permission request; Cancel
		    		     	// simply dismisses it, leaving the pending fields unused.
		    		     	if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
		    		    	    String message = getString(R.string.file_save_permission_request);
		    		    		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    		    			@Override
		    		    			public void onClick(DialogInterface dialog, int which) {
		    		    				switch (which){
		    		    				case DialogInterface.BUTTON_POSITIVE:
		    		    	    		        ActivityCompat.requestPermissions(Gallery142695.this,
		    		    	                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
		    		    	                            pendingRequestCode);
		    		    					break;

		    		    				case DialogInterface.BUTTON_NEGATIVE:
		    		    					break;
		    		    				}
		    		    			}
		    		    		};

		    		    		AlertDialog.Builder builder = new AlertDialog.Builder(Gallery142695.this);
		    		    		builder.setMessage(message).setPositiveButton(android.R.string.ok, dialogClickListener).setNegativeButton(android.R.string.cancel, dialogClickListener).create().show();		    			        		
		    			} else {
		    			        // Same request code 2 as pendingRequestCode, so both routes end in
		    			        // the same onRequestPermissionsResult case.
		    			        ActivityCompat.requestPermissions(this,
		    			                new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
		    			                2);		    			        		
		    			}
		    		} else {
		    			// Permission already held, so the wallpaper flow runs at once.
		    			setAsWallpaper(index);
		    		}
				}
				break;
			case 2:
				break;
			case 3: // Share
				if (shareAllowed) {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setType("image/jpeg");
					// The URI is the provider authority plus the asset-relative path; for an entry
					// "a.jpg" it ends in Gallery142695/gallery_776408_690668_142695/a.jpg.
					String fileName = getAssetPath(index);
					if (fileName != "") {
						intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.mivorio.dev690668.app776408.provider.FileAssetProvider/" + fileName));
						intent = Intent.createChooser(intent, getString(R.string.share_using));
					} else {
						// An empty array entry yields no path, so no share chooser is started.
						intent = null;
					}
					if (intent != null) {
						startActivity(intent);
					}
				}
				break;
			default:
				retval = super.onContextItemSelected(item);
				break;
			}
		} else {
			retval = super.onContextItemSelected(item);
		}
		return retval; 
	}    
    
    /**
     * Builds one grid cell per entry of the index-files string array and fills each thumbnail
     * through the BitmapLoader cache.
     */
    public final class PhotoAdapter extends RecyclerView.Adapter {
        public final class ThumbnailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null;
        	
            public ThumbnailViewHolder(View view) {
                super(view);
                view.setOnClickListener(this);
                // Long-press gets a context menu only when at least one action is allowed.
                if (wallpaperAllowed || shareAllowed) {
                	view.setOnCreateContextMenuListener(this);
                }
                
                thumbnail = view.findViewById(R.id.thumbnail);
                if (thumbnail != null) {
            		// Square cells of thumbnailSize pixels, fixed when the holder is created.
            		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);            		
            		thumbnail.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onClick(View v) {
            	// The detail class is resolved by name at runtime and receives the tapped position
            	// as "index_position"; if the class is absent, the tap does nothing.
            	int position = getAdapterPosition();
    	        try {
                    Class detailClass = Class.forName("com.mivorio.dev690668.app776408.Gallery142695_Content");
                    Intent intent = new Intent(Gallery142695.this, detailClass);
                    // CLEAR_TOP closes any activities above an existing instance of the detail
                    // screen in the task instead of stacking another one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);                    
                    intent.putExtra("index_position", position);
                    DetailNavigator.start(Gallery142695.this, intent);
    	        } catch (ClassNotFoundException e) {
    	            // Do nothing.
    	        }
            }
            
			@Override
			public void onCreateContextMenu(ContextMenu menu, View v,
					ContextMenu.ContextMenuInfo menuInfo) {
            	// Each menu item's id carries this position, and its group id (1 or 3) tells
            	// onContextItemSelected which action was chosen.
            	int position = getAdapterPosition();
            	
            	menu.setHeaderTitle(R.string.photo_context_menu_title);
            	if (wallpaperAllowed) {
            		menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);
            	}
            	if (shareAllowed) {
            		menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
            	}
			} 
			
        }
    	    	
		public PhotoAdapter(Context context) {
		    this.context = context;
		    inflater = LayoutInflater.from(context);
		    imageCache = BitmapLoader.create(context);
		}

		private Context context;
		private BitmapLoader imageCache = null;
        int photoArrayId = R.array.Gallery142695_photo_index_files;

	    /**
	     * These initializers run when the adapter is constructed and read the outer activity's
	     * resources.
	     */
	    Resources resources = getResources();
	    String[] photoFiles = resources.getStringArray(photoArrayId);

	    private final LayoutInflater inflater;
		
		@Override
		public int getItemCount() {
			return photoFiles.length;
		}

		@Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ThumbnailViewHolder holder = (ThumbnailViewHolder) viewHolder;
            if ((holder != null) && (holder.thumbnail != null)) {
            	// The same relative path serves as the cache key and as the view's tag.
            	String rawUri = "Gallery142695/gallery_776408_690668_142695/" + photoFiles[position];
            	
        		ImageLoadTarget loadTarget = new ImageLoadTarget(holder.thumbnail, rawUri);
            	// The tag is set before loading and cleared only when the cache returns a drawable
            	// at once; a null result leaves the tag set and the image to loadTarget.
            	holder.thumbnail.setTag(rawUri);            	
            	
            	BitmapDrawable result = imageCache.load(rawUri, loadTarget);	            
                if (result != null) {
                		holder.thumbnail.setImageDrawable(result);
	            		holder.thumbnail.setTag(null);	            	
                }
            }
        }

		@Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View thumbnail = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.index_grid_entry, parent, false);
            ThumbnailViewHolder viewHolder = new ThumbnailViewHolder(thumbnail);
            return viewHolder;
        }
    }	

	/**
	 * Reads the photo-files array, not the index-files array the grid uses, so photoID must be a
	 * valid index into it. An empty entry gives "", and any other entry is prefixed with the asset
	 * folder.
	 */
	private String getAssetPath(int photoID) {
		String retval = "";
		String[] fileNameList = getResources().getStringArray(R.array.Gallery142695_photo_files);
		
		if (!"".equals(fileNameList[photoID])) {
			retval = "Gallery142695/gallery_776408_690668_142695/"
					+ fileNameList[photoID];
		}
		return retval;
	}
	
	private void setAsWallpaper(int position) {
		Uri imageUri = null;
		String assetPath = "";
		
		if (wallpaperAllowed) {
			
		    // From Gingerbread on, or when the chooser is forced, the asset is copied out and
		    // offered through a chooser; otherwise it is streamed directly to WallpaperManager.
		    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || ChooserFallback.isChooserForced()) {
				assetPath = getAssetPath(position);
				if (assetPath != "") {
    
					Uri wallpaperUri = saveToPictures(position, wallpaperAllowed);

	    			File f = new File(wallpaperUri.getPath());
	    			String filePath = f.getAbsolutePath();

					// test if file was put into MediaStore
	    		    ContentResolver contentResolver = getContentResolver();
	    		    // Looks for a MediaStore row whose DATA column equals the copy's absolute
	    		    // path; a row with _ID 42 gives EXTERNAL_CONTENT_URI/42.
	    		    Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
	    		    							new String[] { MediaStore.Images.ImageColumns._ID },
	    		    							MediaStore.Images.ImageColumns.DATA + "=? ", 
	    		    							new String[] { filePath }, null);
	    		    if (cursor != null && cursor.moveToFirst()) {
	    		        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
	    		        imageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));		
	    		    } else if (f.exists()) {
	    		        ContentValues values = new ContentValues();
	    		        values.put(MediaStore.Images.Media.DATA, filePath);
	    		        imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	    		    }
	    		    if (cursor != null) {
	    		        cursor.close();
	    		    }
		   		    			
	    		    if (imageUri != null) {
	    	        	Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
	    	        	intent.setDataAndType(imageUri, "image/*");
	    	        	intent.putExtra("mimeType", "image/*");
	    	        	// The grant flags let whichever app handles the request read and write the
	    	        	// image URI; the chooser starts in a new task.
	    	        	intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
	    				Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
	    				chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    			
	    				try {
	    					startActivity(chooser);
	    				} catch (ActivityNotFoundException e) {

	    					// Reached when no activity can handle the chooser: the fallback dialog
	    					// is used if available, otherwise the asset is written straight to the
	    					// wallpaper.
	    					if (ChooserFallback.isAvailable()) {
	    						ChooserFallback.show(this);
	    					} else {

	    						try {
	    					    	if (assetPath != "") {
	    					    		try {
	    					    			// Set before the write so WallpaperReceiver shows its
	    					    			// toast, and reset if opening or writing fails.
	    					    			wallpaperJustSet = true;
	    					    			InputStream is = getResources().getAssets().open(assetPath);
	    					    			try {
	    					    				WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
	    					    				wallpaperManager.setStream(is);
	    					    			} finally {
	    					    				// Closed in finally, so the asset stream is released
	    					    				// even if setStream throws.
	    					    				is.close();
	    					    			}
	    					    		} catch (IOException e1) {
	    					    			wallpaperJustSet = false;
	    					    			Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();		    					    			
	    					    		}
	    					    	}
	    						} catch (NullPointerException ex) {
	    							
	    						}
	    					}
	    				}
	    				
	    			}
	    		}
		    } else {
		    	// Older platform versions skip the copy and write the asset stream directly.
		    	assetPath = getAssetPath(position);
		    	if (assetPath != "") {
		    		try {
		    			wallpaperJustSet = true;
		    			InputStream is = getResources().getAssets().open(assetPath);
		    			try {
		    				WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		    				wallpaperManager.setStream(is);
		    			} finally {
		    				is.close();
		    			}
		    		} catch (IOException e1) {
		    			wallpaperJustSet = false;
		    			Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();		    					    			
		    		}
		    	}
		    }
		}
	}
	
    /**
     * Copies the asset into a fixed subfolder of public Pictures and returns its file URI. With
     * saveAsWallpaper, an asset "cave.png" becomes "wallpaper.png", or "wallpaper1.png" if that
     * name is taken.
     */
    private Uri saveToPictures(int position, boolean saveAsWallpaper) {
    	File tempFile = null;
		String assetPath = getAssetPath(position);
    	
    	if (assetPath != "") {
        	Uri assetUri = Uri.parse(assetPath);
        	
        	if (assetUri != null) {
	        	String assetFile = assetUri.getLastPathSegment();
	        	String extension = assetFile.substring(assetFile.lastIndexOf("."));
	        	String targetFile = "";
	        	
	        	if (saveAsWallpaper) {
	        		if (assetFile != null && !"".equals(assetFile)) {
	        			targetFile = "wallpaper";
	        			extension = assetFile.substring(assetFile.lastIndexOf("."));
	        		} else {
	        			targetFile = "wallpaper";
	        			extension = ".jpg";
	        		}
	        	} else {
	        		if (assetFile != null && !"".equals(assetFile)) {
	        			targetFile = assetFile;
	        		} else {
	        			targetFile = "image";
	        			extension = ".jpg";
	        		}
	        	}
	        	
	        	File wallpapersFolder = null;
	        	// Froyo and later use the public-directory API; earlier versions build the same
	        	// subfolder path under the external storage root.
	        	if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
	        		wallpapersFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Early Man's Wallpaper");
	        	} else {
	        		wallpapersFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Early Man's Wallpaper");
	        	}
	        	if (!wallpapersFolder.exists()) {
	        		wallpapersFolder.mkdirs();
	        	}
	        	
	    	    String wallpapersFolderPath = wallpapersFolder.getAbsolutePath();
	    	    if (wallpapersFolderPath != null) {
	    	    	wallpapersFolderPath = buildUniquePath(wallpapersFolderPath, targetFile, extension);
	    	    }

	    	    Uri savedUri = null;
				if (wallpapersFolderPath != null) {
					savedUri = Uri.parse(wallpapersFolderPath);

					if (savedUri != null) {
						tempFile = new File(savedUri.getPath());
					}
				}
				
        		if (tempFile != null) {
	    			try {
	    		        AssetManager am = getResources().getAssets();
						// openFd throws an IOException for assets stored compressed, which takes
						// the catch path below.
						AssetFileDescriptor afd = am.openFd(assetPath);
						copyAssetToFile(afd, tempFile);
		        		// Asks the media scanner to index the new file. setAsWallpaper inserts a
		        		// row itself when its query finds none.
		        		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, savedUri));
					} catch (IOException e) {
						e.printStackTrace();
						// A partial copy is removed so that it is not offered as the wallpaper.
						tempFile.delete();
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}
				// Returned even after a failed copy; the deleted file then matches no row, so
				// setAsWallpaper gets no imageUri.
				return savedUri;
        	}
    	}
    	return null;
    }
    
    private static String buildUniquePath(String basePath, String targetFile, String extension)
    {
	    // test if unique
	    int copyId = 0;
	    String testFile = targetFile + extension;	
	    File f = new File(basePath, testFile);
	    
	    while (f.exists()) {
	    	copyId = copyId + 1;
	    	testFile = targetFile + copyId + extension;
	    	f = new File(basePath, testFile);	    	
	    }
			    
	  	return "file://" + basePath + File.separator + testFile;
    }
    
	
	/**
	 * Copies in 8 KB chunks and closes both streams in finally; errors are logged and rethrown so
	 * saveToPictures can delete the partial file.
	 */
	private static void copyAssetToFile(AssetFileDescriptor source, File dest) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
		    in = new BufferedInputStream(source.createInputStream() );
		    out = new BufferedOutputStream(new FileOutputStream(dest));

		    byte[] buffer = new byte[8192];
		    int len;
		    while ((len = in.read(buffer)) != -1) {
		        out.write(buffer, 0, len);
		    }
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
		    try {
			    if (in != null) {
			        in.close();
			    }
			    if (out != null) {
			        out.close();
			    }
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}   	
    
	/**
	 * Shows the toast only while wallpaperJustSet is true and then clears it, so there is one
	 * toast per direct write and none for changes made elsewhere.
	 */
	private final class WallpaperReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (wallpaperJustSet) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperJustSet = false;
			}
		}
	}
	
	@Override 
	public void onCreate (Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  
	      // Registered first in onCreate; unregistered in onDestroy.
	      IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
	      registerReceiver(wallpaperReceiver, intentFilter);		
		
		  if (adSlot == -1) {
			  adSlot = ConfigReader.readAdSlot(this);
		  }
		
          setToolbarTitle(R.string.Gallery142695_activity_title);
          
          recyclerView = findViewById(R.id.recycler);
          if (recyclerView != null) {
              WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
              Display display = wm.getDefaultDisplay();

              // For a 1080x1920 display: min(360, 640) = 360, 1080/360 = 3 columns, no round-up,
              // size 360. For 1000x1920: 333, 1000/333 = 3 is below 3.003, so 4 columns and size
              // 250.
              thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
              columnCount = display.getWidth() / thumbnailSize;
			  if (columnCount < ((double) display.getWidth() / (double) thumbnailSize)) {
				  columnCount = columnCount + 1;
			  }
              // Recomputed so the columns fill the width, up to an integer remainder.
              thumbnailSize = display.getWidth() / columnCount;              
              
              recyclerView.setHasFixedSize(true);
              switch (layoutType) {
                  case 0 :
                      layoutManager = new LinearLayoutManager(this);
                      break;
                  case 1 :
                      layoutManager = new GridLayoutManager(this, columnCount);
                      break;
                  default:
                      layoutManager = new LinearLayoutManager(this);
                      break;
              }
              recyclerView.setLayoutManager(layoutManager);              
              
              // Built only after thumbnailSize is set, because its holders read it.
              adapter = new PhotoAdapter(this);
              if (layoutType == 1) {
            	  recyclerView.addItemDecoration(new RecyclerSpacing(this, 4.0F));
              }
              recyclerView.setAdapter(adapter);
          }

          // The ad banner loads into this layout whether or not the grid was found.
          LinearLayout adLayout = findViewById(R.id.contentAdLayout);
    	  AdBanner.load(this, adLayout);
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

	@Override
	protected void onStart() {
		super.onStart();		
	}
	
    @Override
    public void onDestroy() {
	    super.onDestroy();
	    unregisterReceiver(wallpaperReceiver);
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
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}    
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String permissions[], int[] grantResults) {
	    switch (requestCode) {
	    // Matches the code 2 used by both request calls and resumes the saved item only when the
	    // first result is a grant.
	    case 2: {
	        // If request is cancelled, the result arrays are empty.
	        if (grantResults.length > 0
	                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	        	setAsWallpaper(pendingItemId);
	        } 
	        break;
	    }
	    default: {
	        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	        	break;
	        }
	    }
	}	
	
}
