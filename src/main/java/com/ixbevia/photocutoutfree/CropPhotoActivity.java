/*
 * Launches a cropping screen set up for square selections and passes the cropped image on to
 * EraserActivity when it returns. The start button builds the cropper's options and starts it for
 * a result. onActivityResult acts only on request code 203. It forwards the result URI as a string
 * extra when the result is OK, and shows the error in a toast when the result code is 204.
 */
package com.ixbevia.photocutoutfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.BaseActivity;
import unnamed.ImageCropper;

public class CropPhotoActivity extends BaseActivity{


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 203) {
            CropImageView.CropResult result = ImageCropper.getActivityResult(data);
            // Any other result code, such as a cancel, falls through with nothing shown.
            if (resultCode == RESULT_OK) {
                String image_uri= String.valueOf(result.getUri());

                Intent intent = new Intent(CropPhotoActivity.this, EraserActivity.class);
                // The receiving activity must read the URI string back under this same key.
                intent.putExtra("image_Uri",image_uri);
                startActivity(intent);
                Toast.makeText(this, "Cropping successful", Toast.LENGTH_LONG).show();
            } else if (resultCode == 204) {
                Toast.makeText(this, "Cropping failed: " + result.getError(), Toast.LENGTH_LONG).show();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);

        Button btnStart=(Button)findViewById(R.id.btnstart);
        CropImageView cropImageView=(CropImageView)findViewById(R.id.cropImageView);


        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageCropper.Builder builder = ImageCropper.activity();

                builder.setGuidelines(CropImageView.Guidelines.ON);

                builder.setTitle("Crop");
                builder.setDoneText("Done");
                // A 1:1 ratio keeps the selection square.
                builder.setAspectRatio(1,1);
                builder.setDoneIcon(R.drawable.ic_done);
                builder.start(CropPhotoActivity.this);
            }
        });
    }
}
