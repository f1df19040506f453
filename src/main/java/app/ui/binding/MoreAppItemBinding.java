/*
 * Gives typed access to the views of the item_more_app layout, whose root must be a CardView.
 * inflate creates the views without attaching, adds them to the parent if asked, then calls bind.
 * bind casts the root and looks up eight children by id in order. It then either builds the
 * instance or throws a NullPointerException naming the first absent id. Instances are created only
 * through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import free.song.cutter.joiner.mp3.merger.ringtone.maker.app.R;

public final class MoreAppItemBinding {
    private final CardView rootView;

    /**
     * Holds the root itself, the same object as rootView, rather than a separate child found by
     * id.
     */
    public final CardView cardView;

    public final ImageView ivAppImage;

    public final ImageView ivAppImageSmall;

    public final ImageView ivGooglePlay;

    public final RelativeLayout relativeAppImageLayout;

    public final TextView tvAppName;

    public final TextView tvCompanyName;

    public final TextView tvPlay;

    public final TextView tvUseApp;

    private MoreAppItemBinding(CardView rootView, CardView cardView, ImageView ivAppImage,
            ImageView ivAppImageSmall, ImageView ivGooglePlay, RelativeLayout relativeAppImageLayout,
            TextView tvAppName, TextView tvCompanyName, TextView tvPlay, TextView tvUseApp) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivAppImage = ivAppImage;
        this.ivAppImageSmall = ivAppImageSmall;
        this.ivGooglePlay = ivGooglePlay;
        this.relativeAppImageLayout = relativeAppImageLayout;
        this.tvAppName = tvAppName;
        this.tvCompanyName = tvCompanyName;
        this.tvPlay = tvPlay;
        this.tvUseApp = tvUseApp;
    }

    public CardView getRootView() {
        return rootView;
    }

    /**
     * There is no parentless overload here; passing a null parent works only with attachToParent
     * false.
     */
    public static MoreAppItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps the returned view as the CardView
        // root, which bind requires, rather than the parent.
        View root = inflater.inflate(R.layout.item_more_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MoreAppItemBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // The root is cast before any child lookup, so a layout whose root is not a CardView
            // fails at once with ClassCastException, not with the missing-view message. No id is
            // assigned for this entry because it cannot be missing.
            CardView cardView = (CardView) rootView;

            id = R.id.ivAppImage;
            ImageView ivAppImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAppImage == null) {
                break missingId;
            }

            id = R.id.ivAppImageSmall;
            ImageView ivAppImageSmall = ViewBindings.findChildViewById(rootView, id);
            if (ivAppImageSmall == null) {
                break missingId;
            }

            id = R.id.ivGooglePlay;
            ImageView ivGooglePlay = ViewBindings.findChildViewById(rootView, id);
            if (ivGooglePlay == null) {
                break missingId;
            }

            id = R.id.relativeAppImageLayout;
            RelativeLayout relativeAppImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeAppImageLayout == null) {
                break missingId;
            }

            id = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tvCompanyName;
            TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyName == null) {
                break missingId;
            }

            id = R.id.tvPlay;
            TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tvUseApp;
            TextView tvUseApp = ViewBindings.findChildViewById(rootView, id);
            if (tvUseApp == null) {
                break missingId;
            }

            // This cast repeats the one above and cannot fail here, since reaching this line means
            // the first cast already succeeded.
            return new MoreAppItemBinding((CardView) rootView, cardView, ivAppImage, ivAppImageSmall,
                    ivGooglePlay, relativeAppImageLayout, tvAppName, tvCompanyName, tvPlay, tvUseApp);
        }
        // id still holds the lookup that failed; the root cast above never breaks out, so every
        // path to this line has set id first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
