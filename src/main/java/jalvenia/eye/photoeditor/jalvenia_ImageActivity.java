/*
 * Shows one image file full screen, read from the path in the "ImagePath" intent extra, and lets
 * the user go back, share it or delete it. onCreate finds the views, starts loading an
 * interstitial and a banner ad, decodes the file into the image view and attaches three click
 * handlers. Sharing and going back both start their next screen first and then show the
 * interstitial only if it has finished loading by then. Deleting reads the same extra again, so it
 * acts on the file that was shown, not on the bitmap.
 */
package jalvenia.eye.photoeditor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class jalvenia_ImageActivity extends Activity {

	ImageView img;
	ImageButton back,delete;
	ImageButton share;
	/**
	 * Set only by the share handler, from whatever bitmap the image view holds at that moment.
	 */
	Bitmap main;
	/**
	 * Loaded once per activity; if it is still loading when share or back runs, no ad is shown.
	 */
	InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jalvenia_full_screen);
		
		img = (ImageView)findViewById(R.id.image);
		back = (ImageButton)findViewById(R.id.btnBack);
		share = (ImageButton)findViewById(R.id.btnshare);
		delete = (ImageButton)findViewById(R.id.btndelete);
		
		interstitial = new InterstitialAd(jalvenia_ImageActivity.this);
		interstitial.setAdUnitId(getString(R.string.interstitial));
		
        AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
	
		  AdView banAdView = (AdView) this.findViewById(R.id.adView);
	        AdRequest adRequest1 = new AdRequest.Builder()
	                .build();
	        banAdView.loadAd(adRequest1);
		
		Intent i = getIntent();
		// getExtras() returns null when the launching intent has no extras, so callers must always
		// supply ImagePath.
		String Path = i.getExtras().getString("ImagePath");
		
		// decodeFile returns null for a missing or unreadable file, which leaves the view without
		// an image.
		Bitmap bmp =BitmapFactory.decodeFile(Path);
		
		img.setImageBitmap(bmp);
		
		back.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Reads the bitmap back from the view instead of keeping bmp, so the cast relies
				// on the view still holding a BitmapDrawable.
				main=((BitmapDrawable)img.getDrawable()).getBitmap();
				final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("image/jpg");
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				main.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

				// Each share adds another copy of the image to the media store. If the insert
				// fails, stpath is null and nothing is shared.
				String stpath = MediaStore.Images.Media.insertImage(getContentResolver(), main, "Title", null);
				if (stpath == null) {
					Toast.makeText(getApplicationContext(), "Share failed..", Toast.LENGTH_LONG).show();
					return;
				}
				Uri imageUri = Uri.parse(stpath);

				intent.putExtra(Intent.EXTRA_STREAM, imageUri);

				 // The ad is shown after the chooser is started, so on a tap both are requested in
				 // that order.
				 startActivity(Intent.createChooser(intent,"Share Image"));
				 if(interstitial.isLoaded()){
			    		interstitial.show();
			    	}
				
			}
		});
		
		delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				AlertDialog.Builder alertDialog2 = 
                        new AlertDialog.Builder(jalvenia_ImageActivity.this);
 
                // Setting Dialog Title
                alertDialog2.setTitle("Confirm Delete...");
 
                // Setting Dialog Message
                alertDialog2.setMessage("Are you sure you want delete this file?");
 
                // Setting Icon to Dialog
                alertDialog2.setIcon(R.drawable.ic_launcher);
 
                // Setting Positive "Yes" Btn
                alertDialog2.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            	// The path is fetched again from the launching intent rather than
                            	// stored in onCreate; it names the same file that was decoded.
                            	Intent i = getIntent();
                            	String path = i.getExtras().getString("ImagePath");
                			    File fdelete = new File(path);

                			    if (fdelete.exists()) {
                			        // On success this activity closes and opens the creations
                			        // list. If the delete fails, the user is told and it stays.
                			        if (fdelete.delete()) {
                			            Log.e("-->", "file Deleted :" + path);
                			            Toast.makeText(getApplicationContext(), "Delete Successfully..", Toast.LENGTH_LONG).show();
                			            // Finishing first drops this screen from the back stack
                			            // while the list started next still opens.
                			            finish();
                			            Intent in = new Intent(getApplicationContext(),jalvenia_MyCreation.class);
                            			startActivity(in);
                			        } else {
                			             Log.e("-->", "file not Deleted :" + path);
                			             Toast.makeText(getApplicationContext(), "Delete failed..", Toast.LENGTH_LONG).show();
                			             return;
                			        }
                			    }
                			    
                            	// Also runs when the file was missing, so the screen closes then too.
                            	finish();
                            }
                        });
                // Setting Negative "NO" Btn
                alertDialog2.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog; the file is left untouched.
                                dialog.cancel();
                            }
                        });
 
                // Showing Alert Dialog
                alertDialog2.show();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// The default handling finishes this activity, and a fresh creations list is then started,
		// so leaving this screen by back or the back button always lands on that list.
		super.onBackPressed();
		Intent goback= new Intent(jalvenia_ImageActivity.this,jalvenia_MyCreation.class);
		startActivity(goback);
		if(interstitial.isLoaded()){
    		interstitial.show();
    	}
	}
}
