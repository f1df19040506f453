/*
 * Shows the app's settings menu: the version name, the support email, and buttons that share the
 * app, open the rating and privacy dialogs, open web pages in ActivityBrowser, open social profile
 * pages through ACTION_VIEW intents, or compose a support email. Most buttons call
 * disableViewTemporarily before acting. Leaving starts ActivityHome and finishes this screen. A
 * banner ad loads after the listeners are set.
 */
package com.example.mp3cutter.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mp3cutter.Class.MyApplication;
import com.example.mp3cutter.Dialog.RateUsDialog2;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

import app.ui.binding.MenuBinding;

import app.util.PrefsHelper;
import app.util.MediaUtils;

import dialogs.PrivacyPolicyDialog;

public class ActivityMenu extends AppCompatActivity {
    MenuBinding binding;
    FrameLayout bannerContainer;


    /**
     * If the package lookup fails, version stays null and the label is given null text.
     */
    private void initVersionInfo() {
        String version = null;

        try {
            version = MyApplication.getInstance().getPackageManager().getPackageInfo(MyApplication.getInstance().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        binding.tvVersion.setText(version);


        // The support address comes from the "support_mail_id" pref and falls back to
        // MyApplication's supportEmail; it is underlined to look like a link, and tapping it calls
        // sendSupportEmail.
        String emailSupport = PrefsHelper.getInstance(getApplicationContext()).getString("support_mail_id", MyApplication.getInstance().supportEmail);
        binding.tvEmailid.setText(emailSupport);
        binding.tvEmailid.setPaintFlags(binding.tvEmailid.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void setClickListeners() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The back arrow starts home explicitly and finishes this screen.
                Intent intent = new Intent(ActivityMenu.this, ActivityHome.class);
                startActivity(intent);
                finish();


            }
        });
        binding.tvShareApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);
                shareApp();

            }
        });


        binding.tvRateus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);
                // The dialog has no title, a transparent background and no dim, and it cannot be
                // dismissed by back or outside taps; the privacy dialog is set up the same way.
                RateUsDialog2 rateUsDialog = new RateUsDialog2(ActivityMenu.this, R.style.DialogTheme, 0, "activityname");
                rateUsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                rateUsDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                rateUsDialog.setCancelable(false);
                rateUsDialog.getWindow().setDimAmount(0);
                rateUsDialog.show();

            }
        });
        binding.tvPrivacypolicy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                PrivacyPolicyDialog prvicyDialog = new PrivacyPolicyDialog(ActivityMenu.this, R.style.DialogTheme, "ActivityMenu");
                prvicyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                prvicyDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                prvicyDialog.setCancelable(false);
                prvicyDialog.getWindow().setDimAmount(0);
                prvicyDialog.show();

            }
        });
        // Opens the more-apps screen with "moreapp" set to "MENU" and finishes this screen.
        binding.tvMoreApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);
                Intent intent = new Intent(ActivityMenu.this, ActivityMoreApps.class);
                intent.putExtra("moreapp", "MENU");
                startActivity(intent);
                finish();


            }
        });
        binding.tvAboutApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);
                // Passes a URL held in MediaUtils as "url_type"; unlike the more-apps button, this
                // screen stays open underneath.
                Intent intent = new Intent(ActivityMenu.this, ActivityBrowser.class);
                intent.putExtra("url_type", MediaUtils.privacyUrl);
                startActivity(intent);


            }
        });
        binding.tvTermsofservice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);
                Intent intent = new Intent(ActivityMenu.this, ActivityBrowser.class);
                intent.putExtra("url_type", MediaUtils.termsUrl);
                startActivity(intent);


            }
        });

        binding.ivFacebook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);

                // ACTION_VIEW with an https URI hands the page to whatever app on the device can
                // show it.
                Intent MyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
                startActivity(MyIntent);
            }
        });

        binding.ivInstagram.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);

                Intent MyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/examplestudio"));
                startActivity(MyIntent);
            }
        });
        binding.ivYoutube.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);

                Intent MyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@ExampleStudio"));
                startActivity(MyIntent);
            }
        });
        binding.ivTwitter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);

                Intent MyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplestudio"));
                startActivity(MyIntent);
            }
        });
        binding.ivLinkedin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.getInstance().disableViewTemporarily(view);

                Intent MyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/in/example-studio/"));
                startActivity(MyIntent);
            }
        });


        binding.tvEmailid.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                sendSupportEmail();


            }
        });
    }

    /**
     * Builds a mailto URI with an empty cc and body and a subject that holds the app's version
     * name, percent-encoded with Uri.encode. ACTION_SENDTO with a mailto URI targets email apps
     * only, and a toast appears if no such app is installed.
     */
    public void sendSupportEmail() {

        PackageManager packageManager = getApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String myUri = "mailto:" + "support@studio.example" + "?cc=" + "" + "&subject=" + Uri.encode("Mp3 Cutter - " + "SettingScreen" + " - " + "AppVersion" + " - " + packageInfo.versionName) + "&body=" + Uri.encode("");
        Intent sendIntent = new Intent("android.intent.action.SENDTO");
        sendIntent.setData(Uri.parse(myUri));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Error to open email app", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends plain text containing the store listing URL for this package through a chooser; any
     * exception is ignored.
     */
    public void shareApp() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Mp3 Cutter");
            String sAux = "\nLet me recommend you this application\n\n";
            sAux =
                    sAux + "https://play.google.com/store/apps/details?id=" + "free.song.cutter.joiner.mp3.merger.ringtone.maker.app" + "\n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "choose one"));

        } catch (Exception exception) {

        }

    }


    /**
     * Follows the same banner rules as ActivityMP3Merger.loadBannerAd.
     */
    public void loadBannerAd() {
        try {
            bannerContainer = findViewById(R.id.bannerContainer);
            String show_ads = PrefsHelper.getInstance(this).getString("Tag_Banner_Ad_Show", "0");

            if (!show_ads.equalsIgnoreCase("off")) {

                View view = new ads.BannerAdLoader(this).getBannerView();
                if (view != null) {
                    bannerContainer.removeAllViews();
                    bannerContainer.addView(view);
                } else {
                    bannerContainer.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * super.onBackPressed finishes this activity, and home is then started explicitly.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, ActivityHome.class);
        startActivity(intent);
        finish();
    }

    /**
     * The binding must exist before initVersionInfo and setClickListeners use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MenuBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);
        initVersionInfo();
        setClickListeners();
        loadBannerAd();
    }
}
