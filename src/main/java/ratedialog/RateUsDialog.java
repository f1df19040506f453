/*
 * Dialog that collects an email address and a feedback message and stores them, with device and
 * app details, as a Firestore document. onCreate inflates the layout, gets the "users" database
 * reference, Firestore and a blocking progress dialog, then wires the click listeners, so none of
 * them can run before it. The OK button works in two steps: the first tap reveals the inputs, a
 * later tap validates them and calls sendFeedback, whose success callback closes the dialog and
 * whose failure callback restores the form.
 */
package ratedialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.example.mp3cutter.Activity.ActivityBrowser;
import com.example.mp3cutter.Class.MyApplication;
import com.google.firebase.firestore.FirebaseFirestore;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.FeedbackBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.util.MediaUtils;
import app.util.PrefsHelper;

public class RateUsDialog extends Dialog{

    FeedbackBinding binding;
    public com.google.firebase.database.DatabaseReference userRef;
    private ProgressDialog progressDialog;
    String feedbackText;
    private String userId;
    /**
     * Written to preferences under "app_version_dialog" once a send succeeds.
     */
    private int ratingCount;

    /**
     * Sent as the "Like Dislike" value; it starts as the literal text "null", not a null
     * reference.
     */
    private String likeDislike = "null";
    private String fromScreen;
    private boolean submitted;
    private FirebaseFirestore firestore;

    public RateUsDialog(Context context, int themeResId, String fromScreen) {
        super(context, themeResId);
        this.fromScreen = fromScreen;
    }


    /**
     * Upper-cases the first letter of each whitespace-separated word and copies every other
     * character unchanged; a leading non-letter does not use up the capital, so "1plus x" becomes
     * "1Plus X". Null and empty input come back as given.
     */
    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) return s;
        char[] chars = s.toCharArray();
        StringBuilder sb = new StringBuilder();
        boolean capitalize = true;
        for (char c : chars) {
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

    /**
     * The case-sensitive prefix test avoids repeating the maker: manufacturer "maker" with model
     * "maker m1" gives "Maker M1", while model "m1" gives "Maker m1", the model part left as is.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    private String getFcmToken() {
        return PrefsHelper.getInstance(getContext()).getString(PrefsHelper.fcmTokenKey, "");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Used only to generate a push key for userId in sendFeedback; the feedback itself goes to
        // Firestore.
        userRef = MyApplication.getInstance().database.getReference("users");
        firestore = FirebaseFirestore.getInstance();

        progressDialog = new ProgressDialog(getContext(), R.style.CircularProgressDialog);
        progressDialog.setMessage(getContext().getResources().getString(R.string.please_wait));
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot close it while the Firestore write is pending; both
        // callbacks dismiss it.
        progressDialog.setCancelable(false);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        binding.validMessageEdit.setOnTouchListener((v, event) -> { // for scrolling
            // Disallow the touch request for parent scroll on touch of child view
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the touch to the EditText itself; the parent regains
            // interception on ACTION_UP.
            return false;
        });

        setupSubmitListener();
        setupDismissListener();
        setupBrowserListener();
    }

    private void setupSubmitListener() {
        binding.okButton.setOnClickListener(this::onSubmitClicked);

    }

    private void setupBrowserListener() {
        binding.privacyPolicyText.setOnClickListener(this::onOpenBrowserClicked);
    }

    public void setupDismissListener() {
        binding.closeImage.setOnClickListener(this::onDismissClicked);
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    private void onSubmitClicked(View view) {
        // The visibility of the two input fields is the only step state: both hidden means reveal,
        // both visible means validate, and any other mix makes the tap do nothing.
        String emailId = binding.validEmailEdit.getText().toString();
        submitted = true;
        this.feedbackText = binding.validMessageEdit.getText().toString();
        // The field now shows the trimmed text, while feedbackText keeps the raw input for the
        // space check below; the empty and length checks read the trimmed field.
        binding.validMessageEdit.setText(feedbackText.trim());

        // First click reveals the input fields, later clicks validate and send
        if (binding.validEmailEdit.getVisibility() == View.GONE && binding.validMessageEdit.getVisibility() == View.GONE) {

            binding.okButton.setText(getContext().getResources().getString(R.string.submit));

            binding.validEmailEdit.setVisibility(View.VISIBLE);
            binding.validMessageEdit.setVisibility(View.VISIBLE);
            binding.emailReplyText.setVisibility(View.VISIBLE);
            binding.privacyPolicyText.setVisibility(View.VISIBLE);
        } else if (binding.validEmailEdit.getVisibility() == View.VISIBLE && binding.validMessageEdit.getVisibility() == View.VISIBLE) {
            // Checks run in order: email pattern, connectivity, non-blank message, then at least
            // 10 characters; the first failure shows its toast and ends the tap.
            if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
                Toast.makeText(getContext(), "please_enter_valid_email", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(binding.validEmailEdit.getText().toString())) {
                if (!MyApplication.isOnline()) {
                    Toast.makeText(getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(binding.validMessageEdit.getText().toString()) || feedbackText.startsWith(" ") && feedbackText.endsWith(" ")) {
                    Toast.makeText(getContext(), R.string.please_enter_message, Toast.LENGTH_SHORT).show();
                } else if (binding.validMessageEdit.length() >= 10) {
                    // Connectivity is checked again; if it fails here the tap ends without a
                    // toast.
                    if (MyApplication.isOnline()) {
                        // This timestamp also becomes the document id in sendFeedback, so ids have
                        // one-second resolution.
                        String date = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(Calendar.getInstance().getTime());
                        String description = binding.validMessageEdit.getText().toString();
                        String device = getDeviceName();
                        String fcmToken = getFcmToken();
                        String useremail = binding.validEmailEdit.getText().toString();
                        String os_version = Build.VERSION.RELEASE;
                        Calendar calandar = Calendar.getInstance();
                        int mYear = calandar.get(Calendar.YEAR);
                        SimpleDateFormat month_date = new SimpleDateFormat("MMM");
                        String month_name = month_date.format(calandar.getTime());
                        // Monthly collection name: "Feedback_", the short month name, "_" and the
                        // year; both formatters use the default locale, so the month text follows
                        // the device language.
                        String collectionName = "Feedback_" + month_name + "_" + mYear;

                        sendFeedback(date, description, device, fcmToken, useremail, fromScreen, likeDislike, os_version, "feedback", collectionName);
                    }
                } else {
                    Toast.makeText(getContext(), R.string.ten_characters, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "please_enter_email", Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void onOpenBrowserClicked(View view) {

        MyApplication.getInstance().disableViewTemporarily(view);
        Intent intent = new Intent(getContext(), ActivityBrowser.class);
        intent.putExtra("url_type", MediaUtils.privacyUrl);
        getContext().startActivity(intent);
    }

    /**
     * Hides the form behind the progress dialog, generates a user id once and reuses it on later
     * calls, reads the app version, and writes one document keyed by the date string.
     */
    public void sendFeedback(String date, String description, String device, String fcmToken, String useremail, String fromScreen, String like_disklike, String os_version, String feedbackType, String collectionName) {
        progressDialog.show();
        binding.scrollView.setVisibility(View.GONE);

        if (TextUtils.isEmpty(userId))
            userId = userRef.push().getKey();
        Log.i("RateUs -> userid: ", userId);

        // Stays null, and is stored as null, if the package lookup fails.
        String versionName = null;
        try {
            PackageInfo pInfo = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Map<String, Object> feedbackMap = new HashMap<>();
        feedbackMap.put("App Version", versionName);
        feedbackMap.put("Date", date);
        feedbackMap.put("Description", description);
        feedbackMap.put("Device Model", device);
        feedbackMap.put("Device Token", fcmToken);
        feedbackMap.put("Email", useremail);
        feedbackMap.put("From Screen", fromScreen);
        feedbackMap.put("Like Dislike", like_disklike);
        feedbackMap.put("OS Version", os_version);

        // set() replaces any document with the same id, so two sends within the same second into
        // the same collection keep only the last.
        firestore.collection(collectionName).document(date)
                .set(feedbackMap)
                .addOnSuccessListener(this::onFeedbackSent)
                .addOnFailureListener(e -> {
                    // On failure the form comes back and the error text is shown, so the user can
                    // tap OK again.
                    progressDialog.dismiss();
                    binding.scrollView.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                });
    }


    /**
     * Both dialogs close before the views are hidden; since onCreate runs once per Dialog
     * instance, showing this instance again would leave the button and fields hidden.
     */
    private void onFeedbackSent(Void unused) {
        progressDialog.dismiss();
        dismiss();

        binding.okButton.setVisibility(View.GONE);
        binding.validEmailEdit.setVisibility(View.GONE);
        binding.validMessageEdit.setVisibility(View.GONE);
        Toast.makeText(getContext(), R.string.feedback_ratting, Toast.LENGTH_SHORT).show();
        PrefsHelper.getInstance(getContext()).putInt("app_version_dialog", ratingCount);
    }

}
