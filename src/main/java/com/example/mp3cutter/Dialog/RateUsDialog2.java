/*
 * Rating dialog that adjusts its layout to the star count and either opens the store or sends
 * feedback. showRating keeps starRating, the form's visibility and the button's text in step with
 * the bar. onOkClick then branches: 5 stars go to openPlayStoreRating, and 1 to 4 stars must pass
 * online and message checks before sendFeedback writes a Firestore document. A store visit, or a
 * successful send, records the same three preferences through markRatingSubmitted.
 */
package com.example.mp3cutter.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.mp3cutter.Activity.ActivityBrowser;
import com.example.mp3cutter.Class.MyApplication;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.FirebaseFirestore;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.CustomRatingDialogLayoutBinding;
import app.util.MediaUtils;
import app.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Rating dialog: 5 stars open the store page, 1 to 4 stars the feedback form, whose submit writes
 * a document to Firestore. Either answer marks the rating as submitted, for both rating prompts.
 */
public class RateUsDialog2 extends Dialog {

    private CustomRatingDialogLayoutBinding binding;
    /**
     * Names the screen that opened the dialog; it is sent as "From Screen".
     */
    private final String fromScreen;
    /**
     * Initial stars, 0 by default, which leaves OK disabled until the user picks a rating.
     */
    private final float rating;
    private int starRating;
    private DatabaseReference usersRef;
    private String userId;
    private ProgressDialog progressDialog;
    private FirebaseFirestore firestore;

    public RateUsDialog2(Context context, int themeResId, float rating, String fromScreen) {
        super(context, themeResId);
        this.rating = rating;
        this.fromScreen = fromScreen;
    }

    public RateUsDialog2(Context context, String fromScreen, int themeResId) {
        this(context, themeResId, 0, fromScreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CustomRatingDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both handles come from shared instances; the progress dialog is built once and shown
        // while a send is running.
        usersRef = MyApplication.getInstance().database.getReference("users");
        firestore = FirebaseFirestore.getInstance();
        progressDialog = new ProgressDialog(getContext(), R.style.CircularProgressDialog);
        progressDialog.setMessage(getContext().getResources().getString(R.string.please_wait));
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        binding.ivCloseDialog.setOnClickListener(view -> dismiss());
        binding.tvLater.setOnClickListener(view -> dismiss());
        binding.tvPrivacyPolicy.setOnClickListener(this::openBrowser);
        binding.btnOk.setOnClickListener(this::onOkClick);
        binding.rbRating.setOnRatingBarChangeListener((bar, value, fromUser) -> showRating(value));
        binding.rbRating.setRating(rating);
        // Called directly, so the views match the starting rating even if setRating sends no
        // change event.
        showRating(rating);
    }

    /**
     * 0 leaves OK disabled, 5 asks for the store rating, 1 to 4 show the feedback form.
     */
    private void showRating(float value) {
        // Fractions are truncated: a rating of 3.5 counts as 3.
        starRating = (int) value;
        boolean feedback = starRating >= 1 && starRating <= 4;
        binding.tvFiveStarDetail.setVisibility(starRating == 5 ? View.VISIBLE : View.GONE);
        binding.tvWhatWentWrong.setVisibility(feedback ? View.VISIBLE : View.GONE);
        binding.relativeEditDetailsLayout.setVisibility(feedback ? View.VISIBLE : View.GONE);
        binding.edtEnterValidEmail.setVisibility(feedback ? View.VISIBLE : View.GONE);
        binding.edtValidMessage.setVisibility(feedback ? View.VISIBLE : View.GONE);
        binding.tvEmailReply.setVisibility(feedback ? View.VISIBLE : View.GONE);
        binding.tvPrivacyPolicy.setVisibility(feedback ? View.VISIBLE : View.GONE);
        // 1 to 4 stars get the improvement prompt, 5 the store prompt, and 0 the support text.
        binding.tvSuggestionToImproveApp.setText(feedback ? R.string.suggestion_to_improve_app
                : starRating == 5 ? R.string.five_star_feedback_detail : R.string.your_support);
        binding.btnOk.setText(feedback ? R.string.submit : R.string.ok);
        binding.btnOk.setEnabled(starRating != 0);
    }

    private void onOkClick(View view) {
        if (starRating == 5) {
            openPlayStoreRating();
            return;
        }
        String message = binding.edtValidMessage.getText().toString().trim();
        // The checks run in order, online first, so with no network the message is not looked at.
        if (!MyApplication.isOnline()) {
            Toast.makeText(getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(message)) {
            Toast.makeText(getContext(), R.string.please_enter_message, Toast.LENGTH_SHORT).show();
        } else if (message.length() < 10) {
            Toast.makeText(getContext(), R.string.ten_characters, Toast.LENGTH_SHORT).show();
        } else {
            // The email is sent as typed and may be empty.
            sendFeedback(message, binding.edtEnterValidEmail.getText().toString());
        }
    }

    private void openBrowser(View view) {
        MyApplication.getInstance().disableViewTemporarily(view);
        Intent intent = new Intent(getContext(), ActivityBrowser.class);
        intent.putExtra(MediaUtils.urlTypeKey, MediaUtils.privacyUrl);
        getContext().startActivity(intent);
    }

    private int getVersionCode() {
        try {
            return MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Reading the version can fail; the code then uses 0, which the preferences and the
            // feedback record as they are.
            return 0;
        }
    }

    private void markRatingSubmitted() {
        // All three keys are written on both paths, along with the current version code.
        PrefsHelper.getInstance(getContext()).putBoolean("rating_submit", true);
        PrefsHelper.getInstance(getContext()).putBoolean("rating_submit_dialog", true);
        PrefsHelper.getInstance(getContext()).putInt("app_version_bottom_dialog", getVersionCode());
    }

    /**
     * Stored as answered before the store opens, as the bottom-sheet RateUsDialog does.
     */
    public void openPlayStoreRating() {
        // Marked before the store opens, so the rating counts as given even if the user rates
        // nothing there.
        markRatingSubmitted();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));
        // NO_HISTORY and NEW_DOCUMENT start the store page as a task of its own that does not stay
        // in history.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        getContext().startActivity(intent);
        dismiss();
    }

    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) return s;
        StringBuilder sb = new StringBuilder();
        boolean capitalize = true;
        // Only the first letter after whitespace is raised, and other characters are left as they
        // are: "3d mode" gives "3D Mode" and "x-ray one" gives "X-ray One".
        for (char c : s.toCharArray()) {
            if (capitalize && Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c));
                capitalize = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalize = true;
                }
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The check is case-sensitive; model "Z5" from "acme" gives "Acme Z5", while a model
        // beginning with the manufacturer name is used alone.
        return model.startsWith(manufacturer) ? capitalizeWords(model) : capitalizeWords(manufacturer) + " " + model;
    }

    /**
     * One collection per month ("Feedback_Mar_2024"), one document per submission, named by its
     * time.
     */
    private void sendFeedback(String message, String email) {
        progressDialog.show();
        if (TextUtils.isEmpty(userId)) {
            userId = usersRef.push().getKey();
        }
        Calendar calendar = Calendar.getInstance();
        // The timestamp is both the "Date" field and the document id, so two sends in the same
        // second write the same document.
        String date = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(calendar.getTime());
        // MMM uses the default locale, so the month part of the collection name follows the device
        // language.
        String collectionName = "Feedback_" + new SimpleDateFormat("MMM").format(calendar.getTime()) + "_" + calendar.get(Calendar.YEAR);

        Map<String, Object> post = new HashMap<>();
        post.put("App Version", getVersionCode());
        post.put("Date", date);
        post.put("Description", message);
        post.put("Device Model", getDeviceName());
        post.put("Device Token", PrefsHelper.getInstance(getContext()).getString(PrefsHelper.fcmTokenKey, ""));
        post.put("Email", email);
        post.put("From Screen", fromScreen);
        // Stored as the text "null", not as a missing value.
        post.put("Like Dislike", "null");
        post.put("OS Version", Build.VERSION.RELEASE);
        post.put("Rate Star", String.valueOf(starRating));

        firestore.collection(collectionName).document(date).set(post).addOnSuccessListener(unused -> onFeedbackSent())
                .addOnFailureListener(e -> {
                    // On failure the dialog stays open with its text, so Submit can be pressed
                    // again.
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                });
    }

    private void onFeedbackSent() {
        progressDialog.dismiss();
        dismiss();
        Toast.makeText(getContext(), R.string.feedback_ratting, Toast.LENGTH_SHORT).show();
        // Only a successful send records the rating as submitted.
        markRatingSubmitted();
    }
}
