// Stand-in for ImageSelector's picker screen (com.yancy.imageselector): a ListView of the device's
// images (the image files under the DCIM and Pictures folders), each row drawn by the caller's
// ImageLoader. A tap returns RESULT_OK with an ArrayList<String> holding that
// path under ImageSelector.EXTRA_RESULT and closes the picker.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ImageSelectorActivity extends Activity {
    private ImageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = ImageSelector.config;
        if (config == null) {
            finish();
            return;
        }
        final ArrayList<String> images = new ArrayList<>();
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView row = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                row.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int height = Math.round(96 * getContext().getResources().getDisplayMetrics().density);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                config.imageLoader.displayImage(ImageSelectorActivity.this, images.get(position), row);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> chosen = new ArrayList<>();
                chosen.add(images.get(position));
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.EXTRA_RESULT, chosen));
                finish();
            }
        });
        setContentView(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the config holds the caller's ImageLoader (often the calling screen itself)
        if (isFinishing() && ImageSelector.config == config) ImageSelector.config = null;
    }

    /** Adds the image files of dir and its subfolders (hidden ones left out). */
    private static void scan(File dir, List<String> found) {
        File[] files = dir == null ? null : dir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory() && !name.startsWith(".")) scan(f, found);
            else if (name.matches(".*\\.(jpe?g|png|gif|webp|bmp)")) found.add(f.getAbsolutePath());
        }
    }
}
