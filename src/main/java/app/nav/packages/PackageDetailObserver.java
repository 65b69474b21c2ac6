/*
 * Fills a package detail screen from values delivered through androidx.lifecycle.Observer, with
 * one class serving two streams chosen by the kind given to the constructor. Kind 0 takes a
 * PackageDetail: it hides the loading spinner, reveals the detail layout, saves the detail on the
 * fragment, then sets name, new flag, gender labels, subtitle, price labels, description, terms,
 * image, service list and the purchase and gift buttons. Any other kind takes an error message
 * string, hides the spinner and passes the message to showErrorMessage. The detail branch reads
 * the fragment's userName and relationship fields, so they must be set before values arrive; null
 * values are ignored in both branches.
 */
package app.nav.packages;

import android.graphics.Paint;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import databinding.FragmentPackageDetailBinding;
import app.binding.PackageItemBinding;
import dev.quatavel.heal.appbase.extensions.ImageViewExtensionsKt;
import timber.log.Timber;
import util.ObjectUtils;
import app.ui.text.ResizableText;
import app.ui2.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.punhlaing.healapp.R;

import dev.quatavel.heal.appbase.extensions.AppExtensionsKt;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;
import dev.quatavel.heal.features.home.belmedex.PackageDetailFragment;

import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import dev.quatavel.heal.helper.NavHelper;

public final class PackageDetailObserver implements Observer {

    /**
     * Chooses the stream this instance handles: 0 for package detail values, any other number for
     * error message strings.
     */
    public final int $kind;
    /**
     * Views of the detail screen that each update writes into.
     */
    public final FragmentPackageDetailBinding $this_implementObserver;
    /**
     * Owning fragment; it supplies strings, context and the adapter, and its fields are read and
     * written by the detail branch.
     */
    public final PackageDetailFragment this$0;

    public PackageDetailObserver(FragmentPackageDetailBinding packageDetailBinding, PackageDetailFragment packageDetailFragment, int kind) {
        this.$kind = kind;
        this.$this_implementObserver = packageDetailBinding;
        this.this$0 = packageDetailFragment;
    }

    /**
     * obj is cast according to $kind, so each instance must be registered only on a stream whose
     * values match its kind; a value of the other type throws ClassCastException at the cast.
     */
    @Override
    public final void onChanged(Object obj) {
        // Becomes 1 only when the description is empty; it then picks hide or show for the
        // description card near the end of the detail branch.
        int defaultValue = 0;
        switch (this.$kind) {
            case 0: {
                PackageDetail packageDetail = (PackageDetail) obj;
                int defaultId = PackageDetailFragment.DEFAULT_ID;
                FragmentPackageDetailBinding packageDetailBinding2 = this.$this_implementObserver;
                // These checks fail at once if the captured binding or fragment is null, before
                // any view is touched.
                Intrinsics.checkNotNullParameter(packageDetailBinding2, "$this_implementObserver");
                PackageDetailFragment packageDetailFragment2 = this.this$0;
                Intrinsics.checkNotNullParameter(packageDetailFragment2, "this$0");
                // A null detail leaves every view as it was, so the loading spinner keeps showing
                // and the detail layout stays as before.
                if (packageDetail != null) {
                    ProgressBar progressBar = packageDetailBinding2.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
                    ViewExtensionsKt.hideGone(progressBar);
                    ConstraintLayout constraintLayout = packageDetailBinding2.clDetail;
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "clDetail");
                    ViewExtensionsKt.show(constraintLayout);
                    // Saves the latest detail on the fragment before any view is filled.
                    packageDetailFragment2.packageDetail = packageDetail;
                    final FragmentPackageDetailBinding.Top packageItemBinding = packageDetailBinding2.layoutTop;
                    Timber.Forest logger = Timber.Forest;
                    StringBuilder message = ObjectUtils.taggedBuilder(logger, "package-detail", "relationship ");
                    message.append(packageDetailFragment2.relationship);
                    logger.d(message.toString());
                    packageItemBinding.packageNameText.setText(packageDetail.getName());
                    TextView packageIdText = packageItemBinding.tvPackageId;
                    Intrinsics.checkNotNullExpressionValue(packageIdText, "tvPackageId");
                    // The package id label is hidden on this screen whatever the detail holds.
                    ViewExtensionsKt.hideGone(packageIdText);
                    // isNew is compared with 1 exactly: 1 shows the flag, and 0 or any other
                    // number hides it.
                    if (packageDetail.isNew() == 1) {
                        TextView flagText = packageItemBinding.tvFlag;
                        Intrinsics.checkNotNullExpressionValue(flagText, "tvFlag");
                        ViewExtensionsKt.show(flagText);
                    } else {
                        TextView flagText = packageItemBinding.tvFlag;
                        Intrinsics.checkNotNullExpressionValue(flagText, "tvFlag");
                        ViewExtensionsKt.hideGone(flagText);
                    }
                    if (packageDetail.isNew() == 1) {
                        TextView flagText = packageItemBinding.tvFlag;
                        Intrinsics.checkNotNullExpressionValue(flagText, "tvFlag");
                        ViewExtensionsKt.show(flagText);
                    } else {
                        TextView flagText = packageItemBinding.tvFlag;
                        Intrinsics.checkNotNullExpressionValue(flagText, "tvFlag");
                        ViewExtensionsKt.hideGone(flagText);
                    }
                    String gender = packageDetail.getGender();
                    // The match is exact and case-sensitive. gender must be non-null, because a
                    // Java string switch on null throws NullPointerException. MALE and FEMALE each
                    // show one label and hide the other. Unknown values hide both.
                    switch (gender) {
                        case "MALE": {
                            TextView maleText = packageItemBinding.tvMale;
                            Intrinsics.checkNotNullExpressionValue(maleText, "tvMale");
                            ViewExtensionsKt.show(maleText);
                            ViewExtensionsKt.hideGone(packageItemBinding.tvFemale);
                            break;
                        }
                        case "FEMALE": {
                            TextView femaleText = packageItemBinding.tvFemale;
                            Intrinsics.checkNotNullExpressionValue(femaleText, "tvFemale");
                            ViewExtensionsKt.show(femaleText);
                            ViewExtensionsKt.hideGone(packageItemBinding.tvMale);
                            break;
                        }
                        // BOTH is also matched exactly and shows both labels; a value such as
                        // "Both" or "both" falls to default and hides them.
                        case "BOTH": {
                            TextView maleText = packageItemBinding.tvMale;
                            Intrinsics.checkNotNullExpressionValue(maleText, "tvMale");
                            ViewExtensionsKt.show(maleText);
                            TextView femaleText = packageItemBinding.tvFemale;
                            Intrinsics.checkNotNullExpressionValue(femaleText, "tvFemale");
                            ViewExtensionsKt.show(femaleText);
                            break;
                        }
                        default: {
                            TextView maleText = packageItemBinding.tvMale;
                            Intrinsics.checkNotNullExpressionValue(maleText, "tvMale");
                            ViewExtensionsKt.hideGone(maleText);
                            TextView femaleText = packageItemBinding.tvFemale;
                            Intrinsics.checkNotNullExpressionValue(femaleText, "tvFemale");
                            ViewExtensionsKt.hideGone(femaleText);
                            break;
                        }
                    }
                    packageItemBinding.subTitleText.setText(packageDetail.getSubTitle());
                    // Intrinsics.areEqual is null-safe. A userName of exactly PUBLIC takes the
                    // regular price fields; any other userName, including null, takes the
                    // corporate ones in the else branch.
                    if (Intrinsics.areEqual(packageDetailFragment2.userName, "PUBLIC")) {
                        // Package type sets the starting visibility of all three price labels:
                        // type PUBLIC shows them, any other type hides them. The discount check
                        // below then overrides only the two discount labels and never touches
                        // tvAmount's visibility. So a non-PUBLIC package with a discount shows the
                        // percentage and struck price but keeps tvAmount hidden.
                        if (Intrinsics.areEqual(packageDetail.getType(), "PUBLIC")) {
                            TextView discountPercentText = packageItemBinding.tvDiscountPercentage;
                            Intrinsics.checkNotNullExpressionValue(discountPercentText, "tvDiscountPercentage");
                            ViewExtensionsKt.show(discountPercentText);
                            TextView discountAmountText = packageItemBinding.tvDiscountAmount;
                            Intrinsics.checkNotNullExpressionValue(discountAmountText, "tvDiscountAmount");
                            ViewExtensionsKt.show(discountAmountText);
                            TextView amountText = packageItemBinding.tvAmount;
                            Intrinsics.checkNotNullExpressionValue(amountText, "tvAmount");
                            ViewExtensionsKt.show(amountText);
                        } else {
                            TextView discountPercentText = packageItemBinding.tvDiscountPercentage;
                            Intrinsics.checkNotNullExpressionValue(discountPercentText, "tvDiscountPercentage");
                            ViewExtensionsKt.hideGone(discountPercentText);
                            TextView amountText = packageItemBinding.tvAmount;
                            Intrinsics.checkNotNullExpressionValue(amountText, "tvAmount");
                            ViewExtensionsKt.hideGone(amountText);
                            TextView discountAmountText = packageItemBinding.tvDiscountAmount;
                            Intrinsics.checkNotNullExpressionValue(discountAmountText, "tvDiscountAmount");
                            ViewExtensionsKt.hideGone(discountAmountText);
                        }
                        // A zero or negative percentage counts as no discount: tvAmount gets the
                        // plain price and both discount labels are hidden. Example: price 1000
                        // with percentage 20 puts 20 into the percentage template, 1000 struck
                        // through into tvDiscountAmount and getDiscountPrice into tvAmount. The
                        // discounted figure is read from the detail, not computed here.
                        int discountPercentage = packageDetail.getDiscountPercentage();
                        // No branch clears the strike-through flag. The no-discount path hides
                        // tvDiscountAmount instead, so a later update without a discount shows no
                        // struck price.
                        if (discountPercentage <= 0) {
                            packageItemBinding.tvAmount.setText(packageDetailFragment2.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.getPrice())));
                            TextView discountPercentText = packageItemBinding.tvDiscountPercentage;
                            Intrinsics.checkNotNullExpressionValue(discountPercentText, "tvDiscountPercentage");
                            ViewExtensionsKt.hideGone(discountPercentText);
                            TextView discountAmountText = packageItemBinding.tvDiscountAmount;
                            Intrinsics.checkNotNullExpressionValue(discountAmountText, "tvDiscountAmount");
                            ViewExtensionsKt.hideGone(discountAmountText);
                        } else {
                            packageItemBinding.tvDiscountPercentage.setText(packageDetailFragment2.getString(R.string.lbl_percentage_template, Integer.valueOf(discountPercentage)));
                            packageItemBinding.tvDiscountAmount.setText(packageDetailFragment2.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.getPrice())));
                            // setPaintFlags replaces all paint flags, so the strike-through flag
                            // is added to the view's other flags.
                            packageItemBinding.tvDiscountAmount.setPaintFlags(packageItemBinding.tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            packageItemBinding.tvAmount.setText(packageDetailFragment2.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.getDiscountPrice())));
                            TextView discountPercentText = packageItemBinding.tvDiscountPercentage;
                            Intrinsics.checkNotNullExpressionValue(discountPercentText, "tvDiscountPercentage");
                            ViewExtensionsKt.show(discountPercentText);
                            TextView discountAmountText = packageItemBinding.tvDiscountAmount;
                            Intrinsics.checkNotNullExpressionValue(discountAmountText, "tvDiscountAmount");
                            ViewExtensionsKt.show(discountAmountText);
                        }
                    } else {
                        // The corporate path mirrors the regular one, reading the corporate
                        // percentage, corporate price and corporate discounted price instead.
                        if (Intrinsics.areEqual(packageDetail.getType(), "PUBLIC")) {
                            TextView discountPercentText = packageItemBinding.tvDiscountPercentage;
                            Intrinsics.checkNotNullExpressionValue(discountPercentText, "tvDiscountPercentage");
                            ViewExtensionsKt.show(discountPercentText);
                            TextView discountAmountText = packageItemBinding.tvDiscountAmount;
                            Intrinsics.checkNotNullExpressionValue(discountAmountText, "tvDiscountAmount");
                            ViewExtensionsKt.show(discountAmountText);
                            TextView amountText = packageItemBinding.tvAmount;
                            Intrinsics.checkNotNullExpressionValue(amountText, "tvAmount");
                            ViewExtensionsKt.show(amountText);
                        } else {
                            TextView discountPercentText = packageItemBinding.tvDiscountPercentage;
                            Intrinsics.checkNotNullExpressionValue(discountPercentText, "tvDiscountPercentage");
                            ViewExtensionsKt.hideGone(discountPercentText);
                            TextView amountText = packageItemBinding.tvAmount;
                            Intrinsics.checkNotNullExpressionValue(amountText, "tvAmount");
                            ViewExtensionsKt.hideGone(amountText);
                            TextView discountAmountText = packageItemBinding.tvDiscountAmount;
                            Intrinsics.checkNotNullExpressionValue(discountAmountText, "tvDiscountAmount");
                            ViewExtensionsKt.hideGone(discountAmountText);
                        }
                        // Example: a corporate percentage of 0 puts getCorporatePrice into
                        // tvAmount and hides both discount labels. A corporate percentage of 15
                        // puts 15 into the percentage label, the struck corporate price into
                        // tvDiscountAmount and getCorporateDiscountPrice into tvAmount.
                        int corporateDiscountPercentage = packageDetail.getCorporateDiscountPercentage();
                        if (corporateDiscountPercentage <= 0) {
                            packageItemBinding.tvAmount.setText(packageDetailFragment2.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.getCorporatePrice())));
                            TextView discountPercentText = packageItemBinding.tvDiscountPercentage;
                            Intrinsics.checkNotNullExpressionValue(discountPercentText, "tvDiscountPercentage");
                            ViewExtensionsKt.hideGone(discountPercentText);
                            TextView discountAmountText = packageItemBinding.tvDiscountAmount;
                            Intrinsics.checkNotNullExpressionValue(discountAmountText, "tvDiscountAmount");
                            ViewExtensionsKt.hideGone(discountAmountText);
                        } else {
                            packageItemBinding.tvDiscountPercentage.setText(packageDetailFragment2.getString(R.string.lbl_percentage_template, Integer.valueOf(corporateDiscountPercentage)));
                            packageItemBinding.tvDiscountAmount.setText(packageDetailFragment2.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.getCorporatePrice())));
                            // Adds strike-through to the paint flags, as in the regular price path.
                            packageItemBinding.tvDiscountAmount.setPaintFlags(packageItemBinding.tvDiscountAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            packageItemBinding.tvAmount.setText(packageDetailFragment2.getString(R.string.lbl_amount_template, NavHelper.formatAmount(packageDetail.getCorporateDiscountPrice())));
                            TextView discountPercentText = packageItemBinding.tvDiscountPercentage;
                            Intrinsics.checkNotNullExpressionValue(discountPercentText, "tvDiscountPercentage");
                            ViewExtensionsKt.show(discountPercentText);
                            TextView discountAmountText = packageItemBinding.tvDiscountAmount;
                            Intrinsics.checkNotNullExpressionValue(discountAmountText, "tvDiscountAmount");
                            ViewExtensionsKt.show(discountAmountText);
                        }
                    }
                    packageDetailBinding2.descriptionText.setText(packageDetail.getDescription());
                    if (!packageDetail.getFacilityList().isEmpty()) {
                        Objects.requireNonNull(CollectionsKt.first(packageDetail.getFacilityList()));
                    }
                    if (packageDetail.getFacilityList().size() > 1) {
                        packageDetail.getFacilityList().size();
                    }
                    TextView tncText = packageDetailBinding2.tvTnc;
                    Intrinsics.checkNotNullExpressionValue(tncText, "tvTnc");
                    ResizableText.setResizableText(tncText, packageDetail.getTnc(), 3, true, null);
                    // description must be non-null here. The card is hidden for an empty
                    // description and shown again for a non-empty one.
                    if (packageDetail.getDescription().length() == 0) {
                        defaultValue = 1;
                    }
                    if (defaultValue != 0) {
                        MaterialCardView materialCardView = packageDetailBinding2.cardDescription;
                        Intrinsics.checkNotNullExpressionValue(materialCardView, "cardDescription");
                        ViewExtensionsKt.hideGone(materialCardView);
                    } else {
                        MaterialCardView materialCardView = packageDetailBinding2.cardDescription;
                        Intrinsics.checkNotNullExpressionValue(materialCardView, "cardDescription");
                        ViewExtensionsKt.show(materialCardView);
                    }
                    ShapeableImageView shapeableImageView = packageItemBinding.ivPackage;
                    Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivPackage");
                    ImageViewExtensionsKt.loadImage(shapeableImageView, packageDetail.getImage());
                    // toList builds a new list from getServices for the adapter, so the adapter
                    // does not hold the detail's own collection.
                    packageDetailFragment2.getMAdapter().submitList(CollectionsKt.toList(packageDetail.getServices()));
                    // StringsKt.equals with true ignores case, so "Me" or "ME" counts as me here
                    // and at the later check.
                    if (!StringsKt.equals(packageDetailFragment2.relationship, "me", true)) {
                        MaterialButton giftButton = packageDetailBinding2.btnGiveAsGift;
                        Intrinsics.checkNotNullExpressionValue(giftButton, "btnGiveAsGift");
                        ViewExtensionsKt.hideGone(giftButton);
                    }
                    // End state of the buttons: purchase is always shown. Gift stays visible only
                    // when relationship equals me, ignoring case; for a relationship such as
                    // "spouse" it ends up hidden, although the line below shows it first.
                    MaterialButton purchaseButton = packageDetailBinding2.btnPurchase;
                    Intrinsics.checkNotNullExpressionValue(purchaseButton, "btnPurchase");
                    ViewExtensionsKt.show(purchaseButton);
                    MaterialButton giftButton = packageDetailBinding2.btnGiveAsGift;
                    Intrinsics.checkNotNullExpressionValue(giftButton, "btnGiveAsGift");
                    ViewExtensionsKt.show(giftButton);
                    // Returning here keeps the gift button visible for me; every other
                    // relationship falls through and hides it.
                    if (StringsKt.equals(packageDetailFragment2.relationship, "me", true)) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(giftButton, "btnGiveAsGift");
                    ViewExtensionsKt.hideGone(giftButton);
                    return;
                }
                return;
            }
            // Error stream: only a non-null message has any effect, and a null value is ignored.
            default: {
                String str = (String) obj;
                int defaultId = PackageDetailFragment.DEFAULT_ID;
                FragmentPackageDetailBinding packageDetailBinding = this.$this_implementObserver;
                Intrinsics.checkNotNullParameter(packageDetailBinding, "$this_implementObserver");
                PackageDetailFragment packageDetailFragment = this.this$0;
                Intrinsics.checkNotNullParameter(packageDetailFragment, "this$0");
                // Only the spinner is hidden; the detail layout and its contents stay as the last
                // detail update left them.
                if (str != null) {
                    ProgressBar progressBar = packageDetailBinding.pbLoading;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "pbLoading");
                    ViewExtensionsKt.hideGone(progressBar);
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the message arrives.
                    Context context = packageDetailFragment.requireContext();
                    String string = packageDetailFragment.getString(R.string.lbl_ok);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.lbl_ok)");
                    AppExtensionsKt.showErrorMessage(context, str, string);
                    return;
                }
                return;
            }
        }
    }
}
