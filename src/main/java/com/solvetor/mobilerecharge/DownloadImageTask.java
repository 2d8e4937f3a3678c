/*
 * Reads the whole response at the tag's URL into memory on a background thread, writes those bytes
 * to a file, then decodes the same bytes into the bitmap that onPostExecute puts on the view. The
 * view is captured in doInBackground and used afterwards on the UI thread.
 */
package com.solvetor.mobilerecharge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

// Loads the image whose URL is the ImageView's tag, shows it, and keeps a copy
// in /LeoRecharge/DownloadImages/<file name>, where OffersActivity looks first.
public class DownloadImageTask extends AsyncTask<ImageView, Void, Bitmap> {

	private ImageView imageView;

	@Override
	protected Bitmap doInBackground(ImageView... imageViews) {
		imageView = imageViews[0];
		String url = (String) imageView.getTag();
		try {
			InputStream in = new URL(url).openStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1)
				bytes.write(buf, 0, n);
			in.close();
			byte[] data = bytes.toByteArray();

			File dir = new File(Environment.getExternalStorageDirectory().toString() + "/LeoRecharge/DownloadImages");
			dir.mkdirs();
			// The file name is the text after the last "/", trimmed, so "a/b/c.png " gives
			// "c.png"; with no "/" the whole URL is used.
			FileOutputStream out = new FileOutputStream(new File(dir, url.substring(url.lastIndexOf("/") + 1).trim()));
			out.write(data);
			out.close();
			// The file is written before decoding, so data BitmapFactory cannot decode is still
			// saved while null is returned.
			return BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (Exception e) {
			// Any exception from the download, the write or the decode yields null, and
			// onPostExecute then clears the image.
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		imageView.setImageBitmap(result);
	}
}
