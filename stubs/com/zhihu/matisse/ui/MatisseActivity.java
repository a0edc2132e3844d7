// Stand-in for the Matisse photo picker screen: a grid of the device's photos (Pictures and DCIM,
// newest first); Apply returns the selected paths in selection order.
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import c.k.a.a_2;
import c.k.a.d.a.e_2;

public class MatisseActivity extends AppCompatActivity {

    /** Rows are the photos in listed order; a click on a row's itemView toggles it. */
    public RecyclerView grid;
    public Button apply;

    private final e_2 spec = e_2.b_2.a;
    private final List<File> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();

    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView mark;

        Holder(FrameLayout itemView, ImageView image, TextView mark) {
            super(itemView);
            this.image = image;
            this.mark = mark;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (spec.d != 0) {
            setTheme(spec.d);
        }
        super.onCreate(savedInstanceState);
        // The Matisse screen loads media through MediaStore queries across all albums, while this
        // stub only walks the public Pictures and DCIM folders on disk.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(photos, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                int byDate = Long.compare(f2.lastModified(), f1.lastModified());
                return byDate != 0 ? byDate : f1.getPath().compareTo(f2.getPath());
            }
        });

        // Unlike the Matisse screen, this layout has no album list, preview screen or camera
        // capture, only the grid and the Apply button.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, spec.m));
        grid.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                // A square cell: the thumbnail with a tinted overlay showing the selection number.
                FrameLayout cell = new FrameLayout(MatisseActivity.this) {
                    @Override
                    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                    }
                };
                ImageView image = new ImageView(MatisseActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(-1, -1));
                TextView mark = new TextView(MatisseActivity.this);
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                mark.setTextSize(24);
                mark.setBackgroundColor(0x8033B5E5);
                cell.addView(mark, new FrameLayout.LayoutParams(-1, -1));
                final Holder holder = new Holder(cell, image, mark);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggle(photos.get(holder.getLayoutPosition()).getPath());
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                File photo = photos.get(position);
                int number = selected.indexOf(photo.getPath()) + 1;
                holder.mark.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
                holder.mark.setText(String.valueOf(number));
                int resize = (int) (grid.getWidth() / spec.m * spec.o);
                spec.p.loadThumbnail(MatisseActivity.this, resize, holder.image, Uri.fromFile(photo));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1f));
        apply = new Button(this);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Only the path list is returned, whereas the Matisse screen also returns the
                // selected content URIs under extra_result_selection, which Matisse.obtainResult
                // reads.
                data.putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(selected));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        root.addView(apply, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
        updateApply();
    }

    /** Adds the files of the allowed types under dir, recursively. */
    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
                continue;
            }
            for (a_2 type : spec.a) {
                if (type.accepts(file)) {
                    photos.add(file);
                    break;
                }
            }
        }
    }

    private void toggle(String path) {
        if (!selected.remove(path)) {
            if (selected.size() >= spec.g) {
                Toast.makeText(this, "You can select up to " + spec.g + " photos", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        grid.getAdapter().notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        apply.setText("Apply (" + selected.size() + ")");
        apply.setEnabled(!selected.isEmpty());
    }
}
