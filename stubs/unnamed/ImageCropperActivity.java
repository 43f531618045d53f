/*
 * Part of the cropper replacement (see ImageCropper): picks an image (ACTION_GET_CONTENT), shows
 * it in the cropper's view with the builder's settings, and on Done writes the crop to the cache
 * folder and returns its URI (RESULT_OK), or result 204 with the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbevia.photocutoutfree.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;

public class ImageCropperActivity extends Activity {
    private static final int PICK = 200;
    private CropImageView cropView;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_cropper);
        final Intent in = getIntent();
        cropView = (CropImageView) findViewById(R.id.cropper_view);
        cropView.setAspectRatio(in.getIntExtra("aspectX", 1), in.getIntExtra("aspectY", 1));
        cropView.setGuidelines((CropImageView.Guidelines) in.getSerializableExtra("guidelines"));
        ((TextView) findViewById(R.id.cropper_title)).setText(in.getCharSequenceExtra("title"));
        Button done = (Button) findViewById(R.id.cropper_done);
        done.setText(in.getCharSequenceExtra("doneText"));
        Drawable icon = getDrawable(in.getIntExtra("doneIcon", 0));
        int size = BitmapUtils.dpToPx(this, 24);
        icon.setBounds(0, 0, size, size);
        done.setCompoundDrawables(icon, null, null, null);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        try {
            bitmap = BitmapUtils.decodeScaledBitmap(data.getData(), this, 2048);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + data.getData());
            }
            cropView.setImageBitmap(bitmap);
        } catch (Exception e) {
            fail(e);
        }
    }

    /** Cuts the window out of the image; the ratio is kept exact after rounding. */
    private void crop() {
        try {
            RectF r = cropView.getActualCropRect();
            int w = Math.round(r.width());
            int h = Math.round(w * getIntent().getIntExtra("aspectY", 1) / (float) getIntent().getIntExtra("aspectX", 1));
            int x = Math.min(Math.round(r.left), bitmap.getWidth() - w);
            int y = Math.min(Math.round(r.top), bitmap.getHeight() - h);
            // Every crop overwrites the one cropped.jpg, while the library makes a new temp file
            // in the cache folder for each crop.
            File file = new File(getCacheDir(), "cropped.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(bitmap, x, y, w, h).compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Exception e) {
        setResult(204, new Intent().putExtra("error", e));
        finish();
    }
}
