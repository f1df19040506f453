/*
 * Drives the cutter's result screen under Robolectric on a small file in the app's external files
 * directory, which the shadow media player reports as two seconds long. Each test clicks through
 * the screen's dialogs and then checks the outcome in the system settings, in MediaStore or on the
 * file system, not only in the views.
 */
package com.example.mp3cutter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * MP3 cutter, result screen: set as alarm, save as ringtone, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMP3CutterSetTest {

    private File song;
    private ActivityMP3CutterSet screen;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        song = new File(app.getExternalFilesDir(null), "cut.mp3");
        // The bytes are never decoded; playback uses the media info registered for this path on
        // the next line.
        Files.write(song.toPath(), new byte[]{1, 2, 3, 4});
        // MediaInfo(2000, 0) is a 2000 ms duration with no preparation delay, keyed by the same
        // path the screen later passes as its data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(song.getPath())), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(app, ActivityMP3CutterSet.class).putExtra("song", song.getPath()).putExtra("PATH", song.getPath());
        // setup() runs create, start and resume, so the screen's binding and views are ready to
        // click.
        screen = Robolectric.buildActivity(ActivityMP3CutterSet.class, intent).setup().get();
    }

    /**
     * Returns the relative path and the display name, in that column order, of the audio rows on
     * the primary external volume.
     */
    private Cursor audioRows() {
        return screen.getContentResolver().query(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                new String[]{MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null);
    }

    @Test
    public void setAsAlarmMakesItTheDefaultAlarm() {
        screen.binding.tvSet.performClick();
        // Picks alarm in the set-as dialog, then confirms in the dialog that opens after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivAlarm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        Uri alarm = RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_ALARM);
        assertNotNull(alarm);
        // Resolves the default alarm URI back to its MediaStore row, to show it points at the cut
        // file and not at some other tone.
        try (Cursor row = screen.getContentResolver().query(alarm, new String[]{MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("cut.mp3", row.getString(0));
        }
    }

    @Test
    public void saveAsRingtoneNeedsANameAndLandsInTheRingtoneFolder() {
        screen.binding.ivSaveAs.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Runs the main looper so the dialog's pending layout and spinner setup finish before a
        // selection is made.
        shadowOf(Looper.getMainLooper()).idle();
        ((Spinner) dialog.findViewById(R.id.Spinner)).setSelection(1);
        // Idles again, because Spinner delivers its selection callback through a post, so it runs
        // before Save is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        // A first Save with an empty name must show the toast and insert nothing into MediaStore.
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast());
        try (Cursor rows = audioRows()) {
            assertEquals(0, rows.getCount());
        }

        ((EditText) dialog.findViewById(R.id.etName)).setText("tone");
        // With a name set, the file is inserted as tone.mp3, and the selection at index 1 is
        // expected to place it in the Ringtone folder.
        dialog.findViewById(R.id.btnSave).performClick();
        try (Cursor rows = audioRows()) {
            assertTrue(rows.moveToFirst());
            assertEquals("Music/MP3 Editor/Ringtone/", rows.getString(0));
            assertEquals("tone.mp3", rows.getString(1));
        }
        // After saving, the cut file no longer exists at its old path.
        assertFalse(song.exists());
        assertEquals("tone.mp3", screen.binding.tvSongName.getText().toString());
    }

    @Test
    public void deleteRemovesTheFileAndReturnsToTheList() {
        screen.binding.ivDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDeleteYes).performClick();

        assertFalse(song.exists());
        // The next started activity must be the song list the screen returns to.
        assertEquals(ActivityMP3CutterSongList.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
