/*
 * Inflates the friend referral screen and binds its action bar include and the views of the
 * referral code section. inflate first checks every required ID against the inflated tree and
 * throws on the first one absent, then looks each view up a second time to pass it to the
 * constructor. The action bar include is wrapped in its own IncludeActionBarBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.punhlaing.healapp.R;

/** Binding for fragment_friend_referral: the user's referral code, its QR, copy, invite and the referees button. */
public final class FragmentFriendReferralBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final IncludeActionBarBinding includeActionBar;
  @NonNull
  public final TextView tvReferralCode;
  @NonNull
  public final ImageView ivQr;
  @NonNull
  public final ImageView ivCopyReferral;
  @NonNull
  public final ImageButton ibViewReferee;
  @NonNull
  public final Button btnInviteFriendNow;

  public FragmentFriendReferralBinding(@NonNull ConstraintLayout rootView, @NonNull IncludeActionBarBinding includeActionBar,
      @NonNull TextView tvReferralCode, @NonNull ImageView ivQr, @NonNull ImageView ivCopyReferral,
      @NonNull ImageButton ibViewReferee, @NonNull Button btnInviteFriendNow) {
    this.rootView = rootView;
    this.includeActionBar = includeActionBar;
    this.tvReferralCode = tvReferralCode;
    this.ivQr = ivQr;
    this.ivCopyReferral = ivCopyReferral;
    this.ibViewReferee = ibViewReferee;
    this.btnInviteFriendNow = btnInviteFriendNow;
  }

  @NonNull
  public static FragmentFriendReferralBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_friend_referral, null, false);
    // The order of this array decides which view is reported when several are absent: the first
    // missing one in the list is named.
    int[] ids = {R.id.include_action_bar, R.id.tv_referral_code, R.id.iv_qr, R.id.iv_copy_referral, R.id.ib_view_referee,
        R.id.btn_invite_friend_now};
    // This pass only verifies presence; the views found here are discarded and fetched again
    // below.
    for (int id : ids) {
      if (ViewBindings.findChildViewById(root, id) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      }
    }
    // Each findViewById here runs after the check above has passed for the same ID, so every
    // argument is present; the generic return type of findViewById is inferred from each
    // parameter.
    return new FragmentFriendReferralBinding((ConstraintLayout) root,
        IncludeActionBarBinding.bind(root.findViewById(R.id.include_action_bar)), root.findViewById(R.id.tv_referral_code),
        root.findViewById(R.id.iv_qr), root.findViewById(R.id.iv_copy_referral), root.findViewById(R.id.ib_view_referee),
        root.findViewById(R.id.btn_invite_friend_now));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
