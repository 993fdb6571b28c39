/*
 * Lets the user choose a video through the system content chooser, shows the chosen file path and
 * a thumbnail, and hands that path to DisplayDetail when the convert button is pressed. The
 * select_file text view holds the path as state: onActivityResult writes the resolved path into
 * it, and the convert click reads it back. Ads are set up in onCreate, and the back key shows an
 * interstitial before closing.
 */
package com.peltatec.videosapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peltatec.videosapp.samples.RealPathUtil;

import java.io.File;

public class VideoDetail extends Baseactivity {
    TextView tite, select_file;
    ImageView imgs;
    AdsHolders ads;
    private static final int REQUEST_CODE_PICK_VIDEO = 1001;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen directly, without the interstitial that the back
        // key shows in onKeyDown.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Video information");
         // The ads helper is set up after setContentView because load_native_ads is given the id
         // of a view in this layout.
         ads = new AdsHolders();
        ads.loads(this);
        ads.load_native_ads(this, R.id.my_template);
        tite = findViewById(R.id.tite);
        select_file = findViewById(R.id.select_file);
        imgs = findViewById(R.id.imgs);
        select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickVideo();
            }
        });
        findViewById(R.id.start_convert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoDetail.this, DisplayDetail.class);
                // Sends whatever text select_file holds, so the path reflects a picked video only
                // after onActivityResult has replaced that text.
                intent.putExtra("video_path", select_file.getText().toString());
                // Request code 123 has no branch in onActivityResult, so a result returned from
                // DisplayDetail is not acted on here.
                startActivityForResult(intent, 123);

            }
        });
    }

    private void pickVideo() {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser makes the system show a list of apps that can supply a video, and the pick
        // comes back to onActivityResult tagged with REQUEST_CODE_PICK_VIDEO.
        startActivityForResult(Intent.createChooser(intent, "Select Video"), REQUEST_CODE_PICK_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled, so a cancelled chooser leaves the previous path and
        // thumbnail unchanged.
        if (requestCode == REQUEST_CODE_PICK_VIDEO && resultCode == RESULT_OK) {
            // The content Uri from the picker is turned into a filesystem path because both the
            // convert intent and the Glide thumbnail below work from a File path.
            String path = RealPathUtil.getRealPath(this, data.getData());
            select_file.setText(path);
            imgs.setVisibility(View.VISIBLE);
            Log.d("mp3_file_path_is", path);
            Glide
                    .with(this) //Activity or Fragment
                    .asBitmap()
                    .placeholder(R.drawable.loader_thums)
                    .load(Uri.fromFile(new File(path))).into(imgs);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {

                case KeyEvent.KEYCODE_BACK:
                    // Back is consumed here: the interstitial is requested, the activity is
                    // finished, and true is returned so the default back handling in super does
                    // not also run.
                    showInterstitial();
                    finish();
                    return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

}
