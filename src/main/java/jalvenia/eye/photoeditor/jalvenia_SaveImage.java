/*
 * Shows the image file named by the "ImagePath" extra and lets the user rotate or flip it, save it
 * as a JPEG, share it or delete it. Each edit handler reads the bitmap currently in the ImageView
 * into the field main, transforms it and sets it back, so the view holds the edited state. Save
 * reads that same view bitmap, while share and delete act on the original file at ImagePath. Save,
 * delete and back all open the creations list, and save, share and back show the interstitial ad
 * when one has finished loading.
 */
package jalvenia.eye.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class jalvenia_SaveImage extends Activity
{
	/**
	 * main is overwritten by every edit handler and by saveBitmap, so it always holds the last
	 * bitmap read from or put into the view.
	 */
	Bitmap save_bmp,bmp,main;
	/**
	 * Set by saveBitmap before the write starts and read only by the success toast in the save
	 * handler.
	 */
	String stpath;
	ImageView rotate_left,rotate_right,flip_horiz,flip_vert,back,share,iv_delete;
	TextView save;
	String ImagePath;
	ImageView main_image;
	/**
	 * Loaded once in onCreate, and shown only after isLoaded() confirms that the load has
	 * completed.
	 */
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jalvenia_activity_save_image);
		// The load starts here so an ad may be ready by the time any button is pressed; until then
		// the isLoaded checks skip showing it.
		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);

		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);

		main_image =(ImageView)findViewById(R.id.iv_main_image);

		rotate_left=(ImageView)findViewById(R.id.iv_rotate_left);
		rotate_right=(ImageView)findViewById(R.id.iv_rotate_right);
		flip_horiz=(ImageView)findViewById(R.id.iv_flip_horiz);
		flip_vert=(ImageView)findViewById(R.id.iv_flip_vert);
		back=(ImageView)findViewById(R.id.iv_back);
		save=(TextView)findViewById(R.id.iv_save);
		share=(ImageView)findViewById(R.id.iv_share);
		iv_delete=(ImageView)findViewById(R.id.iv_delete);
		
		
		ImagePath = getIntent().getStringExtra("ImagePath");
		bmp = BitmapFactory.decodeFile(ImagePath);
		// The copy is mutable and ARGB_8888, whatever pixel config the decoder picked.
		bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
		
		main_image.setImageBitmap(bmp);
		
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				onBackPressed();
			}
		});
		
		save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Reading from the view rather than bmp means every rotation and flip applied so
				// far is part of what gets saved.
				main= ((BitmapDrawable)main_image.getDrawable()).getBitmap(); 
				if (!saveBitmap(main))
				{
					Toast.makeText(jalvenia_SaveImage.this, "Image not saved.", Toast.LENGTH_SHORT).show();
					return;
				}
				// On success the creations list opens while this activity stays in the back stack,
				// because finish() is not called.
				Intent i=new Intent(jalvenia_SaveImage.this, jalvenia_MyCreation.class);
				startActivity(i);
				// The folder path below holds the resource call as literal characters, so it
				// names no app folder.
				Toast.makeText(jalvenia_SaveImage.this, "Image Saved in " + stpath, Toast.LENGTH_SHORT).show();
                
                File file =new File(Environment.getExternalStorageDirectory()+"/getResources().getString(R.string.app_name)"); 
                // Only plain files directly inside that directory are removed; nothing happens if
                // the path is not a directory.
                delfile(file);
               
                if (entryInterstitialAd.isLoaded())
                {
                    entryInterstitialAd.show();
                }
			}
		});
		
		share.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				String appnameString= getResources().getString(R.string.app_name);
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);

				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,appnameString);

				// The share goes out from the original file, so edits that have not been saved are
				// not included.
				Uri screenshotUri = Uri.fromFile(new File(ImagePath));
				sharingIntent.setType("image/jpg");
				sharingIntent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
				startActivity(Intent.createChooser(sharingIntent, "Share Image"));
				if (entryInterstitialAd.isLoaded())
				{
					entryInterstitialAd.show();
				}
			}
		});
		
		iv_delete.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				  AlertDialog.Builder  alertDialog2= new AlertDialog.Builder(jalvenia_SaveImage.this);
				  alertDialog2.setTitle("Confirm Delete...");
				  alertDialog2.setMessage("Are you sure you want delete this file?");
				
				  alertDialog2.setIcon(R.drawable.ic_launcher);
				
				  alertDialog2.setPositiveButton("YES", new DialogInterface.OnClickListener()
				  {
				    // Runs only if the user confirms with YES; NO just dismisses the dialog.
				    public void onClick(DialogInterface dialog, int which)
				    {
				        	// Only a removed file closes this screen for the creations list.
				        	File file = new File(ImagePath);
				        	if (!file.delete())
				        	{
				        		Toast.makeText(getApplicationContext(), "Delete failed..", Toast.LENGTH_SHORT).show();
				        		return;
				        	}
				        	Toast.makeText(getApplicationContext(), "Delete Successfully..", Toast.LENGTH_SHORT).show();
				        	Intent ret= new Intent(jalvenia_SaveImage.this, jalvenia_MyCreation.class);
		    				startActivity(ret);
		    				finish();
				    }
				});
				
				alertDialog2.setNegativeButton("NO", new DialogInterface.OnClickListener()
				{
				    public void onClick(DialogInterface dialog, int which) 
				    {
				        dialog.cancel();
				    }
				});
				
				alertDialog2.show();			
			}
		});
		
		rotate_left.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			    main= ((BitmapDrawable)main_image.getDrawable()).getBitmap(); 
			    // Minus 90 degrees turns the image counterclockwise; each press builds a new
			    // bitmap from the previous one.
			    main=rotateImage(main, -90);
				main_image.setImageBitmap(main);
			}
		});
		
		rotate_right.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
			    main= ((BitmapDrawable)main_image.getDrawable()).getBitmap(); 
				main=rotateImage(main, 90);
				main_image.setImageBitmap(main);
			}
		});
		
		flip_horiz.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				main= ((BitmapDrawable)main_image.getDrawable()).getBitmap(); 
				// Type 1 mirrors left to right and type 2 mirrors top to bottom.
				main=flipImage(main, 1);
				main_image.setImageBitmap(main);
			}
		});
		
		flip_vert.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				main= ((BitmapDrawable)main_image.getDrawable()).getBitmap(); 
				// Type 2 mirrors top to bottom, so the rows are reversed and the width and height
				// stay the same.
				main=flipImage(main, 2);
				main_image.setImageBitmap(main);
			}
		});
	}
	
	    /**
	     * Deletes each entry of a directory one level deep and ignores each result; a subdirectory
	     * is removed only if it is already empty, since File.delete fails on a non-empty one.
	     * list() returns null on an I/O error, and that case is skipped.
	     */
	    void delfile(File file)
	    {
	        String[] myFiles;
	        if(file.isDirectory())
	        {
	            myFiles = file.list();
	            if(myFiles!=null){
	            for (int i=0; i<myFiles.length; i++)
	            {
	                File myFile = new File(file, myFiles[i]); 
	                myFile.delete();
	            }
	            }
	        }
	    }

	    /**
	     * The rotation matrix is applied by createBitmap, which sizes the result to the rotated
	     * bounds. For example, a 400x300 bitmap rotated by 90 or -90 comes back as 300x400, and
	     * the filter flag smooths the resampling.
	     */
	    public static Bitmap rotateImage(Bitmap bmp, float degree)
	    {
	        Matrix matrix = new Matrix();
	        matrix.postRotate(degree);
	        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	        return bmp;
	    }
	    /**
	     * A scale of -1 on one axis mirrors the pixels, and createBitmap moves the mirrored result
	     * back into positive coordinates. A type other than 1 or 2 returns the input bitmap
	     * unchanged.
	     */
	    public static Bitmap flipImage(Bitmap bmp, int type)
	    {
	        Matrix matrix = new Matrix();
	        if(type==2)
	        {
	            matrix.preScale(1.0f, -1.0f);
	            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	        }
	        else if(type==1)
	        {
	            matrix.preScale(-1.0f, 1.0f);
	            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	        } 
	        return bmp;
	    }
	    
	    /**
	     * The bitmap argument is not used; the image comes from the view, and the name is the
	     * current millisecond time, so two saves in the same millisecond would use one name.
	     * Returns whether the JPEG was written.
	     */
	    private boolean saveBitmap(Bitmap bitmap)
	    {   
	        String SCREENSHOTS_LOCATIONS = Environment.getExternalStorageDirectory().toString() + "/"+ "Flower Crown Photo" + "/";
	        try
	        {
	            File sddir = new File(SCREENSHOTS_LOCATIONS);
	            if (!sddir.exists())
	            {
	                // The mkdirs result is not checked; if the folder still can't be created, the
	                // FileOutputStream below throws FileNotFoundException, which is caught and
	                // makes the method return false.
	                sddir.mkdirs();
	            }
	                // The file name is the millisecond count followed by ".jpg", so saves made at
	                // different times get different names in the same folder.
	                String path = SCREENSHOTS_LOCATIONS+ System.currentTimeMillis()+ ".jpg";
	                stpath=path;
	            
	            main = ((BitmapDrawable)main_image.getDrawable()).getBitmap();
	            FileOutputStream fos =new FileOutputStream(path);
	            
	            if (fos != null)
	            {
	                // JPEG at quality 100; a failed compress counts as a failed save. The stream
	                // is closed however the write ends.
	                try
	                {
	                    if (!main.compress(Bitmap.CompressFormat.JPEG, 100,fos))
	                    {
	                        Log.e("file", "Compress/Write failed");
	                        return false;
	                    }
	                    fos.flush();
	                }
	                finally
	                {
	                    fos.close();
	                }
	            }

	            // From KitKat on, the written file alone is registered by a media scan; older
	            // versions ask for a rescan of the whole external storage.
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	            {
	                // The scan path and its MIME type are passed as parallel arrays; the null
	                // callback means no completion notice is received.
	                MediaScannerConnection.scanFile(this, new String[] { path }, new String[] { "image/jpeg" }, null);
	            }
	            else
	            {
	                sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
	            }
	            return true;

	        }
	        catch (FileNotFoundException e)
	        {
	            // Both catch blocks only log the error, so execution falls through to the false
	            // return.
	            Log.e("err1", e.getMessage());
	        }
	        catch (IOException e)
	        {
	            Log.e("err2", e.getMessage());
	        }
	        return false;
	    }

	@Override
	public void onBackPressed()
	{
		// super.onBackPressed() finishes this activity first, then the creations list is started
		// and the ad is shown on top of it. The back button in the layout also routes here.
		super.onBackPressed();
		Intent goback = new Intent(jalvenia_SaveImage.this, jalvenia_MyCreation.class);
		startActivity(goback);
		if (entryInterstitialAd.isLoaded())
		{
			entryInterstitialAd.show();
		}
	}	
				
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The save_image menu resource supplies the items, and returning true makes the menu
		// display.
		getMenuInflater().inflate(R.menu.save_image, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		// The settings item is consumed here without any action; every other item goes to the
		// default handling.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
