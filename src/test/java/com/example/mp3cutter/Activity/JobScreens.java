/*
 * Static helpers shared by the job tests. run and make call ffmpeg and ffprobe, insert writes a
 * file into a MediaStore table and reads back its _data path, and decodable gives
 * ShadowMediaPlayer the file's duration. idle, waitFor, started, next, result, rows and row drive
 * the main looper and follow the screens. A typical test calls make, insert and decodable in that
 * order, then builds a screen, finds rows only after rows has laid out the list, and passes the
 * intent from started to next or result. Nothing here holds state of its own; all registrations go
 * into Robolectric's static shadow registries.
 */
package com.example.mp3cutter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of the job tests: media made with Debian's ffmpeg, rows in Robolectric's fake
 * MediaStore, the decoder's data for ShadowMediaPlayer, and following the screens the app starts.
 */
final class JobScreens {

    private JobScreens() {
    }

    /** Runs the host's ffmpeg or ffprobe and returns what it printed. */
    static String run(String... command) throws Exception {
        // Stderr is merged into stdout, so the single read below drains everything and any tool
        // error ends up in the assertion message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so a full pipe cannot block the process.
        String output = new String(process.getInputStream().readAllBytes());
        // The printed output is the assertion's message, so a non-zero exit shows what the tool
        // reported.
        assertEquals(output, 0, process.waitFor());
        // Trimmed because ffprobe's csv output ends with a newline, which would break exact
        // comparisons such as "mp3" or "96000".
        return output.trim();
    }

    /** Makes a media file with ffmpeg: the arguments between "-y" and the output file. */
    static File make(String name, String... arguments) throws Exception {
        // Files go into the app's cache dir, so a name reused in a later call overwrites the
        // earlier file, which "-y" allows without a prompt.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        command.addAll(Arrays.asList(arguments));
        command.add(file.getPath());
        run(command.toArray(new String[0]));
        return file;
    }

    /**
     * Duration in seconds, taken from the container's format entry as the single csv field ffprobe
     * prints.
     */
    static double seconds(String path) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path));
    }

    /**
     * With csv=p=0 each stream prints only its codec name, so a file with one stream gives one
     * word such as "aac", while several streams would give one name per line.
     */
    static String codec(String path) throws Exception {
        return run("ffprobe", "-v", "error", "-show_entries", "stream=codec_name", "-of", "csv=p=0", path);
    }

    /** Inserts the file as a MediaStore row of the table and returns the row's _data path. */
    static String insert(Uri table, String name, String mimeType, File file, long durationMs) throws Exception {
        // Name, type, size and duration are set as columns, so screens that read them see the row
        // as media of that length.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        // The row is created first and its bytes are written through the resolver afterwards, so
        // the content ends up at the path the store assigned.
        Uri row = resolver.insert(table, values);
        try (OutputStream out = resolver.openOutputStream(row)) {
            out.write(Files.readAllBytes(file.toPath()));
        }
        // The _data path is read back rather than built, because this is the path the screens put
        // into their intents.
        try (Cursor cursor = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    /** What the device's decoder would report for the file, so MediaPlayer opens it. */
    static void decodable(String path) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Seconds become whole milliseconds by truncation; for example, 2.9985 s gives 2998.
        int ms = (int) (seconds(path) * 1000);
        // The same info is registered under the plain path and under a Uri of that path, since a
        // player may be opened with either form and each is looked up separately.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(ms, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(path)), new ShadowMediaPlayer.MediaInfo(ms, 0));
    }

    static void idle() {
        // Runs every task due on the main looper at the current clock without moving time forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 60 s of wall time, idling the looper each round so results
        // posted from worker threads are delivered.
        for (long end = System.currentTimeMillis() + 60000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a timeout fails here instead of returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the screen to start the next one and checks which. */
    static Intent started(Activity from, Class<?> type) throws InterruptedException {
        // peek leaves the intent queued and get below removes it, so each started intent is
        // consumed exactly once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The component's class name must match the expected type, so an intent for another screen
        // fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // The new activity is built with the same intent, so its extras reach it as they would on
        // a device.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Opens the result screen the intent names on its file, which the decoder can then read. */
    static <T extends Activity> T result(Intent intent, Class<T> type) throws Exception {
        // The result file is registered before setup, so a player the screen opens on it can
        // prepare.
        decodable(intent.getStringExtra("filepath"));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list once its adapter is set, laid out so its rows exist. */
    static RecyclerView rows(Activity screen, int id) throws InterruptedException {
        // Waits for the view and for its adapter, because the list only has rows to bind once the
        // adapter is set.
        waitFor(() -> screen.findViewById(id) != null && ((RecyclerView) screen.findViewById(id)).getAdapter() != null);
        RecyclerView list = screen.findViewById(id);
        // An explicit 1080x1920 measure and layout makes the list bind view holders for the rows
        // that fit, which row then looks up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static View row(RecyclerView list, int position) {
        // Only rows bound by the last layout have a holder; a position that was not laid out gives
        // null and fails the assertion.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }
}
