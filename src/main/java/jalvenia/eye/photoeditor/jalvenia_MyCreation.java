/*
 * Lists the JPEG files found in the "Flower Crown Photo" folder on external storage as a grid of
 * image cells and opens the tapped one in the viewer, passing its path under "ImagePath". The Pick
 * Photo button asks the system for any image. The Uri that comes back is turned into a file path,
 * and the editor is started with that path. The files list is filled once in onCreate and backs
 * both the adapter and the click listener, so a grid position indexes the same file in both.
 */
package jalvenia.eye.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * The creations list and the app's start: shows the JPEG files that jalvenia_SaveImage saves, opens
 * one in jalvenia_ImageActivity on a tap, and hands a picked image to jalvenia_SaveImage.
 */
public class jalvenia_MyCreation extends Activity
{
	/**
	 * Request code given to startActivityForResult and checked in onActivityResult; results that
	 * carry any other code are ignored.
	 */
	static final int PICK_IMAGE = 1;
	Button pick;
	GridView creations;
	/**
	 * Filled only in onCreate, before the adapter exists; the adapter and the item click listener
	 * both read it by position.
	 */
	ArrayList<File> files = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jalvenia_my_creation);
		pick = (Button)findViewById(R.id.btn_pick);
		creations = (GridView)findViewById(R.id.gv_creations);

		// The folder that jalvenia_SaveImage.saveBitmap writes to; missing, it lists nothing.
		File[] saved = new File(Environment.getExternalStorageDirectory() + "/" + "Flower Crown Photo").listFiles();
		// listFiles gives null when the folder is missing or is a plain file, so the grid then
		// starts empty.
		if (saved != null)
		{
			for (File file : saved)
			{
				// The suffix test is case-sensitive: "1.jpg" is listed, while "other.png" and
				// "A.JPG" are skipped; order is whatever listFiles returns.
				if (file.isFile() && file.getName().endsWith(".jpg"))
				{
					files.add(file);
				}
			}
		}

		// Layout id 0 is never inflated, because getView below builds every cell itself.
		creations.setAdapter(new ArrayAdapter<File>(this, 0, files)
		{
			@Override
			public View getView(int position, View convertView, ViewGroup parent)
			{
				// Every view this adapter returns is an ImageView, so a recycled one can be cast
				// and reused; only new cells get the 240-pixel height and crop scaling.
				ImageView item = (ImageView)convertView;
				if (item == null)
				{
					item = new ImageView(getContext());
					item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240));
					item.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
				// decodeFile gives null for a file it cannot read, which leaves the cell blank.
				item.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
				return item;
			}
		});

		creations.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent i = new Intent(jalvenia_MyCreation.this, jalvenia_ImageActivity.class);
				// The adapter wraps this same list, so the clicked position is the file shown in
				// that cell.
				i.putExtra("ImagePath", files.get(position).getPath());
				startActivity(i);
			}
		});

		pick.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.setType("image/*");
				startActivityForResult(i, PICK_IMAGE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, another request, or a result without a Uri starts nothing.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null)
		{
			return;
		}
		// A file Uri holds the path; a content Uri from the media store has it in the DATA column.
		Uri uri = data.getData();
		String path = null;
		if ("file".equals(uri.getScheme()))
		{
			path = uri.getPath();
		}
		else
		{
			// An empty or null cursor leaves path null.
			Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null)
			{
				if (cursor.moveToFirst())
				{
					path = cursor.getString(0);
				}
				cursor.close();
			}
		}
		// When no path is found, the pick ends silently with no message.
		if (path != null)
		{
			Intent i = new Intent(jalvenia_MyCreation.this, jalvenia_SaveImage.class);
			i.putExtra("ImagePath", path);
			startActivity(i);
		}
	}
}
