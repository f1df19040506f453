/*
 * Shows a bottom-sheet star-rating dialog that either sends a five-star user to the app's Play
 * Store listing or collects written feedback for lower ratings and stores it in Cloud Firestore.
 * onCreateView inflates the binding, prepares the Firebase handles and a blocking progress dialog,
 * and sets a neutral first layout. After that, onRatingChanged rewires the OK button on every star
 * change: five stars route it to onRateClick, and one to four stars route it to onSubmitClick.
 * onSubmitClick works in two clicks. The first reveals the email and message fields, and the
 * second validates the message and calls sendFeedback, which writes one document and runs
 * onSubmitSuccess on success. Both the store path and the success path record in PrefsHelper that
 * rating is done, together with the app version code.
 */
package com.example.mp3cutter.Dialog;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.mp3cutter.Activity.ActivityBrowser;
import com.example.mp3cutter.Class.MyApplication;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.firestore.FirebaseFirestore;

import app.ui.binding.BottomSheetRatingDialogBinding;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.util.MediaUtils;
import app.util.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Extends the Material bottom-sheet fragment, so dismiss() closes the sheet and the fragment's
 * arguments survive recreation.
 */
public class RateUsDialog extends BottomSheetDialogFragment {
    /**
     * Set by the constructor, then replaced in onCreateView from getContext(), because a recreated
     * fragment comes through the no-arg constructor and would otherwise have no context.
     */
    private Context context;
    private BottomSheetRatingDialogBinding binding;
    private String appName;
    private DatabaseReference usersRef;
    private String userId;
    /**
     * True after the first submit click; the one-to-four star branches read it to keep the
     * later/policy row showing instead of the exit option, and the five-star and zero-star
     * branches clear it.
     */
    private boolean submitClicked;
    /**
     * Raw message text captured before trimming; the validation in onSubmitClick checks its
     * leading and trailing spaces.
     */
    private String feedbackText;
    private ProgressDialog progressDialog;
    private FirebaseFirestore firestore;
    /**
     * Last whole-star value from onRatingChanged, from 1 to 5, sent as the Rate Star string; it
     * stays 0 if no branch has set it.
     */
    private int starRating;
    /**
     * Passed to sendFeedback as appVersion, where the installed version code replaces it unless
     * the package lookup fails.
     */
    private int submitType;
    /**
     * Sent as the Like Dislike field; onCreateView sets it from appName.
     */
    private String screenSource = "null";
    /**
     * Version code that openPlayStoreRating writes to preferences; it keeps its previous value,
     * initially 0, if the package lookup throws.
     */
    private int appVersionCode;

    /** Used when the system restores the sheet; onCreateView reads the app name back. */
    public RateUsDialog() {
    }

    /**
     * Stores the app name both in the field and in the arguments bundle, so onCreateView can read
     * it back after the system recreates the sheet.
     */
    public RateUsDialog(Context context, String app_name) {
        this.context = context;
        appName = app_name;
        Bundle arguments = new Bundle();
        arguments.putString("app_name", app_name);
        setArguments(arguments);
    }

    @Override
    public int getTheme() {
        // Applies the app's bottom-sheet style to the dialog window instead of the default theme.
        return R.style.BottomSheetDialogTheme;
    }

    public void setupResetListener() {
        // Close icon dismisses the sheet and clears the form; setOnClickListener replaces any
        // earlier listener, so calling this again on every rating change still leaves exactly one
        // listener.
        binding.ivCloseDialog.setOnClickListener(this::resetForm);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the root returned at the end becomes the sheet's content.
        binding = BottomSheetRatingDialogBinding.inflate(inflater, container, false);
        context = getContext();
        appName = requireArguments().getString("app_name");
        // The users reference is only used to mint a push key for userId in sendFeedback.
        usersRef = MyApplication.getInstance().database.getReference("users");
        firestore = FirebaseFirestore.getInstance();
        // Non-cancelable spinner shown while the Firestore write runs; it is created once per view
        // and reused by sendFeedback.
        progressDialog = new ProgressDialog(getContext(), R.style.CircularProgressDialog);
        progressDialog.setMessage(getContext().getResources().getString(R.string.please_wait_some_time));
        progressDialog.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        binding.edtValidMessage.setOnTouchListener((v, event) -> {
            // Disallow the touch request for parent scroll on touch of child view
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // Returning false below leaves the event to the EditText itself; once the finger
            // lifts, the parent may intercept again so the sheet can scroll or drag.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        // Initial state: OK and the exit option are visible, and the email, message and
        // later/policy views stay hidden until a rating is chosen.
        binding.btnOk.setText(getContext().getResources().getString(R.string.ok));
        binding.tvSuggestionToImproveApp.setVisibility(View.VISIBLE);
        binding.tvSuggestionToImproveApp.setText(getResources().getString(R.string.your_support));
        binding.tvFiveStarDetail.setVisibility(View.GONE);
        binding.btnOk.setVisibility(View.VISIBLE);
        binding.tvLater.setVisibility(View.GONE);
        binding.tvNowantToExit.setVisibility(View.VISIBLE);
        binding.edtEnterValidEmail.setVisibility(View.GONE);
        binding.edtValidMessage.setVisibility(View.GONE);
        binding.tvEmailReply.setVisibility(View.GONE);
        binding.tvNowantToExit.setEnabled(true);
        binding.laterAndPolicyLayout.setVisibility(View.GONE);
        // Exact, case-sensitive match on the literal; any other app name marks the source as
        // Rating.
        if (appName.equals("MP3Cutter"))
            screenSource = "null";
        else
            screenSource = "Rating";
        // Set click listeners
        setupClickListeners();
        setupResetListener();
        // All later changes to the layout and to the OK button's action come from this listener.
        binding.rbRating.setOnRatingBarChangeListener(this::onRatingChanged);
        return binding.getRoot();
    }

    /**
     * Each whole-star value picks a branch; a value between whole stars, such as 2.5, matches none
     * of them and leaves the layout and starRating as they were. One to four stars share one
     * layout and route OK to onSubmitClick, five routes OK to onRateClick, and zero disables OK.
     */
    private void onRatingChanged(StarRatingBar bar, float value, boolean fromUser) {
        if (value != 0) {
            if (value == 1) {
                binding.tvSuggestionToImproveApp.setVisibility(View.VISIBLE);
                binding.tvSuggestionToImproveApp.setText(getResources().getString(R.string.suggestion_to_improve_app));
                binding.tvFiveStarDetail.setVisibility(View.GONE);
                binding.btnOk.setVisibility(View.VISIBLE);
                binding.tvNowantToExit.setVisibility(View.VISIBLE);
                binding.laterAndPolicyLayout.setVisibility(View.GONE);
                // Points OK at the two-click feedback flow, replacing the store listener that an
                // earlier five-star choice may have set.
                setupSubmitListener();
                setupClickListeners();
                setupResetListener();
                binding.btnOk.setEnabled(true);
                binding.btnOk.setBackgroundResource(R.drawable.btn_exit);
                binding.btnOk.setTextColor(getResources().getColor(R.color.white));

                // Once submit was clicked, show the later/policy row instead of the exit option
                if (submitClicked) {
                    binding.laterAndPolicyLayout.setVisibility(View.VISIBLE);
                    binding.tvNowantToExit.setVisibility(View.GONE);
                }

                // Update the user's rating
                starRating = 1;
            } else if (value == 2) {
                binding.tvSuggestionToImproveApp.setVisibility(View.VISIBLE);
                binding.tvSuggestionToImproveApp.setText(getResources().getString(R.string.suggestion_to_improve_app));
                binding.tvFiveStarDetail.setVisibility(View.GONE);
                binding.btnOk.setVisibility(View.VISIBLE);
                binding.tvNowantToExit.setVisibility(View.VISIBLE);
                binding.laterAndPolicyLayout.setVisibility(View.GONE);
                setupSubmitListener();
                setupClickListeners();
                setupResetListener();
                binding.btnOk.setEnabled(true);
                binding.btnOk.setBackgroundResource(R.drawable.btn_exit);
                binding.btnOk.setTextColor(getResources().getColor(R.color.white));

                // Once submit was clicked, show the later/policy row instead of the exit option
                if (submitClicked) {
                    binding.laterAndPolicyLayout.setVisibility(View.VISIBLE);
                    binding.tvNowantToExit.setVisibility(View.GONE);
                }
                starRating = 2;
            } else if (value == 3) {

                binding.tvSuggestionToImproveApp.setVisibility(View.VISIBLE);
                binding.tvSuggestionToImproveApp.setText(getResources().getString(R.string.suggestion_to_improve_app));
                binding.tvFiveStarDetail.setVisibility(View.GONE);
                binding.btnOk.setVisibility(View.VISIBLE);
                binding.tvNowantToExit.setVisibility(View.VISIBLE);
                // Also hides the what-went-wrong text, which the one- and two-star branches leave
                // as it is.
                binding.tvWhatWentWrong.setVisibility(View.GONE);
                binding.btnOk.setEnabled(true);
                binding.laterAndPolicyLayout.setVisibility(View.GONE);
                binding.btnOk.setBackgroundResource(R.drawable.btn_exit);
                binding.btnOk.setTextColor(getResources().getColor(R.color.white));
                setupSubmitListener();
                setupClickListeners();
                setupResetListener();
                if (submitClicked) {
                    binding.laterAndPolicyLayout.setVisibility(View.VISIBLE);
                    binding.tvNowantToExit.setVisibility(View.GONE);
                }
                starRating = 3;
            } else if (value == 4) {
                binding.tvSuggestionToImproveApp.setVisibility(View.VISIBLE);
                binding.tvSuggestionToImproveApp.setText(getResources().getString(R.string.suggestion_to_improve_app));
                binding.tvFiveStarDetail.setVisibility(View.GONE);
                binding.btnOk.setVisibility(View.VISIBLE);
                binding.tvWhatWentWrong.setVisibility(View.GONE);
                binding.tvNowantToExit.setVisibility(View.VISIBLE);
                binding.btnOk.setEnabled(true);
                binding.laterAndPolicyLayout.setVisibility(View.GONE);
                binding.btnOk.setBackgroundResource(R.drawable.btn_exit);
                binding.btnOk.setTextColor(getResources().getColor(R.color.white));
                setupSubmitListener();
                setupClickListeners();
                setupResetListener();
                if (submitClicked) {
                    binding.laterAndPolicyLayout.setVisibility(View.VISIBLE);
                    binding.tvNowantToExit.setVisibility(View.GONE);
                }

                // Update the user's rating
                starRating = 4;
            } else if (value == 5) {
                // Update the user's rating
                starRating = 5;
                // Five stars skip the feedback form: the message, email and reply hint are hidden,
                // and OK opens the store listing.
                binding.btnOk.setText(getContext().getResources().getString(R.string.ok));
                binding.tvSuggestionToImproveApp.setVisibility(View.VISIBLE);
                binding.tvSuggestionToImproveApp.setText(getResources().getString(R.string.five_star_feedback_detail));
                binding.btnOk.setVisibility(View.VISIBLE);
                binding.tvNowantToExit.setVisibility(View.VISIBLE);
                binding.tvWhatWentWrong.setVisibility(View.GONE);
                binding.tvNowantToExit.setVisibility(View.GONE);
                binding.edtEnterValidEmail.setVisibility(View.GONE);
                binding.edtValidMessage.setVisibility(View.GONE);
                binding.tvEmailReply.setVisibility(View.GONE);
                binding.btnOk.setEnabled(true);
                binding.tvLater.setVisibility(View.VISIBLE);
                binding.laterAndPolicyLayout.setVisibility(View.GONE);
                binding.tvNowantToExit.setVisibility(View.VISIBLE);
                binding.btnOk.setBackgroundResource(R.drawable.btn_exit);
                binding.btnOk.setTextColor(getResources().getColor(R.color.white));
                // Replaces the submit listener, so switching from a low rating to five stars
                // changes OK from feedback to rating.
                binding.btnOk.setOnClickListener(vw -> onRateClick(vw));
                setupClickListeners();
                // Clearing the flag, together with hiding the email field above, means a return to
                // a lower rating starts the two-click flow from its first click.
                submitClicked = false;
                setupResetListener();
                // The message field was just hidden, so this check holds here; it closes any
                // keyboard tied to the field and hides its cursor.
                if (binding.edtValidMessage.getVisibility() == View.GONE) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.edtValidMessage.getApplicationWindowToken(), 0);
                    binding.edtValidMessage.setCursorVisible(false);
                }

            }
        } else {
            // Zero stars: OK stays visible but is disabled with the disabled background, so
            // nothing can be sent until a star is chosen, and the form fields hide.
            binding.btnOk.setText(getContext().getResources().getString(R.string.ok));
            binding.tvSuggestionToImproveApp.setVisibility(View.VISIBLE);
            binding.tvSuggestionToImproveApp.setText(getResources().getString(R.string.your_support));
            binding.tvFiveStarDetail.setVisibility(View.GONE);
            binding.btnOk.setVisibility(View.GONE);
            binding.tvNowantToExit.setVisibility(View.VISIBLE);
            binding.edtEnterValidEmail.setVisibility(View.GONE);
            binding.edtValidMessage.setVisibility(View.GONE);
            binding.laterAndPolicyLayout.setVisibility(View.GONE);
            binding.tvEmailReply.setVisibility(View.GONE);
            binding.btnOk.setVisibility(View.VISIBLE);
            binding.btnOk.setEnabled(false);
            binding.btnOk.setBackgroundResource(R.drawable.disablebutton);
            binding.btnOk.setTextColor(getResources().getColor(R.color.white));
            setupResetListener();
            setupClickListeners();
            submitClicked = false;
            if (binding.edtValidMessage.getVisibility() == View.GONE) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.edtValidMessage.getApplicationWindowToken(), 0);
                binding.edtValidMessage.setCursorVisible(false);
            }
        }
    }

    /**
     * Opens the in-app browser activity with the privacy URL passed under the url_type extra.
     */
    private void openBrowser(View view) {
        MyApplication.getInstance().disableViewTemporarily(view);
        Intent intent = new Intent(getContext(), ActivityBrowser.class);
        intent.putExtra("url_type", MediaUtils.privacyUrl);
        getContext().startActivity(intent);
    }

    /**
     * Runs when Firestore confirms the write. It closes the spinner and the sheet, clears the
     * form, shows a thank-you toast and records that rating is done, along with the version code
     * that was sent in the document.
     */
    private void onSubmitSuccess(int appVersionCode, Void aVoid) {
        progressDialog.dismiss();
        dismiss();
        // Reset the dialog's views
        binding.tvSuggestionToImproveApp.setVisibility(View.GONE);
        binding.tvFiveStarDetail.setVisibility(View.GONE);
        binding.btnOk.setVisibility(View.GONE);
        binding.tvLater.setVisibility(View.GONE);
        binding.edtEnterValidEmail.setVisibility(View.GONE);
        binding.edtValidMessage.setVisibility(View.GONE);
        binding.rbRating.setRating(0);
        Toast.makeText(getContext(), R.string.feedback_ratting, Toast.LENGTH_SHORT).show();
        // Same two keys that openPlayStoreRating writes, so either path marks the rating as done
        // for this version.
        PrefsHelper.getInstance(getContext()).putBoolean("rating_submit", true);
        PrefsHelper.getInstance(getContext()).putInt("app_version_bottom_dialog", appVersionCode);

    }

    private void setupClickListeners() {
        // Both the later text and the exit text call finishAffinity, which closes the host
        // activity and the activities below it in the same task.
        binding.tvLater.setOnClickListener(this::exitApp);
        binding.tvNowantToExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finishAffinity();
            }
        });

    }

    private void setupSubmitListener() {
        binding.btnOk.setOnClickListener(this::onSubmitClick);
    }

    private void setupBrowserListener() {
        binding.tvPrivacyPolicy.setOnClickListener(this::openBrowser);
    }

    private Intent createPlayStoreIntent() {
        // Builds the details URL from this app's package name, for example ending in
        // id=com.foo.bar for that package; NO_HISTORY keeps the store screen out of the back
        // stack, and MULTIPLE_TASK with NEW_DOCUMENT launch it as its own task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", "https://play.google.com/store/apps/details", getContext().getPackageName())));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        return intent;
    }

    /**
     * Uppercases the first letter of each whitespace-separated word and keeps every other
     * character as it is. A non-letter does not clear the flag, so 9ab cd becomes 9Ab Cd; null or
     * empty input comes back unchanged.
     */
    private static String capitalizeWords(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase.append(c);
            }
        }
        return phrase.toString();
    }

    private String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // startsWith is case-sensitive. With manufacturer abc, model abc X1 gives Abc X1 by
        // capitalizing the model, while model X1 gives Abc X1 by prefixing the capitalized
        // manufacturer to the model as it is.
        return model.startsWith(manufacturer) ? capitalizeWords(model) : capitalizeWords(manufacturer) + " " + model;
    }

    private String getFcmToken() {
        // Returns the stored messaging token, or an empty string when none was saved.
        return PrefsHelper.getInstance(getContext()).getString(PrefsHelper.fcmTokenKey, "");
    }

    private void resetForm(View view) {
        // Dismisses first, then clears the visible fields and the stars, so the cached binding is
        // blank if the same instance is shown again.
        dismiss();
        binding.tvSuggestionToImproveApp.setVisibility(View.GONE);
        binding.tvFiveStarDetail.setVisibility(View.GONE);
        binding.btnOk.setVisibility(View.GONE);
        binding.tvLater.setVisibility(View.GONE);
        binding.edtEnterValidEmail.setVisibility(View.GONE);
        binding.edtValidMessage.setVisibility(View.GONE);
        binding.rbRating.setRating(0);
    }

    private void exitApp(View view) {
        getActivity().finishAffinity();
    }

    /**
     * The first click, when email and message are both hidden, turns the sheet into a form; a
     * later click with both visible validates and sends. If only one of the two is visible,
     * neither branch runs.
     */
    private void onSubmitClick(View view) {
        submitClicked = true;
        // The untrimmed text is kept in feedbackText while the field is rewritten trimmed, so the
        // checks below see the trimmed length.
        feedbackText = binding.edtValidMessage.getText().toString();
        binding.edtValidMessage.setText(feedbackText.trim());

        if (binding.edtEnterValidEmail.getVisibility() == View.GONE && binding.edtValidMessage.getVisibility() == View.GONE) {
            binding.btnOk.setText(getContext().getResources().getString(R.string.submit));
            binding.laterAndPolicyLayout.setVisibility(View.VISIBLE);
            binding.edtEnterValidEmail.setVisibility(View.VISIBLE);
            binding.edtValidMessage.setVisibility(View.VISIBLE);
            binding.tvEmailReply.setVisibility(View.VISIBLE);
            binding.tvNowantToExit.setVisibility(View.GONE);
            setupBrowserListener();
            binding.tvLater.setVisibility(View.VISIBLE);

        } else if (binding.edtEnterValidEmail.getVisibility() == View.VISIBLE && binding.edtValidMessage.getVisibility() == View.VISIBLE) {
            if (!MyApplication.isOnline()) {
                Toast.makeText(getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
            } else {
                // Input made only of spaces, for example, trims to empty and shows the
                // enter-message toast.
                if (TextUtils.isEmpty(binding.edtValidMessage.getText().toString()) || (feedbackText.startsWith(" ") && feedbackText.endsWith(" "))) {
                    Toast.makeText(getContext(), R.string.please_enter_message, Toast.LENGTH_SHORT).show();
                } else if (binding.edtValidMessage.length() < 10) {
                    Toast.makeText(getContext(), R.string.ten_characters, Toast.LENGTH_SHORT).show();
                } else {
                    if (MyApplication.isOnline()) {
                        // Second-resolution timestamp that also serves as the document id in
                        // sendFeedback.
                        String formattedDate = new SimpleDateFormat("yyyy:MM:dd_HH:mm:ss").format(Calendar.getInstance().getTime());
                        String message = binding.edtValidMessage.getText().toString();
                        String deviceModel = getDeviceModel();
                        String fcmToken = getFcmToken();
                        String email = binding.edtEnterValidEmail.getText().toString();
                        String osVersion = Build.VERSION.RELEASE;
                        String rateStar = String.valueOf(starRating);
                        Calendar calendar = Calendar.getInstance();
                        int currentYear = calendar.get(Calendar.YEAR);
                        String currentMonth = new SimpleDateFormat("MMM").format(calendar.getTime());
                        // One collection per month, named from the locale's short month name and
                        // the year, for example Feedback_Mar_ followed by the four-digit year.
                        String collectionName = "Feedback_" + currentMonth + "_" + currentYear;
                        // Arguments are positional: submitType fills appVersion, appName fills
                        // fromScreen and screenSource fills likeDislike.
                        sendFeedback(submitType, formattedDate, message, deviceModel, fcmToken, email, appName, screenSource, osVersion, rateStar, "feedback", collectionName);
                    }
                }
            }
        }
    }

    private void onRateClick(View view) {
        openPlayStoreRating();
    }

    /**
     * Records the rating as done before leaving the app, then opens the store listing and closes
     * the sheet.
     */
    public void openPlayStoreRating() {

        try {
            // versionCode is PackageInfo's int version field; on NameNotFoundException the stack
            // trace is printed and appVersionCode keeps its previous value.
            appVersionCode = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        PrefsHelper.getInstance(context).putBoolean("rating_submit", true);
        PrefsHelper.getInstance(context).putInt("app_version_bottom_dialog", appVersionCode);

        try {
            // Open the app's Play Store page
            Intent intent = createPlayStoreIntent();
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = createPlayStoreIntent();
            getContext().startActivity(intent);
        }

        // Dismiss the bottom sheet dialog
        dismiss();

    }

    /**
     * Hides the sheet's content behind the spinner, stamps the data with the installed version
     * code and writes it as one document whose id is the date string. Firestore set replaces an
     * existing document, so two sends into one collection within the same second keep only the
     * last.
     */
    public void sendFeedback(int appVersion, String date, String description, String deviceModel, String deviceToken, String email, String fromScreen, String likeDislike, String osVersion, String rateStar, String feedbackType, String collectionName) {
        progressDialog.show();
        binding.rootLayout.setVisibility(View.GONE);
        // userId is created once per dialog instance from a push key, which Firebase generates on
        // the device without writing anything; here it is only logged.
        if (TextUtils.isEmpty(userId)) {
            userId = usersRef.push().getKey();
        }
        Log.i("RateUs -> userid: ", userId);

        try {
            // Overrides the passed appVersion; if the lookup fails, the argument value is sent
            // instead.
            appVersion = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, Object> post = new HashMap<>();
        post.put("App Version", appVersion);
        post.put("Date", date);
        post.put("Description", description);
        post.put("Device Model", deviceModel);
        post.put("Device Token", deviceToken);
        post.put("Email", email);
        post.put("From Screen", fromScreen);
        post.put("Like Dislike", likeDislike);
        post.put("OS Version", osVersion);
        post.put("Rate Star", rateStar);

        Log.e("rating", String.valueOf(appVersion));
        // Copied into an effectively final local so the success lambda can capture it.
        int finalAppVersion = appVersion;
        // On failure the progress dialog closes, the form comes back and the error is shown.
        firestore.collection(collectionName)
                .document(date)
                .set(post)
                .addOnSuccessListener(aVoid -> onSubmitSuccess(finalAppVersion, aVoid))
                .addOnFailureListener(e -> {
                    progressDialog.dismiss();
                    binding.rootLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                });

    }
}
