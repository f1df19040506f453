package com.example.mp3cutter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import com.example.mp3cutter.Model.Song_Tab_Model;

import app.adapter.SongListAdapter2;
import app.ui.binding.RecMp3CutterListBinding;
import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * My creations — counts, the MP3 Cutter list, play, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

    /**
     * The host's fake media provider, plus the answer the device's one gives to
     * MediaStore.createDeleteRequest: the PendingIntent of its confirmation prompt.
     */
    public static class PromptingMediaProvider extends ContentProvider {
        /**
         * Every query, insert, update, delete and file request is passed on to this
         * FakeMediaProvider, created under the authority "host.media".
         */
        private final FakeMediaProvider media = Robolectric.buildContentProvider(FakeMediaProvider.class).create("host.media").get();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("delete.prompt"), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return media.query(uri, projection, selection, selectionArgs, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return media.getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return media.insert(uri, values);
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return media.delete(uri, selection, selectionArgs);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return media.update(uri, values, selection, selectionArgs);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return media.openFile(uri, mode);
        }
    }

    /** The device's contacts: one contact, Ann, whose row keeps what an update writes. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Static, so the test can read it after the activity's update. Only the contact test reads
         * it, and it is never reset.
         */
        static ContentValues written;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores the uri and selection. Every query returns the same single row, id 7 named
            // Ann.
            MatrixCursor contact = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            contact.addRow(new Object[]{"7", "Ann"});
            return contact;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Keeps the values and reports one row updated, for any uri.
            written = values;
            return 1;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private ContentResolver resolver;
    /**
     * Uri of the "older" MP3 Cutter creation; the first test deletes it.
     */
    private Uri older;

    @Before
    public void setUp() throws Exception {
        // Registering under MediaStore.AUTHORITY sends the app's MediaStore calls to
        // PromptingMediaProvider.
        Robolectric.buildContentProvider(PromptingMediaProvider.class).create(MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        // The device's default alarm and notification sounds, which the home screen names.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), new ShadowMediaPlayer.MediaInfo(1000, 0));
        older = save("MP3 Cutter", "older");
        ContentValues earlier = new ContentValues();
        // DATE_ADDED is in seconds, so this dates "older" 60 s before now and therefore before
        // "newer"; the tests expect newer at position 0.
        earlier.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000 - 60);
        resolver.update(older, earlier, null, null);
        save("MP3 Cutter", "newer");
        // The only file in the Ringtone folder, so the ringtone count is 1.
        save("Ringtone", "tone");
    }

    /** As ActivityMP3CutterSet saves a result on API 29+ (the host provider wants a concrete MIME type). */
    private Uri save(String folder, String name) throws Exception {
        // Inserts the row with its relative folder under Music/MP3 Editor/, writes four bytes
        // through an "rwt" descriptor, clears IS_PENDING, and registers the resulting DATA path
        // with ShadowMediaPlayer as a 3000 ms clip.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, name + ".mp3");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/MP3 Editor/" + folder + "/");
        Uri uri = resolver.insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "rwt");
             FileOutputStream out = new FileOutputStream(descriptor.getFileDescriptor())) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // Cleared so the update below sets only IS_PENDING.
        values.clear();
        values.put(MediaStore.MediaColumns.IS_PENDING, 0);
        resolver.update(uri, values, null, null);
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            Application app = RuntimeEnvironment.getApplication();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(row.getString(0))), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        return uri;
    }

    private static RecMp3CutterListBinding row(RecyclerView list, int position) {
        // Idling first lets pending adapter updates bind. A position that is not laid out has no
        // view holder, and then itemView throws.
        shadowOf(Looper.getMainLooper()).idle();
        return RecMp3CutterListBinding.bind(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static int icon(ImageView view) {
        // Compares the resource id the drawable was created from, not the drawable object.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static ActivityCreationMp3Cutter mp3CutterCreations(ActivityMycreationHomeScreen home) {
        // binding is a static field of the activity class, so the card is reached without using
        // the instance.
        ActivityMycreationHomeScreen.binding.cardMp3Cutter.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityCreationMp3Cutter.class, open).setup().get();
    }

    @Test
    public void countsListPlayAndDeleteAnMp3CutterCreation() {
        ActivityMycreationHomeScreen home = Robolectric.buildActivity(ActivityMycreationHomeScreen.class).setup().get();
        // Two files are in the MP3 Cutter folder and one is in the Ringtone folder.
        assertEquals("2", ActivityMycreationHomeScreen.binding.tvMp3CutterCount.getText().toString());
        assertEquals("1", ActivityMycreationHomeScreen.binding.tvRingtoneCount.getText().toString());

        ActivityCreationMp3Cutter screen = mp3CutterCreations(home);
        RecyclerView list = screen.binding.rvMp3cutterCreation;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("newer", row(list, 0).songName.getText().toString());
        assertEquals("older", row(list, 1).songName.getText().toString());

        // The first click starts playback and shows the pause icon; the second click switches back
        // to the play icon.
        row(list, 0).playPauseIcon.performClick();
        assertTrue(SongListAdapter2.mediaPlayer.isPlaying());
        assertEquals(R.drawable.merge_pause, icon(row(list, 0).playPauseIcon));
        row(list, 0).playPauseIcon.performClick();
        assertEquals(R.drawable.merge_play, icon(row(list, 0).playPauseIcon));

        row(list, 1).menuIcon.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Deleting row 1, "older", should go through the system prompt instead of deleting
        // directly.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.deletesong));
        // The user confirms the system prompt; the system deletes the row and its file.
        ShadowActivity.IntentSenderRequest prompt = shadowOf(screen).getLastIntentSenderRequest();
        // Stands in for the system after the user confirms: removes the file and then the row.
        try (Cursor row = resolver.query(older, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            new File(row.getString(0)).delete();
        }
        resolver.delete(older, null, null);
        // Delivers RESULT_OK under the prompt's own request code.
        shadowOf(screen).callOnActivityResult(prompt.requestCode, Activity.RESULT_OK, null);

        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("newer", row(list, 0).songName.getText().toString());
        // The home screen's static binding must show the lowered count.
        assertEquals("1", ActivityMycreationHomeScreen.binding.tvMp3CutterCount.getText().toString());
    }

    @Test
    public void aCreationSetForAContactBecomesTheContactsRingtone() {
        // Contact lookups and updates now go to ContactsProvider. Both contacts permissions are
        // granted so the screen can use them.
        Robolectric.buildContentProvider(ContactsProvider.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        ActivityCreationMp3Cutter screen = mp3CutterCreations(Robolectric.buildActivity(ActivityMycreationHomeScreen.class).setup().get());
        // Entry 0 is "newer", the first row shown.
        String newer = ((Song_Tab_Model) screen.mediaSongs.get(0)).getData();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.fromFile(new File(newer))), new ShadowMediaPlayer.MediaInfo(3000, 0));

        row(screen.binding.rvMp3cutterCreation, 0).menuIcon.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.setringtone));
        // ivContet picks a contact as the target and Yes confirms. The contact picker is then
        // answered with contact 7.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivContet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        shadowOf(Looper.getMainLooper()).idle();

        // CUSTOM_RINGTONE must hold a media uri whose row points at the "newer" file.
        Uri tone = Uri.parse(ContactsProvider.written.getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        try (Cursor row = resolver.query(tone, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(newer, row.getString(0));
        }
    }

    @Test
    public void aCreationThatCannotBeOpenedShowsAMessageInsteadOfTheSheet() {
        ActivityCreationMp3Cutter screen = mp3CutterCreations(Robolectric.buildActivity(ActivityMycreationHomeScreen.class).setup().get());
        // No media is known under the file's own uri, so the player cannot open it.
        row(screen.binding.rvMp3cutterCreation, 0).menuIcon.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.setringtone));
        assertEquals("Cannot open this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeclinedRingtoneIsNotSetWhenTheAlarmToneIsAllowedLater() {
        Application app = RuntimeEnvironment.getApplication();
        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED denies writing system settings, so setting a tone first needs the user's
        // permission.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ActivityMycreationHomeScreen home = Robolectric.buildActivity(ActivityMycreationHomeScreen.class).setup().get();
        ActivityMycreationHomeScreen.binding.cardRingtone.performClick();
        ActivityController<ActivityCreationRingtone> controller = Robolectric.buildActivity(ActivityCreationRingtone.class, shadowOf(home).getNextStartedActivity()).setup();
        ActivityCreationRingtone screen = controller.get();
        String tone = ((Song_Tab_Model) screen.mediaStoreSongs.get(0)).getData();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.fromFile(new File(tone))), new ShadowMediaPlayer.MediaInfo(3000, 0));

        // Ringtone > Yes, then No on the write-settings sheet.
        setAs(screen, R.id.ivRington);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnNO).performClick();
        // Alarm > Yes, then Yes: the user allows it in the system settings and comes back.
        setAs(screen, R.id.ivAlarm);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pausing and then resuming stands for the user coming back from the system settings.
        controller.pause().resume();

        // The declined ringtone must stay unset, while the allowed alarm tone is written.
        assertNull(Settings.System.getString(resolver, Settings.System.RINGTONE));
        assertNotNull(Settings.System.getString(resolver, Settings.System.ALARM_ALERT));
    }

    /**
     * Opens row 0's menu, picks the set-ringtone item, chooses the target in the dialog and
     * confirms with Yes.
     */
    private static void setAs(ActivityCreationRingtone screen, int target) {
        row(screen.binding.rvCreationRingtone, 0).menuIcon.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.setringtone));
        ShadowDialog.getLatestDialog().findViewById(target).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
    }
}
