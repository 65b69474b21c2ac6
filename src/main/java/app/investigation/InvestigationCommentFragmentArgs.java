/*
 * Holds the navigation arguments for the investigation comment screen: a title, an HTML text and
 * an InvestigationDetailQuery. fromBundle reads and checks them from a Bundle and throws instead
 * of returning when any of them is absent or null. equals, hashCode and toString all cover the
 * three fields.
 */
package app.investigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.di2.BuilderHelpers;
import navargs.NavArgsHelper;
import util.ObjectUtils;

import dev.quatavel.heal.domain.medicalrecord.model.InvestigationDetailQuery;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class InvestigationCommentFragmentArgs implements NavArgs {
    public final String title;
    public final String htmlText;
    public final InvestigationDetailQuery investigationQuery;

    public InvestigationCommentFragmentArgs(String title, String htmlText, InvestigationDetailQuery investigationDetailQuery) {
        this.title = title;
        this.htmlText = htmlText;
        this.investigationQuery = investigationDetailQuery;
    }

    /**
     * Checks run in field order, so the first missing or null argument decides the exception
     * message. The presence of title goes through NavArgsHelper.hasArgument, while the other two
     * use Bundle.containsKey.
     */
    public static final InvestigationCommentFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", InvestigationCommentFragmentArgs.class, "title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("htmlText")) {
            throw new IllegalArgumentException("Required argument \"htmlText\" is missing and does not have an android:defaultValue");
        }
        String htmlText = bundle.getString("htmlText");
        if (htmlText == null) {
            throw new IllegalArgumentException("Argument \"htmlText\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("investigationQuery")) {
            throw new IllegalArgumentException("Required argument \"investigationQuery\" is missing and does not have an android:defaultValue");
        }
        // Tests the class itself, not the stored value, and throws UnsupportedOperationException
        // when InvestigationDetailQuery is neither Parcelable nor Serializable.
        if (!Parcelable.class.isAssignableFrom(InvestigationDetailQuery.class)
                && !Serializable.class.isAssignableFrom(InvestigationDetailQuery.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(InvestigationDetailQuery.class, new StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns the raw stored object, so a value of another type fails here with
        // ClassCastException.
        InvestigationDetailQuery investigationQuery = (InvestigationDetailQuery) bundle.get("investigationQuery");
        if (investigationQuery == null) {
            throw new IllegalArgumentException("Argument \"investigationQuery\" is marked as non-null but was passed a null value.");
        }
        // Instances built by fromBundle never hold null fields, and hashCode relies on that when
        // it dereferences title and investigationQuery.
        return new InvestigationCommentFragmentArgs(title, htmlText, investigationQuery);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvestigationCommentFragmentArgs)) {
            return false;
        }
        InvestigationCommentFragmentArgs investigationCommentFragmentArgs = (InvestigationCommentFragmentArgs) obj;
        // Fields are compared one by one with Intrinsics.areEqual, stopping at the first mismatch.
        if (!Intrinsics.areEqual(this.title, investigationCommentFragmentArgs.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.htmlText, investigationCommentFragmentArgs.htmlText)) {
            return false;
        }
        return Intrinsics.areEqual(this.investigationQuery, investigationCommentFragmentArgs.investigationQuery);
    }

    @Override
    public final int hashCode() {
        // Starts from title's hash times 31, folds in htmlText through ObjectUtils.hashString,
        // then adds investigationQuery's hash.
        return this.investigationQuery.hashCode() + ObjectUtils.hashString(this.htmlText, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        // The output has the form InvestigationCommentFragmentArgs(title=…, htmlText=…,
        // investigationQuery=…).
        return ObjectUtils.newBuilder("InvestigationCommentFragmentArgs(title=").append(this.title).append(", htmlText=").append(this.htmlText).append(", investigationQuery=").append(this.investigationQuery).append(')').toString();
    }
}
