/*
 * Lists theme entries as cards with two Glide-loaded thumbnails, an HTML-rendered name and a
 * company name taken from resources. Tapping the card or the use-app button opens the entry's info
 * string as a URI through an ACTION_VIEW intent. Each thumbnail URL is a static base URL followed
 * by the entry's file name. The list's last entry is never shown, and the one entry matched by
 * name is bound as an empty card.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.mp3cutter.Model.ThemeModel;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.MoreAppItemBinding;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Raw list; each element is cast to ThemeModel when bound.
     */
    public ArrayList themes;

    /**
     * Public statics, so a change affects every instance; this big-thumbnail base feeds
     * ivAppImageSmall, and the small base below feeds ivAppImage.
     */
    public static String thumbnailBigBaseUrl = "https://cdn.example/fullscreen/thumnail_big/";
    public static String thumbnailSmallBaseUrl = "https://cdn.example/fullscreen/thumnail_small/";

    public ThemeAdapter(ArrayList themes, Context context) {
        this.themes = themes;
        this.context = context;
    }

    /**
     * If no installed app handles the URI, startActivity throws ActivityNotFoundException.
     */
    private void openThemeUrl(ThemeModel theme, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(theme.getThemeInfo()));
        this.context.startActivity(intent);
    }

    /**
     * Builds the same intent as openThemeUrl; the card uses this one and the button uses the
     * other.
     */
    private void openThemeLink(ThemeModel theme, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(theme.getThemeInfo()));
        this.context.startActivity(intent);
    }

    public void bindTheme(ThemeViewHolder holder, int pos) {
        ThemeModel theme = (ThemeModel) this.themes.get(pos);
        // An entry with this exact name is skipped, and its row views are cleared.
        if (!theme.getThemeName().equals("Numerology Reading")) {
            Glide.with(this.context).load(thumbnailBigBaseUrl + theme.getThumnailBig()).placeholder(R.drawable.img_more_app_placeholder).into(holder.binding.ivAppImageSmall);
            Glide.with(this.context).load(thumbnailSmallBaseUrl + theme.getThumnailSmall()).placeholder(R.drawable.img_more_app_placeholder).into(holder.binding.ivAppImage);
            // Theme names may contain HTML markup and are rendered in legacy mode.
            holder.binding.tvAppName.setText(HtmlCompat.fromHtml(theme.getThemeName(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            holder.binding.tvCompanyName.setText(this.context.getResources().getString(R.string.cosmic_software));
            holder.binding.tvUseApp.setOnClickListener(view -> openThemeUrl(theme, view));
            holder.binding.cardView.setOnClickListener(view -> openThemeLink(theme, view));
        } else {
            // Rows are recycled, so a reused view would otherwise keep another entry's images,
            // text and click handlers.
            Glide.with(this.context).clear(holder.binding.ivAppImageSmall);
            Glide.with(this.context).clear(holder.binding.ivAppImage);
            holder.binding.tvAppName.setText("");
            holder.binding.tvCompanyName.setText("");
            holder.binding.tvUseApp.setOnClickListener(null);
            holder.binding.cardView.setOnClickListener(null);
        }
    }

    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(MoreAppItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public int getItemCount() {
        // One less than the list size, so the final entry is never bound; an empty list yields -1.
        return this.themes.size() - 1;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        bindTheme((ThemeViewHolder) holder, pos);
    }

    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        MoreAppItemBinding binding;

        public ThemeViewHolder(MoreAppItemBinding item) {
            super(item.getRootView());
            this.binding = item;
        }
    }
}
