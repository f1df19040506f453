/*
 * Robolectric tests drive the menu screen's share and rate-us entries and check the intents it
 * starts, the rating_submit preference it writes, and the feedback documents it stores under the
 * app's files folder. Each test starts from a fresh PrefsHelper singleton and a newly set-up menu
 * activity. rateWith opens the rating dialog and sets its stars, and sendFeedback fills in and
 * submits a feedback form. The failure tests put a plain file where the store's folder belongs,
 * then check that the progress dialog closes and the form stays visible. The last tests reach the
 * Home screen's exit sheet through back, and then through a recreate.
 */
package com.example.mp3cutter.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.mp3cutter.Dialog.RateUsDialog;
import com.example.mp3cutter.Dialog.RateUsDialog2;
import com.example.mp3cutter.Dialog.StarRatingBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.PrefsHelper;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

/**
 * Menu: the menu's share and rate paths, and the rating dialog's store and feedback answers.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuRatingTest {

    /**
     * The chooser test only needs the share text to contain this address, but the five-star test
     * compares it exactly with the started intent's data string.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=free.song.cutter.joiner.mp3.merger.ringtone.maker.app";

    private ActivityMenu menu;

    @Before
    public void setUp() throws Exception {
        // PrefsHelper keeps a static instance, and clearing it by reflection gives each test a new
        // one, so a rating_submit flag or token written by an earlier test can't leak in.
        Field field = PrefsHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        menu.binding.tvShareApp.performClick();

        // The share path wraps its ACTION_SEND intent in a chooser, and the inner intent is read
        // back from EXTRA_INTENT.
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_LINK));
    }

    /**
     * Fails early if the menu shows any other kind of dialog. The stars set here decide what the
     * caller's btnOk press does.
     */
    private Dialog rateWith(int stars) {
        menu.binding.tvRateus.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateUsDialog2);
        ((StarRatingBar) dialog.findViewById(R.id.rbRating)).setRating(stars);
        return dialog;
    }

    @Test
    public void fiveStarsOpenStoreAndStoreRatingSubmit() {
        Dialog dialog = rateWith(5);
        dialog.findViewById(R.id.btnOk).performClick();

        // With five stars, btnOk starts a VIEW intent on the store address, sets rating_submit to
        // true and dismisses the dialog.
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(STORE_LINK, store.getDataString());
        assertTrue(PrefsHelper.getInstance(menu).getBoolean("rating_submit", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void lowRatingFeedbackNeedsTenCharactersThenIsStored() throws Exception {
        // Stored before the dialog opens so that the feedback document's Device Token field reads
        // token-1.
        PrefsHelper.getInstance(menu).putString(PrefsHelper.fcmTokenKey, "token-1");
        Dialog dialog = rateWith(3);
        EditText message = dialog.findViewById(R.id.edtValidMessage);
        ((EditText) dialog.findViewById(R.id.edtEnterValidEmail)).setText("user@mail.example");

        // Four characters is below the required ten, so the click only shows the ten_characters
        // toast.
        message.setText("slow");
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(menu.getString(R.string.ten_characters), ShadowToast.getTextOfLatestToast());

        // Twelve characters passes. Idling the main looper lets the queued store write and its
        // callbacks finish before the checks run.
        message.setText("crashes here");
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The collection folder joins Feedback_, the short month name in the default locale, an
        // underscore and the year, all computed the same way at check time.
        Calendar now = Calendar.getInstance();
        File collection = new File(menu.getFilesDir(), "firestore/Feedback_"
                + new SimpleDateFormat("MMM").format(now.getTime()) + "_" + now.get(Calendar.YEAR));
        File[] documents = collection.listFiles();
        // Exactly one document must exist, which shows the rejected four-character message was
        // never written.
        assertEquals(1, documents.length);
        JSONObject document = new JSONObject(new String(Files.readAllBytes(documents[0].toPath())));
        assertEquals("crashes here", document.getString("Description"));
        // Rate Star is kept as a string, here the 3 that rateWith set.
        assertEquals("3", document.getString("Rate Star"));
        assertEquals("user@mail.example", document.getString("Email"));
        assertEquals("token-1", document.getString("Device Token"));
        assertEquals(menu.getString(R.string.feedback_ratting), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void feedbackThatCannotBeStoredClosesTheProgressDialog() throws Exception {
        // A file where the store's folder should be makes the write fail.
        assertTrue(new File(menu.getFilesDir(), "firestore").createNewFile());
        Dialog dialog = rateWith(3);
        sendFeedback(dialog.getWindow().getDecorView());

        // The latest dialog is now the progress dialog shown while storing, not the rating dialog.
        // After the failed write it must be closed, while the rating dialog stays open for another
        // try.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress == dialog);
        assertFalse(progress.isShowing());
        assertTrue(dialog.isShowing());
    }

    /** Fills in and sends the feedback form of a rating dialog in view. */
    private static void sendFeedback(View form) {
        ((EditText) form.findViewById(R.id.edtEnterValidEmail)).setText("user@mail.example");
        ((EditText) form.findViewById(R.id.edtValidMessage)).setText("crashes here");
        // Idling runs the queued store work, so the progress dialog has been handled by the time
        // the caller checks it.
        form.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sheet that back on Home shows first. */
    private static RateUsDialog exitSheet(ActivityHome home) {
        // Back on Home adds the sheet as a fragment under this tag, and idling commits that
        // transaction so the lookup finds it.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (RateUsDialog) home.getSupportFragmentManager().findFragmentByTag("waitEnjoyBottomSheetDialog");
    }

    @Test
    public void feedbackThatCannotBeStoredGivesTheFormBack() throws Exception {
        assertTrue(new File(menu.getFilesDir(), "firestore").createNewFile());
        // This RateUsDialog from the ratedialog package is a different class from the imported
        // sheet. Its first btnOk press comes before sendFeedback fills in and sends the form.
        ratedialog.RateUsDialog dialog = new ratedialog.RateUsDialog(menu, R.style.DialogTheme, "Menu");
        dialog.show();
        dialog.findViewById(R.id.btnOk).performClick();
        sendFeedback(dialog.getWindow().getDecorView());
        // After the failed write the progress dialog is closed and mainLayout is visible again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mainLayout).getVisibility());

        // The same check runs on Home's exit sheet: three stars and btnOk open the form, and the
        // sheet's view must still be visible after the failure.
        RateUsDialog sheet = exitSheet(Robolectric.buildActivity(ActivityHome.class).setup().get());
        ((StarRatingBar) sheet.requireView().findViewById(R.id.rbRating)).setRating(3);
        sheet.requireView().findViewById(R.id.btnOk).performClick();
        sendFeedback(sheet.requireView());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, sheet.requireView().getVisibility());
    }

    @Test
    public void exitSheetIsRestoredAfterRotation() {
        ActivityController<ActivityHome> home = Robolectric.buildActivity(ActivityHome.class).setup();
        exitSheet(home.get());

        // recreate() rebuilds the activity as a rotation does. The fragment manager restores the
        // sheet under the same tag, and the restored sheet must still answer stars and btnOk by
        // showing the message field.
        RateUsDialog restored = (RateUsDialog) home.recreate().get().getSupportFragmentManager().findFragmentByTag("waitEnjoyBottomSheetDialog");
        ((StarRatingBar) restored.requireView().findViewById(R.id.rbRating)).setRating(3);
        restored.requireView().findViewById(R.id.btnOk).performClick();
        assertEquals(View.VISIBLE, restored.requireView().findViewById(R.id.edtValidMessage).getVisibility());
    }
}
