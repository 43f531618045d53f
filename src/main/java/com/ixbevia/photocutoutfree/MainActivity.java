/*
 * Shows the launch screen from activity_main and starts CropPhotoActivity when btn_start is
 * tapped; the activity does nothing else.
 */
package com.ixbevia.photocutoutfree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import unnamed.BaseActivity;

/**
 * The home screen: one button that opens CropPhotoActivity.
 */
public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // findViewById gives null when activity_main has no btn_start, so the layout and this id
        // must stay in step.
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CropPhotoActivity.class));
            }
        });
    }
}
