/*
 * Shows the name, path, formatted size, duration and frame size of the video whose path arrives in
 * the "video_path" extra, or a notice when that path names no regular file.
 */
package com.peltatec.videosapp;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.TextView;

import java.io.File;

public class DisplayDetail extends Baseactivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_detail);
        TextView info = findViewById(R.id.info);
        File file = new File(getIntent().getStringExtra("video_path"));
        // Any path that is not an existing regular file, such as the label text "Select Video",
        // stops here with the notice.
        if (!file.isFile()) {
            info.setText("No video selected");
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(file.getPath());
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Duration metadata is in milliseconds: 65000 gives 65 seconds, printed as 1:05; missing
        // metadata prints 0:00.
        long seconds = duration == null ? 0 : Long.parseLong(duration) / 1000;
        info.setText(file.getName() + "\n" + file.getPath()
                + "\n" + Formatter.formatFileSize(this, file.length())
                + "\n" + String.format("%d:%02d", seconds / 60, seconds % 60)
                + "\n" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                + "x" + retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }
}
