/*
 * Launches DisplayDetail with a path extra and reads the info text for three cases: a file with
 * shadowed metadata, a file with none, and a path that is no file.
 */
package com.peltatec.videosapp;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DisplayDetailTest {

    /**
     * Creates, starts and resumes the activity for the given path, then returns the info text.
     */
    String shown(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayDetail.class).putExtra("video_path", path);
        return ((TextView) Robolectric.buildActivity(DisplayDetail.class, intent).setup().get().findViewById(R.id.info)).getText().toString();
    }

    @Test
    public void showsTheVideosInformationOrThatNoneWasSelected() throws Exception {
        File video = File.createTempFile("clip", ".mp4");
        // 2500 zero bytes make the file exist and format as "2.50 kB".
        Files.write(video.toPath(), new byte[2500]);
        // Metadata registered for this path in Robolectric's retriever shadow; 65000 ms shows as
        // 1:05.
        addMetadata(video.getPath(), METADATA_KEY_DURATION, "65000");
        addMetadata(video.getPath(), METADATA_KEY_VIDEO_WIDTH, "1280");
        addMetadata(video.getPath(), METADATA_KEY_VIDEO_HEIGHT, "720");
        assertEquals(video.getName() + "\n" + video.getPath() + "\n2.50 kB\n1:05\n1280x720", shown(video.getPath()));
        // A fresh file with no registered metadata: the fourth line, the duration, falls back to
        // 0:00.
        assertEquals("0:00", shown(File.createTempFile("bare", ".mp4").getPath()).split("\n")[3]);
        assertEquals("No video selected", shown("Select Video"));
    }
}
