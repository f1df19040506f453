/*
 * Drives the cutter's song list on ffmpeg-made songs inserted through JobScreens into the
 * MediaStore, reads each row's title, then follows the intent a tap starts. The empty case inserts
 * nothing, types into the search box and checks that the none label is visible.
 */
package com.example.mp3cutter.Activity;

import static com.example.mp3cutter.Activity.JobScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * MP3 cutter, first step: the cutter's song list shows the MediaStore songs and a tap opens the cut
 * screen on the song.
 */
@RunWith(RobolectricTestRunner.class)
public class CutterSongListTest {

    @Test
    public void listShowsTheSongsAndATapOpensTheCutScreen() throws Exception {
        // One 1 s tone backs both rows, so the rows differ only by display name and the titles and
        // path checked below come from the rows themselves.
        File song = make("song.mp3", "-f", "lavfi", "-i", "sine=duration=1");
        insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "Alpha.mp3", "audio/mpeg", song, 1000);
        // Only the second row's _data path is kept, because tapping row 1 must hand exactly that
        // path to the cut screen.
        String beta = insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), "Beta.mp3", "audio/mpeg", song, 1000);
        ActivityMP3CutterSongList screen = Robolectric.buildActivity(ActivityMP3CutterSongList.class).setup().get();

        RecyclerView list = rows(screen, R.id.rvAllSongs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tvTextAllSong)).getText().toString());
        }
        assertEquals(List.of("Alpha.mp3", "Beta.mp3"), titles);

        // Row 1 is Beta.mp3 by the order asserted above, so the PATH extra must equal its path,
        // and the list must be finishing once it opens the cut screen.
        row(list, 1).performClick();
        Intent cut = started(screen, ActivityMP3CutterCutSong.class);
        assertEquals(beta, cut.getStringExtra("PATH"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchingWithNoSongsShowsTheNoneLabel() throws Exception {
        ActivityMP3CutterSongList screen = Robolectric.buildActivity(ActivityMP3CutterSongList.class).setup().get();
        // waitFor idles the main looper until the search box exists before text is typed into it.
        waitFor(() -> screen.findViewById(R.id.edtSearchView) != null);
        ((EditText) screen.findViewById(R.id.edtSearchView)).setText("a");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNo).getVisibility());
    }
}
