/*
 * Lists the app's saved voice recordings and lets the user play one, delete one, or set one as the
 * notification, alarm, message or contact sound. On Android 11 and later the list comes from a
 * MediaStore query filtered by relative path. On older versions the activity scans the folder on
 * disk. Both paths fill a list of Song_Tab_Model shown through SongListAdapter2, whose static
 * player state this activity pauses on pause, on back and on menu actions. Choosing a row action
 * opens a bottom sheet with a preview player, and each action button there opens a confirmation
 * dialog with its own player, seek timer and label loop. Setting a system sound needs the
 * write-settings grant; when it is missing a pending flag is kept and onResume applies the sound
 * once the user returns from the system screen.
 */
package com.example.mp3cutter.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.mp3cutter.Model.Song_Tab_Model;

import app.adapter.SongListAdapter2;
import app.ui.binding.CreationRecordingBinding;
import app.util.MediaDeleter;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import androidx.activity.result.contract.ActivityResultContracts;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import ads.BannerAdLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityCreationRecording extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; it supplies the recycler view, the back icon and the
     * empty-state view that loadRecordings, displayList and setupBackClick use.
     */
    CreationRecordingBinding binding;
    /**
     * songList holds rows from the folder scan used before Android 11, and recordings holds
     * MediaStore rows on 11 and later. A single call to loadRecordings creates only one of them.
     * deleteSong removes from songList and onDeleteResult removes from recordings.
     */
    List songList, recordings;
    /**
     * File of the row last opened in showSetDialog. The ringtone setters, the retries in onResume
     * and the contact assignment in onActivityResult all read it, so showSetDialog must run before
     * any of them.
     */
    File audioFile;
    /**
     * Registered in a field initializer so registration happens while the activity is being
     * constructed, which the Activity Result API requires. It must happen before the activity
     * reaches STARTED. The result goes through the static handleDeleteResult to onDeleteResult.
     */
    private final ActivityResultLauncher deleteLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> ActivityCreationRecording.handleDeleteResult(this, result));

    /**
     * previewSeekBar belongs to the bottom sheet. dialogSeekBar is overwritten by every
     * confirmation dialog, so it always points at the newest one.
     */
    SeekBar previewSeekBar, dialogSeekBar;
    SongListAdapter2 adapter;
    /**
     * previewPlayer plays the file inside the sheet and dialogPlayer plays it inside the
     * confirmation dialog. Both are released at the start of each showSetDialog call and again in
     * onDestroy.
     */
    MediaPlayer dialogPlayer, previewPlayer;
    ImageView previewPlayButton, dialogPlayButton;
    /**
     * Duration in milliseconds written by whichever player's onPrepared listener ran last. The
     * seek bar listeners show it in the time label while the user drags.
     */
    int duration;
    /**
     * Index of the row whose scoped delete is waiting for a result. deleteSongScoped sets it and
     * onDeleteResult reads it to remove that row from recordings.
     */
    int selectedPosition;
    /**
     * Set by queryMediaStore to the relative folder used in the LIKE filter. With folder "Voice
     * Record" it becomes "Music/MP3 Editor/Voice Record/".
     */
    String relativePath;
    Uri pendingUri;
    /**
     * Created while the activity is constructed on the main thread, so the label runnables posted
     * to it run on the main thread. onDestroy clears every callback it holds.
     */
    Handler handler = new Handler();
    /**
     * Hold the newest sheet timer and the newest dialog timer so onDestroy can cancel them. Each
     * timer is also cancelled when its own dialog is dismissed.
     */
    Timer previewTimer, dialogTimer;
    /**
     * MediaStore cursor kept as a field. queryMediaStore closes it when it finishes.
     */
    Cursor cursor;
    /**
     * Absolute path of the recordings folder, ending with a separator. queryMediaStore creates the
     * folder when it is missing.
     */
    String recordingDir;
    /**
     * Pending-action flags. The Yes buttons of the ringtone, message and alarm dialogs set them
     * before the permission check. The No button of the write-settings sheet clears all three, and
     * onResume clears each one it handles.
     */
    boolean isRingtone = false;
    boolean isMessage = false;
    boolean isAlarm = false;
    FrameLayout bannerContainer;

    /**
     * Set to true only by openWriteSettings, just before the system screen opens. onResume retries
     * the pending actions only while this is true, then resets it.
     */
    boolean isPermissionNotAllow = false;
    /**
     * Request code passed with the runtime permission request in requestStoragePermissions.
     */
    int mPermissionAllRequestCode = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be inflated and set as content before loadRecordings, because loading
        // reads binding.rlNosong and binding.rvMp3cutterlist.
        binding = CreationRecordingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Runs the query or folder scan synchronously on the main thread during onCreate.
        loadRecordings();
        setupBackClick();


        // Called after setContentView, so findViewById inside loadBannerAd can find
        // bannerContainer in the inflated layout.
        loadBannerAd();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // mediaPlayer, playingIcon and playingIndex are static state shared with
        // SongListAdapter2. Setting the position to -1 marks that no row is playing, so the
        // adapter shows play icons for all rows.
        if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
            SongListAdapter2.mediaPlayer.pause();
            SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
            SongListAdapter2.playingIndex = -1;
        }
    }

    // Stops the timer and the label loop of a sheet or dialog once it is dismissed.
    private void stopWhenDismissed(Dialog dialog, Timer timer, Runnable runnable) {
        // A dialog keeps one dismiss listener, so calling this replaces any listener set earlier.
        // Cancelling the timer stops future seek bar updates. Removing the runnable drops its
        // pending repost, which ends the label loop.
        dialog.setOnDismissListener(d -> {
            timer.cancel();
            handler.removeCallbacks(runnable);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers exist only after a sheet or dialog has been opened, so each one is
        // null-checked before it is cancelled.
        if (previewTimer != null) {
            previewTimer.cancel();
        }
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        // Passing null removes every pending callback and message, including any label loop whose
        // dialog was never dismissed.
        handler.removeCallbacksAndMessages(null);
        // Releasing frees each player's native resources. Only the newest player held in each
        // field is released here.
        if (previewPlayer != null) {
            previewPlayer.release();
        }
        if (dialogPlayer != null) {
            dialogPlayer.release();
        }
    }

    /**
     * The back icon follows the same steps as onBackPressed. It pauses the shared adapter player,
     * stops it fully in completedFlag 1, then finishes.
     */
    private void setupBackClick() {

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's player is static. Pausing it here and setting playingIndex to -1
                // keeps a recording from playing after the activity closes and resets the row
                // icon.
                if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                    SongListAdapter2.mediaPlayer.pause();
                    SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                    SongListAdapter2.playingIndex = -1;
                }

                // In completedFlag 1 the adapter's playback is fully stopped, not just paused, before
                // leaving.
                if (SongListAdapter2.completedFlag == 1){
                    SongListAdapter2.stopPlayback();
                }
                finish();
            }
        });
    }


    private void loadRecordings() {
        // Android 11 and later read the recordings through MediaStore
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // A new list is made on every call. queryMediaStore appends into this field rather
            // than making its own list, so the field must exist before the call.
            recordings = new ArrayList<>();
            recordings.clear();
            queryMediaStore(this, "Voice Record");
            // displayList returns early on an empty list, so the empty-state view is shown here
            // instead.
            displayList(recordings);
            if (recordings.size() == 0) {
                binding.rlNosong.setVisibility(View.VISIBLE);
            }
        } else {
            songList = new ArrayList<>();
            songList.clear();
            // Before Android 11 the folder is read straight from public storage at Music/MP3
            // Editor/Voice Record.
            File filepath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/MP3 Editor/Voice Record");
            // loadSongsFromDir already calls displayList when the folder exists. The call after it
            // builds the adapter a second time with the same list.
            loadSongsFromDir(filepath);
            displayList(songList);
            if (songList.size() == 0) {
                binding.rlNosong.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This appends to the recordings field and returns that same list, so the caller must create
     * it first. The folderName argument is the subfolder name under "Music/MP3 Editor/".
     */
    public List queryMediaStore(Context context, String folderName) {

        // recordingDir is always built with "Voice Record", whatever folderName is passed, so only
        // the MediaStore filter follows the argument.
        String Folder_Path = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
        recordingDir = Folder_Path + File.separator + "MP3 Editor" + File.separator + "Voice Record" + File.separator;
        File folder = new File(recordingDir);
        if (!folder.exists()) {
            // The result of mkdirs is not checked. The query runs either way and simply finds no
            // rows if the folder is absent.
            folder.mkdirs();
        }

        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Audio.Media.TITLE, MediaStore.MediaColumns.DURATION};
        Uri queryUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);

        relativePath = Environment.DIRECTORY_MUSIC + File.separator + "MP3 Editor" + File.separator + folderName + File.separator;
        String[] paths;
        // The % wildcards at both ends make LIKE match the path anywhere inside RELATIVE_PATH. For
        // example "Music/MP3 Editor/Voice Record/old/" also matches, so files in subfolders are
        // listed too.
        paths = new String[]{"%" + relativePath + "%"};

        try {
            // Rows are sorted by DATE_ADDED descending, so the newest recording comes first in the
            // list. If the query returns null, moveToFirst throws, the catch logs it, and the list
            // stays empty.
            cursor = context.getContentResolver().query(queryUri, projection, MediaStore.MediaColumns.RELATIVE_PATH + " like ? ", paths, MediaStore.MediaColumns.DATE_ADDED + " DESC");

            if (cursor.moveToFirst()) {
                do {
                    // Column indexes are looked up again for every row. _ID is read as an int and
                    // used only to build the content URI.
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
                    int columnName = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
                    int columnDuration = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION);
                    int columnPath = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    int columnDateTaken = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
                    // The content URI is the audio collection URI with the row id appended. For id
                    // 42 it ends in /audio/media/42. deleteSongScoped later hands this URI to
                    // MediaDeleter.
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                    Song_Tab_Model model = new Song_Tab_Model();
                    model.data = cursor.getString(columnPath);
                    model.uri = contentUri;
                    model.title = cursor.getString(columnName);
                    // DURATION is in milliseconds, the same unit formatTime expects.
                    model.duration = cursor.getInt(columnDuration);
                    // DATE_ADDED is stored as the raw seconds-since-epoch string. The folder-scan
                    // path instead stores a formatted dd/MM/yyyy date.
                    model.date = cursor.getString(columnDateTaken);
                    recordings.add(model);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cursor is closed after both success and failure, so an exception while reading rows
        // does not leave it open.
        if (cursor != null) {
            cursor.close();
        }

        // Returns the same list object as the recordings field.
        return recordings;
    }


    /**
     * Scans one folder on disk, newest file first, and reads each file's duration with
     * MediaMetadataRetriever. Files whose metadata cannot be read are left out of the list.
     */
    private void loadSongsFromDir(File dirPath) {

        File[] listFile;
        String title;
        int timeInMillis;
        File songPath;
        String date;
        Uri uri;
        Song_Tab_Model song_tab_model;

        listFile = dirPath.listFiles();
        // When the folder does not exist, nothing is added and only the empty-state view is shown.
        if (dirPath.exists()) {


            // Sorts by lastModified, newest first. Comparing the two longs with < and > avoids the
            // int overflow that subtracting them and casting could cause.
            Arrays.sort(listFile, new Comparator() {
                @Override
                public int compare(Object first, Object second) {
                    if (((File) first).lastModified() > ((File) second).lastModified()) {
                        return -1;
                    } else if (((File) first).lastModified() < ((File) second).lastModified()) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            System.out.println("Music Main  file Length ==============> " + listFile.length);
            for (int n = 0; n < listFile.length; n++) {
                System.out.println("Music file==> " + listFile[n].getPath());
                System.out.println("Music Main  file ==============> " + listFile[n].getPath());
                songPath = listFile[n];

                long date_taken = songPath.lastModified();
                title = songPath.getName();
                // The modification time is formatted as day/month/year text for display.
                date = (String) DateFormat.format("dd/MM/yyyy", date_taken);
                uri = Uri.parse(songPath.getPath());
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(getApplicationContext(), uri);
                    String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // A file that reports no duration gets 0. A non-numeric duration string
                    // throws, and the catch then skips the file.
                    timeInMillis = durationStr != null ? Integer.parseInt(durationStr) : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure to read metadata skips this file entirely, so it never reaches
                    // songList.
                    continue;
                }
                // The file path is stored both as the uri and as the data field. deleteSong reads
                // the data field and showSetDialog reads it through getData.
                song_tab_model = new Song_Tab_Model(title, Uri.parse(songPath.getPath()), timeInMillis, songPath.getPath(), date);
                songList.add(song_tab_model);
            }
            displayList(songList);
        } else {
            binding.rlNosong.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Looks up a MIME type from the text after the last dot. For "/x/voice.mp3" the extension is
     * "mp3" and MimeTypeMap returns "audio/mpeg".
     */
    public static String getMimeType(String filePath) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(filePath);
        if (extension != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return null;
    }

    /**
     * Static so the field-initializer lambda can pass the activity explicitly. It only forwards to
     * the instance method.
     */
    public static void handleDeleteResult(ActivityCreationRecording activity, ActivityResult result) {
        activity.onDeleteResult(result);
    }

    /**
     * Handles the result of the scoped delete request. Only RESULT_OK changes the list; a
     * cancelled request leaves the row in place.
     */
    private void onDeleteResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            // Uses the index stored by deleteSongScoped. The result arrives later on the main
            // thread, after that method has already stored the index.
            recordings.remove(selectedPosition);
            // displayList builds a new adapter over the shortened list. When the list becomes
            // empty it returns early, and the previous adapter stays attached.
            displayList(recordings);
            adapter.notifyDataSetChanged();
            ActivityMycreationHomeScreen.refreshCreations(this);
            Toast.makeText(this, "deleted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system write-settings screen for this package. The flag is set before leaving so
     * onResume knows it is returning from that screen.
     */
    private void openWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        isPermissionNotAllow = true;
        startActivity(intent);
    }

    /**
     * Builds the bottom sheet for row i with a preview player, a seek bar and four actions:
     * ringtone, alarm, message and contact. Each action pauses the preview, dismisses the sheet
     * and opens a confirmation dialog with its own player, one-second seek timer and 100 ms label
     * loop. Closing a dialog stops its timer and loop.
     */
    private void showSetDialog(int i, List songList) {
        Dialog dialog = new Dialog(ActivityCreationRecording.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.set_ringtone_bottom_sheet);

        ImageView setRingtone = dialog.findViewById(R.id.ivRington);
        TextView songName = dialog.findViewById(R.id.tvSongnamebottom);

        TextView second = dialog.findViewById(R.id.tvSecond);

        // Uses the row's data path, which is the DATA column on Android 11 and later and the file
        // path otherwise.
        String songPath = ((Song_Tab_Model) songList.get(i)).getData();
        audioFile = new File(songPath);

        Log.e("file", String.valueOf(audioFile));
        String fileName = audioFile.getName();
        Log.e("name", fileName);
        songName.setText(fileName);

        // Each opening of the sheet releases the earlier players and creates a fresh preview player
        // for the selected file.
        if (previewPlayer != null) {
            previewPlayer.release();
        }
        if (dialogPlayer != null) {
            dialogPlayer.release();
            dialogPlayer = null;
        }
        // create is a static factory called through the field. It returns an already prepared
        // player, or null when the file cannot be opened. On null the method returns before any
        // listener is set or the sheet is shown.
        previewPlayer = previewPlayer.create(this, Uri.fromFile(audioFile));
        if (previewPlayer == null) {
            Toast.makeText(this, "Cannot open this file", Toast.LENGTH_SHORT).show();
            return;
        }
        previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        previewPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Starting and then pausing leaves the player paused at its current position, so
                // the first tap on the play button resumes from there.
                previewPlayer.start();
                previewPlayer.pause();

                duration = previewPlayer.getDuration();
            }
        });

        ImageView close = dialog.findViewById(R.id.ivClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses before dismissing. The dismiss listener set by stopWhenDismissed only
                // stops the timer and the label loop, not the player.
                previewPlayer.pause();
                dialog.dismiss();
            }
        });

        previewPlayButton = dialog.findViewById(R.id.ivControlPlay);
        previewPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The completion listener is set again on every tap. When the file ends, it turns
                // the icon back to play.
                previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        previewPlayButton.setImageResource(R.drawable.ic_play_small);
                    }
                });
                // Toggles between playing and paused and swaps the icon to match. isPlaying
                // decides which branch runs.
                if (!previewPlayer.isPlaying()) {
                    previewPlayer.start();
                    previewPlayButton.setImageResource(R.drawable.ic_pause_small);

                } else {
                    previewPlayer.pause();
                    previewPlayButton.setImageResource(R.drawable.ic_play_small);

                }


            }
        });

        previewSeekBar = dialog.findViewById(R.id.sbGuiltyPleasures);
        // The maximum is the duration in milliseconds, the same unit as getCurrentPosition, so the
        // progress value is a playback position.
        previewSeekBar.setMax(previewPlayer.getDuration());
        previewSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The timer's setProgress calls also reach this listener with fromUser false. The
                // check keeps those updates from seeking the player back.
                if (fromUser) {
                    previewPlayer.seekTo(progress);
                    // While the user drags, the label shows the total length. For 75000 ms it
                    // shows "1:15".
                    second.setText(formatTime(duration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The Timer runs its task on its own thread every 1000 ms, starting at once, and copies
        // the player position into the seek bar.
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                previewSeekBar.setProgress(previewPlayer.getCurrentPosition());
            }
        }, 0, 1000);


        final Runnable runnable = new Runnable() {
            @Override
            public void run() {


                final long startTime = previewPlayer.getDuration();
                final long endTime = previewPlayer.getCurrentPosition();

                // The second setText replaces the first, so the label ends up showing the current
                // position. A position of 75000 ms shows "1:15".
                second.setText(formatTime(startTime));
                second.setText(formatTime(endTime));


                // The runnable re-posts itself through the activity's handler, so it keeps running
                // until the dialog closes.
                handler.postDelayed(this, 100);

            }
        };
        // The first run is 500 ms after the sheet opens, and each run then posts the next one 100
        // ms later.
        handler.postDelayed(runnable, 500);
        // Kept in the field so onDestroy can cancel it if the sheet is never dismissed.
        previewTimer = timer;
        stopWhenDismissed(dialog, timer, runnable);


        setRingtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pausing and dismissing the sheet first stops the preview and its timer before
                // the confirmation dialog creates its own player.
                previewPlayer.pause();
                dialog.dismiss();
                ViewGroup viewGroup = findViewById(android.R.id.content);
                // Inflated with the content view as parent so layout params resolve, but not
                // attached, because the AlertDialog takes ownership of the view.
                View dialogView = LayoutInflater.from(ActivityCreationRecording.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationRecording.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                // A transparent window background lets the layout's own background and shape show.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                float dpi = dialogView.getResources().getDisplayMetrics().density;
                // Adds 78 dp of bottom spacing, converted to pixels by screen density. At density
                // 2.75 this is (int) 214.5, which is 214 px.
                alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dpi));
                alertDialog.show();
                // Not cancelable, so back presses and outside taps do not close it. Only No and
                // Yes dismiss it, and that runs stopWhenDismissed.
                alertDialog.setCancelable(false);
                TextView songNameTextView = dialogView.findViewById(R.id.tvSongnameset);
                TextView second = dialogView.findViewById(R.id.tvSecond);

                songNameTextView.setText(fileName);

                // A second player opened for the same file. It is stored in the field so onDestroy
                // and the next showSetDialog can release it.
                dialogPlayer = dialogPlayer.create(ActivityCreationRecording.this, Uri.fromFile(audioFile));
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });

                dialogPlayButton = dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                            }
                        });
                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);


                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);


                        }


                    }
                });

                dialogSeekBar = dialogView.findViewById(R.id.sbSetringtone);
                // the preview player holds the same file, so its duration is used here
                dialogSeekBar.setMax(previewPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            second.setText(formatTime(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                Timer dialogSeekTimer = new Timer();
                dialogSeekTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer thread once a second and follows whichever player
                        // dialogPlayer currently points to.
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);


                final Runnable dialogUpdater = new Runnable() {
                    @Override
                    public void run() {
                        final long startTime = dialogPlayer.getDuration();
                        final long endTime = dialogPlayer.getCurrentPosition();

                        second.setText(formatTime(startTime));
                        second.setText(formatTime(endTime));

                        handler.postDelayed(this, 100);
                    }
                };
                // The label loop for this dialog starts 500 ms after it opens and reposts itself
                // every 100 ms until the dialog is dismissed.
                handler.postDelayed(dialogUpdater, 500);


                Button episodeDialogFilterCancelButton = dialogView.findViewById(R.id.btnNO);
                episodeDialogFilterCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                // The newest dialog timer replaces the stored one. An older timer is only
                // cancelled by its own dialog's dismiss.
                dialogTimer = dialogSeekTimer;
                stopWhenDismissed(alertDialog, dialogSeekTimer, dialogUpdater);

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The flag is set before the permission check. If the user is sent to the
                        // settings screen, onResume can then tell which sound to apply.
                        isRingtone = true;
                        boolean canWriteSettings = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // checkWriteSettings may show the write-settings sheet. It returns the
                            // grant state at the moment of the call, before the user answers.
                            canWriteSettings = checkWriteSettings();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");
                        // On Android 10 and below the setter runs even when canWriteSettings is
                        // false. On later versions it runs only when the grant already exists;
                        // otherwise onResume applies it after the settings screen.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            MediaUtils.setNotificationRingtone(ActivityCreationRecording.this, audioFile);
                        }
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
            }
        });

        // Same flow as the ringtone action, but with alarm title and text, and it ends by calling
        // setAlarmRingtone. Here the seek bar maximum comes from the dialog's own player.
        ImageView alarm = dialog.findViewById(R.id.ivAlarm);
        alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previewPlayer.pause();
                dialog.dismiss();
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationRecording.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationRecording.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                float dpi = dialogView.getResources().getDisplayMetrics().density;
                alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dpi));
                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView songNameTextView = dialogView.findViewById(R.id.tvSongnameset);
                TextView second = dialogView.findViewById(R.id.tvSecond);
                TextView title = dialogView.findViewById(R.id.tvTitle);
                // Replaces the shared layout's title and message, so one layout serves all four
                // actions.
                title.setText(R.string.setalarm);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_alarm);
                songNameTextView.setText(fileName);

                dialogPlayer = dialogPlayer.create(ActivityCreationRecording.this, Uri.fromFile(audioFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });

                dialogPlayButton = dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                            }
                        });
                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);


                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);


                        }


                    }
                });

                dialogSeekBar = dialogView.findViewById(R.id.sbSetringtone);
                // The maximum is taken from the player just created, which create has already
                // prepared, so its duration is available at this point.
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            second.setText(formatTime(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                Timer dialogSeekTimer = new Timer();
                dialogSeekTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);


                final Runnable dialogUpdater = new Runnable() {
                    @Override
                    public void run() {
                        final long startTime = dialogPlayer.getDuration();
                        final long endTime = dialogPlayer.getCurrentPosition();

                        second.setText(formatTime(startTime));
                        second.setText(formatTime(endTime));

                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(dialogUpdater, 500);


                Button episodeDialogFilterCancelButton = dialogView.findViewById(R.id.btnNO);
                episodeDialogFilterCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                dialogTimer = dialogSeekTimer;
                stopWhenDismissed(alertDialog, dialogSeekTimer, dialogUpdater);

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Marks the alarm as pending so onResume can apply it after a
                        // write-settings grant.
                        isAlarm = true;
                        boolean canWriteSettings = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            canWriteSettings = checkWriteSettings();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            // Same version rule as the ringtone action: run directly on Android 10
                            // and below, otherwise only with the grant.
                            MediaUtils.setAlarmRingtone(ActivityCreationRecording.this, audioFile);
                        }
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
            }
        });

        // Message action. It dismisses the sheet before pausing the preview; the order does not
        // matter, because the dismiss listener does not touch the player.
        ImageView messages = dialog.findViewById(R.id.ivMessage);
        messages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                previewPlayer.pause();
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationRecording.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationRecording.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                float dpi = dialogView.getResources().getDisplayMetrics().density;
                alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dpi));
                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView songNameTextView = dialogView.findViewById(R.id.tvSongnameset);
                TextView second = dialogView.findViewById(R.id.tvSecond);
                TextView title = dialogView.findViewById(R.id.tvTitle);
                title.setText(R.string.setmessge);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_mesaage);
                songNameTextView.setText(fileName);

                dialogPlayer = dialogPlayer.create(ActivityCreationRecording.this, Uri.fromFile(audioFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });

                dialogPlayButton = dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                            }
                        });
                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);


                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);


                        }


                    }
                });

                dialogSeekBar = dialogView.findViewById(R.id.sbSetringtone);
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            second.setText(formatTime(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                Timer dialogSeekTimer = new Timer();
                dialogSeekTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);


                final Runnable dialogUpdater = new Runnable() {
                    @Override
                    public void run() {
                        final long startTime = dialogPlayer.getDuration();
                        final long endTime = dialogPlayer.getCurrentPosition();

                        second.setText(formatTime(startTime));
                        second.setText(formatTime(endTime));

                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(dialogUpdater, 500);

                Button episodeDialogFilterCancelButton = dialogView.findViewById(R.id.btnNO);
                episodeDialogFilterCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });

                dialogTimer = dialogSeekTimer;
                stopWhenDismissed(alertDialog, dialogSeekTimer, dialogUpdater);

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Marks the message sound as pending for onResume.
                        isMessage = true;

                        boolean canWriteSettings = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            canWriteSettings = checkWriteSettings();
                        }
                        Log.i("Tag-Ringtone", "alredy give permission");
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || canWriteSettings) {
                            // Same version rule as the other sound actions, applied to the message
                            // sound.
                            MediaUtils.setMessageRingtone(ActivityCreationRecording.this, audioFile);
                        }

                        dialogPlayer.pause();
                        alertDialog.dismiss();

                    }
                });
            }
        });

        // Contact action. Its Yes button starts the contact picker instead of a write-settings
        // check. The ringtone is written to the contact later, in onActivityResult.
        ImageView contect = dialog.findViewById(R.id.ivContet);
        contect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                previewPlayer.pause();
                ViewGroup viewGroup = findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ActivityCreationRecording.this).inflate(R.layout.set_ringtone_alert_dialog, viewGroup, false);

                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityCreationRecording.this, R.style.fullscreenalert);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                float dpi = dialogView.getResources().getDisplayMetrics().density;
                alertDialog.setView(dialogView, 0, 0, 0, (int) (78 * dpi));
                alertDialog.show();
                alertDialog.setCancelable(false);
                TextView songNameTextView = dialogView.findViewById(R.id.tvSongnameset);
                TextView second = dialogView.findViewById(R.id.tvSecond);
                TextView title = dialogView.findViewById(R.id.tvTitle);
                title.setText(R.string.setcontect);
                TextView tvReady = dialogView.findViewById(R.id.tvReady);
                tvReady.setText(R.string.your_ringtone_is_now_ready_make_it_your_default_contect);

                songNameTextView.setText(fileName);

                dialogPlayer = dialogPlayer.create(ActivityCreationRecording.this, Uri.fromFile(audioFile));
                dialogPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                dialogPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        dialogPlayer.start();
                        dialogPlayer.pause();
                        duration = dialogPlayer.getDuration();
                    }
                });

                dialogPlayButton = dialogView.findViewById(R.id.ivPlaypause);
                dialogPlayButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialogPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                dialogPlayButton.setImageResource(R.drawable.ic_play_small);

                            }
                        });
                        if (!dialogPlayer.isPlaying()) {
                            dialogPlayer.start();
                            dialogPlayButton.setImageResource(R.drawable.ic_pause_small);


                        } else {
                            dialogPlayer.pause();
                            dialogPlayButton.setImageResource(R.drawable.ic_play_small);


                        }


                    }
                });

                dialogSeekBar = dialogView.findViewById(R.id.sbSetringtone);
                dialogSeekBar.setMax(dialogPlayer.getDuration());
                dialogSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            dialogPlayer.seekTo(progress);
                            second.setText(formatTime(duration));
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                Timer dialogSeekTimer = new Timer();
                dialogSeekTimer.scheduleAtFixedRate(new TimerTask() {
                    @Override
                    public void run() {
                        dialogSeekBar.setProgress(dialogPlayer.getCurrentPosition());
                    }
                }, 0, 1000);


                final Runnable dialogUpdater = new Runnable() {
                    @Override
                    public void run() {
                        final long startTime = dialogPlayer.getDuration();
                        final long endTime = dialogPlayer.getCurrentPosition();

                        second.setText(formatTime(startTime));
                        second.setText(formatTime(endTime));

                        handler.postDelayed(this, 100);
                    }
                };
                handler.postDelayed(dialogUpdater, 500);

                Button episodeDialogFilterCancelButton = dialogView.findViewById(R.id.btnNO);
                episodeDialogFilterCancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismisses before pausing, the reverse of the other dialogs. Dismissing
                        // only stops the timer and loop, so the player is still paused afterwards.
                        alertDialog.dismiss();
                        dialogPlayer.pause();
                    }
                });

                dialogTimer = dialogSeekTimer;
                stopWhenDismissed(alertDialog, dialogSeekTimer, dialogUpdater);

                Button btnYes = dialogView.findViewById(R.id.btnYes);
                btnYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The picker result arrives later in onActivityResult under request code
                        // 1234, and it uses audioFile from this sheet.
                        pickContact();
                        dialogPlayer.pause();
                        alertDialog.dismiss();
                    }
                });
            }
        });

        // After show, the window is made full width with wrapped height, a transparent background
        // and bottom gravity, so the dialog appears as a bottom sheet.
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

    }

    /**
     * Returns whether the app may write system settings. When it may not, it also shows a
     * non-cancelable sheet: Yes opens the system screen through openWriteSettings, and No clears
     * all three pending flags so onResume applies nothing. The return value is read right away,
     * before the user answers the sheet.
     */
    private boolean checkWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWriteSettings = Settings.System.canWrite(this);
            Log.d("TAG-checkSystemWritePermission", "Can Write Settings: " + canWriteSettings);
            if (!canWriteSettings) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.write_setting_bottomshit);
                dialog.setCancelable(false);

                Button yesButton = dialog.findViewById(R.id.btnYes);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openWriteSettings();
                        dialog.dismiss();
                    }
                });
                Button noButton = dialog.findViewById(R.id.btnNO);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isRingtone = false;
                        isAlarm = false;
                        isMessage = false;
                        dialog.dismiss();
                    }
                });

                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }

        // Settings.System.canWrite exists from Android 6. Every call site shown checks that
        // version before calling this method.
        return Settings.System.canWrite(this);
    }

    /**
     * Gathers the storage and contacts permissions that are not yet granted and requests them in
     * one dialog with code 1. Returns true only when all four were already granted. Returning
     * false means a request was started, not that it was denied.
     */
    private boolean requestStoragePermissions() {
        int permissionForREAD_EXTERNAL = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionForWRITE_EXTERNAL = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionForREAD_CONTACTS = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS);
        int permissionForWRITE_CONTACTS = ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_CONTACTS);

        List<String> mPermissionList = new ArrayList<>();

        if (permissionForREAD_EXTERNAL != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionForWRITE_EXTERNAL != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionForREAD_CONTACTS != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(android.Manifest.permission.READ_CONTACTS);
        }
        if (permissionForWRITE_CONTACTS != PackageManager.PERMISSION_GRANTED) {
            mPermissionList.add(android.Manifest.permission.WRITE_CONTACTS);
        }

        if (!mPermissionList.isEmpty()) {
            String[] permission = new String[mPermissionList.size()];
            // toArray fills the array sized to the list, giving one entry per missing permission.
            permission = mPermissionList.toArray(permission);
            ActivityCompat.requestPermissions(this, permission, mPermissionAllRequestCode);
            return false;
        }
        return true;
    }

    private void pickContact() {
        // ACTION_PICK with the contacts directory type opens a contact picker. Its result comes
        // back under request code 1234.
        Intent impIntent = new Intent(Intent.ACTION_PICK);
        impIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
        startActivityForResult(impIntent, 1234);

        // The permission request is made after the picker starts, and its result is not checked.
        // The picker opens either way, and a missing permission shows up as the exception caught
        // in onActivityResult.
        requestStoragePermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the contact picker code and only RESULT_OK. Any exception, such as null
        // data, an empty cursor or a denied permission, leads to the "please give permission"
        // toast.
        if (requestCode == 1234) {
            if (resultCode == RESULT_OK) {
                try {


                    Uri contactUri = data.getData();
                    contactUri.getLastPathSegment();
                    String[] projection = {
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.Contacts.HAS_PHONE_NUMBER
                    };
                    // The picked contact's URI points at a single row, so the first row holds its
                    // id and display name.
                    Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                    cursor.moveToFirst();
                    String id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
                    // Builds the contact's row URI from its _ID. For id "17" it is the contacts
                    // content URI followed by /17.
                    Uri connectUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, id);
                    cursor.close();
                    // The recording's MediaStore uri is written to the picked contact's row.
                    ContentValues values = new ContentValues();
                    // insertRingtone adds the file to MediaStore, and its URI string becomes the
                    // contact's custom ringtone. If it returns null, toString throws and the catch
                    // shows the permission toast.
                    values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, MediaUtils.insertRingtone(this, audioFile).toString());
                    getContentResolver().update(connectUri, values, null, null);
                    Toast.makeText(this, "Ringtone assigned to: " + displayName, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(this, "please give permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Adds a banner ad unless the stored preference equals "off", in any letter case; the default
     * "0" shows the banner. If the loader gives no view, the container is hidden. Any exception is
     * logged and the screen works without a banner.
     */
    public void loadBannerAd() {


        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String BannerShow = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");
            if (!BannerShow.equalsIgnoreCase("off")) {
                BannerAdLoader bannerAdLoader = new BannerAdLoader(this);
                View adView = bannerAdLoader.getBannerView();

                if (adView != null) {
                    // Clears the container first, so calling this again does not stack banners.
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adView);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds by integer division, dropping any
     * leftover milliseconds. Seconds are padded to two digits, minutes are not, and hours appear
     * only when above zero. 3725000 ms gives 1 h, 125000 ms left, 2 min, 5 s, so "1:2:05"; 59999
     * ms gives "0:59".
     */
    public String formatTime(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        millis %= (1000 * 60 * 60);
        int minutes = (int) (millis / (1000 * 60));
        millis %= (1000 * 60);
        int seconds = (int) (millis / 1000);

        String formattedTime = "";
        if (hours > 0) {
            formattedTime += hours + ":";
        }
        formattedTime += minutes + ":";
        if (seconds < 10) {
            formattedTime += "0" + seconds;
        } else {
            formattedTime += seconds;
        }

        return formattedTime;
    }

    /**
     * Shows the row menu for position in songList. Delete picks the scoped or direct path by
     * Android version, and set ringtone opens showSetDialog. Both actions then pause the shared
     * adapter player and reset its row icon.
     */
    public void showPopupMenu(View view, int position, List songList) {

        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.mycreationpopupmenu, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.deletesong) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // On Android 11 and later the row is removed only after the delete result
                        // returns to onDeleteResult. Before Android 11, deleteSong removes it at
                        // once.
                        deleteSongScoped(position, songList, pendingUri);
                    } else {
                        deleteSong(position, songList);
                    }

                    // Pauses the adapter's shared static player after the action, so the list
                    // stops playing while the delete or the sheet proceeds.
                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                        SongListAdapter2.mediaPlayer.pause();
                        SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                        SongListAdapter2.playingIndex = -1;
                    }
                } else if (itemId == R.id.setringtone) {
                    // The same list the caller passed is used to find the file, so position must
                    // be an index into it.
                    showSetDialog(position, songList);

                    if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
                        SongListAdapter2.mediaPlayer.pause();
                        SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
                        SongListAdapter2.playingIndex = -1;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The pendingUri parameter is not read in this method; the URI always comes from the model at
     * the given position. onDeleteResult removes recordings[selectedPosition] and rebuilds the list
     * when the result is RESULT_OK.
     */
    private void deleteSongScoped(int position, List songList, Uri pendingUri) {
        try {
            // The model's content URI is read from songList, not from the pendingUri argument.
            Uri uri = ((Song_Tab_Model) songList.get(position)).getUri();
            String uriText = ((Song_Tab_Model) songList.get(position)).getUri().toString();
            Log.d("ShowDeleteSong", "SongPath: " + uriText);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + uri);

            MediaDeleter mediaDeleter = MediaDeleter.newInstance().setContext(this);
            // MediaDeleter receives the activity's launcher, so the user's answer is delivered
            // through deleteLauncher to onDeleteResult.
            mediaDeleter.deleteUri(deleteLauncher, uri);
            // Stored after the request is started. The launcher result is delivered later on the
            // main thread, so the index is set by the time onDeleteResult reads it.
            selectedPosition = position;
            // The creations screen is refreshed here, before the user confirms, and again in
            // onDeleteResult on success.
            ActivityMycreationHomeScreen.refreshCreations(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errrr", e.getMessage());
        }
    }

    /**
     * Delete path used before Android 11. It makes a FileProvider URI for the row's file under the
     * authority packageName + ".provider" and passes it to MediaDeleter. getUriForFile throws for
     * a file outside the provider's configured paths; the catch then logs it and the row stays.
     */
    private void deleteSong(int position, List audioList) {
        try {
            String filePath = ((Song_Tab_Model) audioList.get(position)).getData();
            File file = new File(filePath);

            Uri uri = FileProvider.getUriForFile(this.getApplicationContext(), this.getApplicationContext().getPackageName() + ".provider", file);
            Log.e("share", String.valueOf(uri));

            Log.d("ShowDeleteSong", "SongPath: " + uri);
            MediaDeleter mediaDeleter = MediaDeleter.newInstance().setContext(this);
            mediaDeleter.deleteUri(deleteLauncher, uri);
            Log.d("ShowHowDelete", "deleteMyCreationItem: " + uri);
            // Removes the row from the songList field right away, without waiting for a result
            // from deleteLauncher.
            songList.remove(position);
            ActivityMycreationHomeScreen.refreshCreations(this);
            adapter.notifyItemRemoved(position);
            // notifyDataSetChanged after notifyItemRemoved makes the adapter rebind every row.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new SongListAdapter2 over the given list with the application context and mode 2,
     * then attaches it with a vertical LinearLayoutManager. An empty list returns early and leaves
     * any earlier adapter attached.
     */
    public void displayList(List songList) {

        if (songList.size() == 0) {
            return;
        }

        adapter = new SongListAdapter2(getApplicationContext(), songList, 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvMp3cutterlist.setLayoutManager(layoutManager);
        binding.rvMp3cutterlist.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // True only after returning from the write-settings screen. Each pending action is retried
        // once, and its flag is cleared whether or not the grant was given.
        if (isPermissionNotAllow) {
            Log.i("Tag-onResume", "isPermissionNotAllow->give");
            isPermissionNotAllow = false;
            if (isRingtone) {
                isRingtone = false;

                Log.i("Tag-onResume", "isRingtone->give");
                // The sound is applied only if the user actually granted the write-settings
                // permission. Both version branches call the same setter.
                if (Settings.System.canWrite(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaUtils.setNotificationRingtone(this, audioFile);
                    } else {
                        MediaUtils.setNotificationRingtone(this, audioFile);
                    }
                }
            }

            if (isAlarm) {
                isAlarm = false;

                Log.i("Tag-onResume", "isAlarm->give");
                // Same retry for a pending alarm sound, using audioFile from the last sheet.
                if (Settings.System.canWrite(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaUtils.setAlarmRingtone(this, audioFile);
                    } else {
                        MediaUtils.setAlarmRingtone(this, audioFile);
                    }
                }
            }

            if (isMessage) {
                isMessage = false;

                Log.i("Tag-onResume", "isMessage->give");
                // Same retry for a pending message sound.
                if (Settings.System.canWrite(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        MediaUtils.setMessageRingtone(this, audioFile);
                    } else {
                        MediaUtils.setMessageRingtone(this, audioFile);
                    }
                }
            }
        } else {
            // Ordinary resumes, including the first one after onCreate, reach this branch and only
            // log.
            Log.i("Tag-onResume", "isPermissionNotAllow->not give");
        }
    }

    @Override
    public void onBackPressed() {
        // Pauses the adapter's shared static player and clears its playing row before the activity
        // finishes, the same steps the back icon takes.
        if (SongListAdapter2.mediaPlayer != null && SongListAdapter2.mediaPlayer.isPlaying()) {
            SongListAdapter2.mediaPlayer.pause();
            SongListAdapter2.playingIcon.setImageResource(R.drawable.merge_play);
            SongListAdapter2.playingIndex = -1;
        }

        if (SongListAdapter2.completedFlag == 1){
            SongListAdapter2.stopPlayback();
        }
        finish();
    }
}
