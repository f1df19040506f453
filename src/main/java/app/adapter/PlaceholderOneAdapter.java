/*
 * Shows one row for each entry in TabData.titles, pairing each title with the icon at the same
 * index in TabData.icons. Each row gets a tap listener with an empty body, so tapping a row has no
 * effect.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecOnlineSongBinding;

import app.util.TabData;

public class PlaceholderOneAdapter extends RecyclerView.Adapter {
    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so RecyclerView supplies default layout params for the row
        // root.
        return new CategoryViewHolder(RecOnlineSongBinding.inflate(inflater));
    }

    @Override
    public int getItemCount() {
        // The count comes from titles alone, so TabData.icons needs at least as many entries or
        // setCategory fails at the extra positions.
        return TabData.titles.length;
    }

    public void bindCategory(CategoryViewHolder holder, int position) {
        holder.setCategory(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindCategory((CategoryViewHolder) holder, position);
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        RecOnlineSongBinding binding;

        public CategoryViewHolder(RecOnlineSongBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }


        public void setCategory(int position) {
            binding.tvSongname.setText(TabData.titles[position]);
            binding.ivOnlinesong.setBackgroundResource(TabData.icons[position]);
        }
    }
}
