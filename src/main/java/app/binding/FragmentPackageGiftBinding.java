/*
 * Inflates the fragment_package_gift layout with no parent and exposes the views its screen
 * drives, such as the buttons, phone field, content group, loading bar and recent list. inflate
 * looks up twelve IDs in a fixed order and keeps seven of them alongside the root. The first
 * absent ID stops the lookups and is named in a NullPointerException. The constructor only stores
 * what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.punhlaing.healapp.R;

public final class FragmentPackageGiftBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The fragment root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from btn_next; like every field here, it is assigned once in the constructor and cannot
   * be replaced.
   */
  @NonNull
  public final Button nextButton;

  /**
   * The phone number input field.
   */
  @NonNull
  public final EditText edPhone;

  /**
   * The group of content views.
   */
  @NonNull
  public final Group groupContent;

  /**
   * The back button.
   */
  @NonNull
  public final ImageButton backButton;

  /**
   * The history button.
   */
  @NonNull
  public final ImageButton historyButton;

  /**
   * The loading indicator.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * The list of recent entries.
   */
  @NonNull
  public final RecyclerView recentList;

  /**
   * Parameter names differ from field names: phoneInput is stored as edPhone, contentGroup as
   * groupContent and loadingBar as pbLoading. No argument is checked.
   */
  public FragmentPackageGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button nextButton, @NonNull EditText phoneInput, @NonNull Group contentGroup,
      @NonNull ImageButton backButton, @NonNull ImageButton historyButton,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView recentList) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.edPhone = phoneInput;
    this.groupContent = contentGroup;
    this.backButton = backButton;
    this.historyButton = historyButton;
    this.pbLoading = loadingBar;
    this.recentList = recentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must add getRoot() to a container, and the
   * root tag's layout params are not applied until then.
   */
  @NonNull
  public static FragmentPackageGiftBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.fragment_package_gift, null, false);
    // i always holds the ID currently being looked up, so after a break it names exactly the view
    // that was not found.
    int i;
    // Each break leaves this labeled block and falls through to the throw; only a run where every
    // lookup succeeds reaches the return inside it.
    missingId: {
      i = R.id.btn_next;
      Button nextButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (nextButton == null) {
        break missingId;
      }

      // ccp is looked up only to require that it exists; the binding does not store it, so callers
      // cannot reach the country picker through this class.
      i = R.id.ccp;
      CountryCodePicker ccp = (CountryCodePicker) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (ccp == null) {
        break missingId;
      }

      i = R.id.ed_phone;
      EditText phoneInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (phoneInput == null) {
        break missingId;
      }

      i = R.id.group_content;
      Group contentGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (contentGroup == null) {
        break missingId;
      }

      i = R.id.ib_back;
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (backButton == null) {
        break missingId;
      }

      i = R.id.ib_history;
      ImageButton historyButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (historyButton == null) {
        break missingId;
      }

      // ll_phone must be present for inflate to succeed, but like ccp it is not stored in any
      // field.
      i = R.id.ll_phone;
      LinearLayout llPhone = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (llPhone == null) {
        break missingId;
      }

      i = R.id.pb_loading;
      ProgressBar loadingBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (loadingBar == null) {
        break missingId;
      }

      i = R.id.rv_recent;
      RecyclerView recentList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (recentList == null) {
        break missingId;
      }

      // tv_receiver_number, tv_recent and tv_title are also required but not stored; removing any
      // of them from the layout makes inflate throw.
      i = R.id.tv_receiver_number;
      TextView tvReceiverNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (tvReceiverNumber == null) {
        break missingId;
      }

      i = R.id.tv_recent;
      TextView tvRecent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (tvRecent == null) {
        break missingId;
      }

      i = R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all twelve lookups succeed, so a
      // different root type fails with ClassCastException rather than the missing-ID message.
      return new FragmentPackageGiftBinding((ConstraintLayout) rootView, nextButton, phoneInput, contentGroup, backButton, historyButton, loadingBar, recentList);
    }
    // Example: if both ed_phone and pb_loading are absent, the lookups stop at ed_phone, so the
    // message names ed_phone and pb_loading is never checked.
    throw new NullPointerException(""
        .concat("Missing required view with ID: ")
        .concat(rootView.getResources().getResourceName(i)));
  }
}
