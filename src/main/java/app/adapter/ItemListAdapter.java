/*
 * Fills a fixed list from the static TabData arrays, one row per entry of TabData.titles. Each row
 * shows the title and, as its background, the icon at the same index. No click handling is
 * attached.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecOnlineSongBinding;

import app.util.TabData;

public class ItemListAdapter extends RecyclerView.Adapter {

    public void bindItem(ItemViewHolder holder, int position) {
        holder.bindText(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(RecOnlineSongBinding.inflate(layoutInflater));
    }

    @Override
    public int getItemCount() {
        // The count comes from titles alone, so TabData.icons needs at least as many entries or
        // binding a later row throws ArrayIndexOutOfBoundsException.
        return TabData.titles.length;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        RecOnlineSongBinding binding;

        public ItemViewHolder(RecOnlineSongBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Title and icon are read at the same index, so the two arrays are treated as parallel.
         */
        public void bindText(int position) {
            binding.tvSongname.setText(TabData.titles[position]);
            binding.ivOnlinesong.setBackgroundResource(TabData.icons[position]);
        }
    }
}
