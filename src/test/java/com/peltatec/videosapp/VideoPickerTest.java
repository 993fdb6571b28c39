/*
 * Opens VideoPicker for "video" over a two-row fake media store. It taps the second grid cell and
 * expects RESULT_OK with that cell's path in the "result" extra.
 */
package com.peltatec.videosapp;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {

    @Test
    public void tappingAVideoReturnsItsPath() throws Exception {
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, "media");
        media.add("/sdcard/a.mp4");
        media.add("/sdcard/b.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPicker.class).putExtra("get_type", "video");
        VideoPicker picker = Robolectric.buildActivity(VideoPicker.class, intent).setup().get();
        RecyclerView grid = picker.recyclerView;
        // The adapter may only be set by later main-looper tasks. The loop sleeps 10 ms and drains
        // the looper up to 200 times, about two seconds, until an adapter is set.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measuring and laying out the grid at 480x800 binds its view holders; before that,
        // findViewHolderForAdapterPosition finds none to click.
        grid.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(800, EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("/sdcard/b.mp4", shadowOf(picker).getResultIntent().getStringExtra("result"));
    }
}
