/*
 * Shows a grid of video thumbnails loaded by Glide and lets the user select at most one.
 * selectedPosition holds the selected index, or -1 when nothing is selected. Binding shows the
 * highlight layout only on that row. A tap selects the row, or clears the selection if the row was
 * already selected, then reports to the VideoSelectionListener and rebinds every row. The path
 * list is static and replaced by each new instance.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.GalleryBinding;

import java.util.List;

public class VideoSelectionAdapter extends RecyclerView.Adapter<VideoSelectionAdapter.VideoViewHolder> {


    private Context context;

    /**
     * -1 means no row is selected.
     */
    int selectedPosition = -1;
    public static List videoPaths;

    protected VideoSelectionListener selectionListener;


    public VideoSelectionAdapter(Context context, List paths, VideoSelectionListener videoSelectionListener) {
        this.context = context;
        videoPaths = paths;
        selectionListener = videoSelectionListener;

    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GalleryBinding binding = GalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String videoPath = (String) videoPaths.get(position);
        // Glide loads the path into the thumbnail and shows ic_video while it loads.
        Glide.with(context).load(videoPath).placeholder(R.drawable.ic_video).into(holder.binding.galleryPhoto);


        // Visibility is set on every bind, so a recycled view never keeps the previous row's
        // highlight.
        if (selectedPosition == position) {

            holder.binding.backgroundLayout.setVisibility(View.VISIBLE);
        }

        if (selectedPosition != position) {
            holder.binding.backgroundLayout.setVisibility(View.GONE);

        }

        holder.binding.galleryPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: with row 2 selected, tapping row 5 moves the selection and calls
                // onItemSelected with row 5's path, without calling onItemDeselected. Tapping row
                // 5 again calls onItemDeselected and resets the selection to -1.
                if (selectedPosition == position) {
                    selectionListener.onItemDeselected();
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                    selectionListener.onItemSelected(videoPath);
                }
                // Rebinding every row is what clears the highlight from the previously selected
                // row.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {

        return videoPaths.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        GalleryBinding binding;

        public VideoViewHolder(GalleryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives selection changes: onItemSelected gets the tapped video's path, and
     * onItemDeselected fires when the selected row is tapped again.
     */
    public interface VideoSelectionListener {
        void onItemSelected(String path);

        void onItemDeselected();
    }
}
