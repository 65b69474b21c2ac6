/*
 * Renders LiveData emissions for PackageDetailFragment into a PackageDetailBinding, with the
 * integer mode choosing what the emission is. Mode 0 takes a PackageDetail. It swaps the progress
 * bar for the detail layout, stores the detail on the fragment, and fills in the name, new flag,
 * gender labels, prices, description, terms, image, service list and purchase buttons. Every other
 * mode takes an error message string and shows it in a dialog after hiding the progress bar. A
 * null emission is ignored on both paths, leaving the loading indicator as it was.
 */
package app.navigation;

import android.graphics.Paint;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.binding.PackageDetailBinding;
import app.nav.mypackage.ServiceDetailAdapter;
import app.text.StringHelper;
import app.ui.text.ResizableText;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;
import dev.quatavel.heal.features.belmedex.detail.PackageDetailFragment;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import dev.quatavel.heal.helper.NavHelper;

public final class PackageDetailObserver implements Observer {
    /**
     * Only 0 selects the detail path; any other value treats emissions as error strings, and a
     * value of the wrong type fails the cast with a ClassCastException.
     */
    public final int mode;
    public final PackageDetailBinding binding;
    public final PackageDetailFragment fragment;

    public PackageDetailObserver(PackageDetailBinding packageDetailBinding, PackageDetailFragment packageDetailFragment, int i) {
        this.mode = i;
        this.binding = packageDetailBinding;
        this.fragment = packageDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                PackageDetailBinding binding = this.binding;
                PackageDetailFragment fragment = this.fragment;
                PackageDetail packageDetail = (PackageDetail) obj;
                int i = PackageDetailFragment.DEFAULT_INDEX;
                // Returning before the progress bar is hidden keeps the loading state visible
                // until a non-null detail arrives.
                if (packageDetail == null) {
                    return;
                }
                // The progress bar is hidden and the detail layout shown before any field is read,
                // so an exception further down still leaves the layout visible.
                ProgressBar pbLoading = binding.progressBar;
                ViewExtensionsKt.hideGone(pbLoading);
                ConstraintLayout clDetail = binding.detailLayout;
                ViewExtensionsKt.show(clDetail);
                // Each non-null emission replaces the fragment's packageDetail, so the fragment
                // holds the most recently rendered detail.
                fragment.packageDetail = packageDetail;
                TextView textView = binding.topLayout.packageNameText;
                // Name, subtitle and description are set as given; a null value leaves the
                // TextView empty.
                textView.setText(packageDetail.name);
                TextView tvPackageId = binding.topLayout.packageIdText;
                ViewExtensionsKt.hideGone(tvPackageId);
                // Only an isNew of exactly 1 shows the flag; 0, 2 or any other value hides it.
                if (packageDetail.isNew == 1) {
                    TextView tvFlag = binding.topLayout.flagText;
                    ViewExtensionsKt.show(tvFlag);
                } else {
                    TextView tvFlag2 = binding.topLayout.flagText;
                    ViewExtensionsKt.hideGone(tvFlag2);
                }
                String gender = packageDetail.gender;
                // gender must be non-null, because hashCode is called on it before any comparison.
                int genderHash = gender.hashCode();
                // Each hash test is paired with an equals check, so a show branch runs only for an
                // exact, case-sensitive match of "BOTH", "MALE" or "FEMALE". Any other string,
                // including a lower-case one, hides both labels.
                if (genderHash != 2044801) {
                    if (genderHash != 2358797) {
                        if (genderHash == 2070122316 && gender.equals("FEMALE")) {
                            TextView tvFemale = binding.topLayout.femaleText;
                            ViewExtensionsKt.show(tvFemale);
                            ViewExtensionsKt.hideGone(binding.topLayout.maleText);
                        } else {
                            TextView tvMale = binding.topLayout.maleText;
                            ViewExtensionsKt.hideGone(tvMale);
                            TextView tvFemale2 = binding.topLayout.femaleText;
                            ViewExtensionsKt.hideGone(tvFemale2);
                        }
                    } else {
                        if (gender.equals("MALE")) {
                            TextView tvMale2 = binding.topLayout.maleText;
                            ViewExtensionsKt.show(tvMale2);
                            ViewExtensionsKt.hideGone(binding.topLayout.femaleText);
                        } else {
                            TextView tvMale3 = binding.topLayout.maleText;
                            ViewExtensionsKt.hideGone(tvMale3);
                            TextView tvFemale22 = binding.topLayout.femaleText;
                            ViewExtensionsKt.hideGone(tvFemale22);
                        }
                    }
                } else if (gender.equals("BOTH")) {
                    TextView tvMale4 = binding.topLayout.maleText;
                    ViewExtensionsKt.show(tvMale4);
                    TextView tvFemale3 = binding.topLayout.femaleText;
                    ViewExtensionsKt.show(tvFemale3);
                } else {
                    TextView tvMale5 = binding.topLayout.maleText;
                    ViewExtensionsKt.hideGone(tvMale5);
                    TextView tvFemale4 = binding.topLayout.femaleText;
                    ViewExtensionsKt.hideGone(tvFemale4);
                }
                binding.topLayout.subTitleText.setText(packageDetail.subTitle);
                if (!packageDetail.facilityList.isEmpty()) {
                    // Throws NullPointerException when the first facility entry is null; an empty
                    // list skips the check.
                    Objects.requireNonNull(CollectionsKt.first(packageDetail.facilityList));
                }
                if (packageDetail.facilityList.size() > 1) {
                    packageDetail.facilityList.size();
                }
                // A userName equal to "PUBLIC" selects the regular discount fields; any other
                // value, including null, selects the corporate fields below.
                if (Objects.equals(fragment.userName, "PUBLIC")) {
                    // Visibility here depends only on the package type: "PUBLIC" shows all three
                    // price views and anything else hides them. The discount check below may then
                    // show two of them again.
                    if (Objects.equals(packageDetail.type, "PUBLIC")) {
                        TextView tvDiscountPercentage = binding.topLayout.discountPercentText;
                        ViewExtensionsKt.show(tvDiscountPercentage);
                        TextView tvDiscountAmount = binding.topLayout.discountAmountText;
                        ViewExtensionsKt.show(tvDiscountAmount);
                        TextView tvAmount = binding.topLayout.amountText;
                        ViewExtensionsKt.show(tvAmount);
                    } else {
                        TextView tvDiscountPercentage2 = binding.topLayout.discountPercentText;
                        ViewExtensionsKt.hideGone(tvDiscountPercentage2);
                        TextView tvAmount2 = binding.topLayout.amountText;
                        ViewExtensionsKt.hideGone(tvAmount2);
                        TextView tvDiscountAmount2 = binding.topLayout.discountAmountText;
                        ViewExtensionsKt.hideGone(tvDiscountAmount2);
                    }
                    // Example: a type other than "PUBLIC" with discountPercentage 10 hides all
                    // three views above. This branch then shows the percentage and the
                    // struck-through original price, while amountText stays hidden even though its
                    // text is set.
                    if (packageDetail.discountPercentage > 0) {
                        // Example: a discountPercentage of 20 fills lbl_percentage_template with
                        // 20, the struck-through view with the formatted price, and amountText
                        // with the formatted discountPrice.
                        binding.topLayout.discountPercentText.setText(fragment.getString(R.string.lbl_percentage_template, Integer.valueOf(packageDetail.discountPercentage)));
                        binding.topLayout.discountAmountText.setText(fragment.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.price)));
                        // Strike through the original price
                        binding.topLayout.discountAmountText.setPaintFlags(binding.topLayout.discountAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        binding.topLayout.amountText.setText(fragment.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.discountPrice)));
                        TextView tvDiscountPercentage3 = binding.topLayout.discountPercentText;
                        ViewExtensionsKt.show(tvDiscountPercentage3);
                        TextView tvDiscountAmount3 = binding.topLayout.discountAmountText;
                        ViewExtensionsKt.show(tvDiscountAmount3);
                    } else {
                        // With no positive discount, the full price goes into amountText, which is
                        // visible only when the type is "PUBLIC".
                        binding.topLayout.amountText.setText(fragment.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.price)));
                        TextView tvDiscountPercentage4 = binding.topLayout.discountPercentText;
                        ViewExtensionsKt.hideGone(tvDiscountPercentage4);
                        TextView tvDiscountAmount4 = binding.topLayout.discountAmountText;
                        ViewExtensionsKt.hideGone(tvDiscountAmount4);
                    }
                } else {
                    if (Objects.equals(packageDetail.type, "PUBLIC")) {
                        TextView tvDiscountPercentage5 = binding.topLayout.discountPercentText;
                        ViewExtensionsKt.show(tvDiscountPercentage5);
                        TextView tvDiscountAmount5 = binding.topLayout.discountAmountText;
                        ViewExtensionsKt.show(tvDiscountAmount5);
                        TextView tvAmount3 = binding.topLayout.amountText;
                        ViewExtensionsKt.show(tvAmount3);
                    } else {
                        TextView tvDiscountPercentage6 = binding.topLayout.discountPercentText;
                        ViewExtensionsKt.hideGone(tvDiscountPercentage6);
                        TextView tvAmount4 = binding.topLayout.amountText;
                        ViewExtensionsKt.hideGone(tvAmount4);
                        TextView tvDiscountAmount6 = binding.topLayout.discountAmountText;
                        ViewExtensionsKt.hideGone(tvDiscountAmount6);
                    }
                    // This mirrors the regular branch but is driven by
                    // corporateDiscountPercentage, corporatePrice and corporateDiscountPrice;
                    // without a positive corporate discount, the full corporatePrice is shown.
                    if (packageDetail.corporateDiscountPercentage > 0) {
                        binding.topLayout.discountPercentText.setText(fragment.getString(R.string.lbl_percentage_template, Integer.valueOf(packageDetail.corporateDiscountPercentage)));
                        binding.topLayout.discountAmountText.setText(fragment.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.corporatePrice)));
                        // Strike through the original price
                        binding.topLayout.discountAmountText.setPaintFlags(binding.topLayout.discountAmountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        binding.topLayout.amountText.setText(fragment.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.corporateDiscountPrice)));
                        TextView tvDiscountPercentage7 = binding.topLayout.discountPercentText;
                        ViewExtensionsKt.show(tvDiscountPercentage7);
                        TextView tvDiscountAmount7 = binding.topLayout.discountAmountText;
                        ViewExtensionsKt.show(tvDiscountAmount7);
                    } else {
                        binding.topLayout.amountText.setText(fragment.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.corporatePrice)));
                        TextView tvDiscountPercentage8 = binding.topLayout.discountPercentText;
                        ViewExtensionsKt.hideGone(tvDiscountPercentage8);
                        TextView tvDiscountAmount8 = binding.topLayout.discountAmountText;
                        ViewExtensionsKt.hideGone(tvDiscountAmount8);
                    }
                }
                binding.descriptionText.setText(packageDetail.description);
                TextView tvTnc = binding.tncText;
                ResizableText.setResizableText(tvTnc, packageDetail.tnc, 3, true, null);
                // An empty description hides its card, and nothing in this method shows the card
                // again, so a later emission with text still leaves it hidden.
                if (packageDetail.description.length() == 0) {
                    MaterialCardView cardDescription = binding.descriptionCard;
                    ViewExtensionsKt.hideGone(cardDescription);
                }
                ShapeableImageView ivPackage = binding.topLayout.packageImage;
                ImageViewExtensionsKt.loadImage(ivPackage, packageDetail.image);
                ((ServiceDetailAdapter) fragment.adapter.getValue()).submitList(CollectionsKt.toList(packageDetail.services));
                if (!StringHelper.equals(fragment.purchaseFor, "me", true)) {
                    MaterialButton btnGiveAsGift = binding.giftButton;
                    ViewExtensionsKt.hideGone(btnGiveAsGift);
                }
                // Both buttons are shown on every emission, overriding the earlier hide, so only
                // the check that follows decides whether the gift button ends up visible.
                MaterialButton btnPurchase = binding.purchaseButton;
                ViewExtensionsKt.show(btnPurchase);
                MaterialButton btnGiveAsGift2 = binding.giftButton;
                ViewExtensionsKt.show(btnGiveAsGift2);
                // The gift button stays visible only when StringHelper.equals reports purchaseFor
                // as matching "me"; otherwise it is hidden again.
                if (!StringHelper.equals(fragment.purchaseFor, "me", true)) {
                    MaterialButton btnGiveAsGift3 = binding.giftButton;
                    ViewExtensionsKt.hideGone(btnGiveAsGift3);
                }
                break;
            default:
                PackageDetailBinding binding2 = this.binding;
                Fragment fragment2 = this.fragment;
                String message = (String) obj;
                int i2 = PackageDetailFragment.DEFAULT_INDEX;
                // A null message does nothing, leaving the progress bar and screen unchanged.
                if (message != null) {
                    ProgressBar pbLoading2 = binding2.progressBar;
                    ViewExtensionsKt.hideGone(pbLoading2);
                    Context context = fragment2.requireContext();
                    String string = fragment2.getString(R.string.lbl_ok);
                    // The progress bar is hidden before the message appears, and the dialog's
                    // button uses the lbl_ok string.
                    AppExtensionsKt.showErrorMessage(context, message, string);
                    break;
                }
                break;
        }
    }
}
