/*
 * Lists each video the media store reports on external storage in a two-column grid of thumbnails
 * and returns the tapped video's file path to the calling activity. A Getlist background task
 * queries MediaStore while a progress dialog is shown, filling modal_list with one VideoModal per
 * row. Its onPostExecute then builds a MoviesAdapter over that list and attaches it to the grid.
 * Tapping an item puts its path in the "result" extra, sets RESULT_OK and finishes.
 */
package com.peltatec.videosapp;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class VideoPicker extends AppCompatActivity {
    RecyclerView recyclerView;
    List<VideoModal> modal_list = new ArrayList<>();
    ArrayList<String> downloadedList = new ArrayList<>();
    private List<VideoModal> movieList = new ArrayList<>();
    MoviesAdapter mAdapter;
    String get_type = "";

    /**
     * Returns s without its first character, so "/abc" gives "abc"; s must be non-null and at
     * least one character long, or the call throws.
     */
    public String removeFirstChar(String s) {
        return s.substring(1);
    }

    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.PhoneVideoList);
        // The query runs in the background, and the adapter is attached later in onPostExecute on
        // the UI thread, after onCreate has finished setting up the layout manager.
        new Getlist().execute();
        // Assumes the starting intent carries extras; if getExtras() returns null, this line
        // throws.
        get_type = getIntent().getExtras().getString("get_type");
        Button btn_done_action = findViewById(R.id.done_btn_action);
            btn_done_action.setVisibility(View.GONE);
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This gap strategy lets the staggered grid move items between the two columns to close
        // gaps left by thumbnails of different heights.
        mStaggeredLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(mStaggeredLayoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Runs the media store query off the UI thread and writes into the activity's lists, which are
     * read again only in onPostExecute after the background work completes.
     */
    private class Getlist extends AsyncTask<String, String, ArrayList<String>> {
        ProgressDialog dialog = new ProgressDialog(VideoPicker.this);

        protected void onPreExecute() {
            super.onPreExecute();

            dialog.setMessage("Searching...");
            dialog.setCanceledOnTouchOutside(false);
            // The dialog can be dismissed with the back key but not by tapping outside it, and
            // dismissing it does not stop the running query.
            dialog.setCancelable(true);
            dialog.show();
        }

        protected ArrayList<String> doInBackground(String... args) {
            ContentResolver cr = getContentResolver();
            HashSet<String> extensions = new HashSet<String>();
            String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};

            Cursor phoneCursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, null);
            try {
                // With no video rows, moveToFirst returns false and the getInt call below throws;
                // the catch swallows it, so both lists stay empty and the grid shows nothing.
                phoneCursor.moveToFirst();
                do {
                    phoneCursor.getInt(0);
                    // Each row adds its path to downloadedList and a VideoModal with status 0 to
                    // modal_list, so the two lists stay index aligned and no item starts selected.
                    downloadedList.add(phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
                    String name = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    String url = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));

                    VideoModal movie = new VideoModal(name, url, 0);
                    modal_list.add(movie);
                } while (phoneCursor.moveToNext());

                phoneCursor.close();
            }
            catch (Exception e){
                e.printStackTrace();
            }


            // The path list is handed to onPostExecute, which builds the adapter from modal_list
            // instead.
            return downloadedList;
        }

        protected void onPostExecute(ArrayList<String> myList) {
            super.onPostExecute(myList);
            dialog.dismiss();
            // The adapter keeps a reference to modal_list itself, not a copy, so later changes to
            // that list appear once the adapter is notified.
            mAdapter = new MoviesAdapter(modal_list);
            recyclerView.setAdapter(mAdapter);

        }

    }

    private class Arrayfiltring extends AsyncTask<String, String, ArrayList<String>> {

        protected ArrayList<String> doInBackground(String... args) {


            return null;
        }

    }

    public class MoviesAdapter extends RecyclerView.Adapter<MoviesAdapter.MyViewHolder> {

        private List<VideoModal> moviesList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView title_txt;
            ImageView imgs, select_un_select;

            public MyViewHolder(View view) {
                super(view);
                title_txt = view.findViewById(R.id.text);
                imgs = view.findViewById(R.id.imageView);
                select_un_select = view.findViewById(R.id.select_un_select);


            }
        }


        public MoviesAdapter(List<VideoModal> moviesList) {
            this.moviesList = moviesList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.picker, parent, false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clicked view's layout position in the grid is used as the index into
                    // moviesList.
                    int position = recyclerView.getChildLayoutPosition(v);
                    VideoModal movie = moviesList.get(position);
                    // The launching intent is reused as the result, so the caller gets back its
                    // own extras, such as get_type, plus the chosen path under "result".
                    Intent intent = getIntent();
                    intent.putExtra("result", movie.getVideo_url());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });


            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            VideoModal movie = moviesList.get(position);
            // Titles are hidden for every item, leaving the thumbnail and, for status 1, the
            // selection checkbox.
            holder.title_txt.setVisibility(View.GONE);
            if (movie.getStatus() == 1) {
                holder.select_un_select.setVisibility(View.VISIBLE);
                holder.select_un_select.setImageResource(R.drawable.checkboxselected);
            } else {
                holder.select_un_select.setVisibility(View.GONE);

            }
            // Glide loads a bitmap frame from the local video file as the thumbnail, showing the
            // loader drawable until it is ready.
            Glide
                    .with(VideoPicker.this) //Activity or Fragment
                    .asBitmap()
                    .placeholder(R.drawable.loader_thums)
                    .load(Uri.fromFile(new File(movie.getVideo_url()))).into(holder.imgs);

        }

        @Override
        public int getItemCount() {
            return moviesList.size();
        }
    }
}
