package app.util;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Fixed rows of the online ringtone lists; every online tab shows these categories.
 */
public class TabData {

    public static final String[] titles = {"Trending", "English", "Hindi", "Punjabi"};

    public static final int[] icons = {R.drawable.ic_music_icon, R.drawable.ic_music_icon,
            R.drawable.ic_music_icon, R.drawable.ic_music_icon};
}
