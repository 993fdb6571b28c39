/*
 * Robolectric tests for VideoDetail. Picking a video through a chooser fills the select_file label
 * and the thumbnail. start_convert opens DisplayDetail with the label text. Back and up finish the
 * activity. RealPathUtil returns a file Uri's own path.
 */
package com.peltatec.videosapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.peltatec.videosapp.samples.RealPathUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest {

    /**
     * Creates, starts and resumes a VideoDetail without extras.
     */
    VideoDetail launch() {
        return Robolectric.buildActivity(VideoDetail.class).setup().get();
    }

    @Test
    public void pickingAVideoShowsItsPathAndThumbnail() {
        // The fake provider answers queries to the "media" authority, which the picked content Uri
        // uses.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        media.add("/sdcard/a.mp4");
        // The second row gets id 2, so this Uri ends in /2 and must resolve to b.mp4, not a.mp4.
        Uri video = media.add("/sdcard/b.mp4");
        VideoDetail detail = launch();
        detail.select_file.performClick();
        ShadowActivity shadow = shadowOf(detail);
        // The click starts a chooser for a result; the wrapped GET_CONTENT intent sits in its
        // EXTRA_INTENT.
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Intent get = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT + " video/*", get.getAction() + " " + get.getType());

        // A cancelled pick leaves the default label and the thumbnail hidden.
        shadow.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals("Select Video", detail.select_file.getText().toString());
        assertEquals(View.GONE, detail.imgs.getVisibility());

        // A successful pick shows the resolved path and the loader drawable as the thumbnail.
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals("/sdcard/b.mp4", detail.select_file.getText().toString());
        assertEquals(View.VISIBLE, detail.imgs.getVisibility());
        assertEquals(R.drawable.loader_thums, shadowOf(detail.imgs.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void startConvertOpensTheDetailsOfThePathShown() {
        VideoDetail detail = launch();
        detail.findViewById(R.id.start_convert).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(DisplayDetail.class.getName(), intent.getComponent().getClassName());
        // With nothing picked, the default label text itself is passed as the path.
        assertEquals(detail.select_file.getText().toString(), intent.getStringExtra("video_path"));
    }

    @Test
    public void backKeyAndUpArrowLeave() {
        VideoDetail back = launch();
        back.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());
        VideoDetail up = launch();
        // A RoboMenuItem with android.R.id.home plays the role of the toolbar up arrow.
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }

    @Test
    public void realPathOfAFileUri() {
        assertEquals("/sdcard/c.mp4", RealPathUtil.getRealPath(launch(), Uri.parse("file:///sdcard/c.mp4")));
    }
}
