/*
 * Holds a list bottom sheet's navigation arguments, an array of strings and a ListId, and rebuilds
 * them from a Bundle. fromBundle fails with IllegalArgumentException when the array is absent or
 * null or the list id key is absent. equals and hashCode compare the array by content, so two
 * instances built from equal bundles match.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcelable;

import dev.quatavel.heal.features.dialog.ListId;

import app.di2.BuilderHelpers;

import java.io.Serializable;
import java.util.Arrays;

import navargs.NavArgsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ListBottomSheetArgs implements androidx.navigation.NavArgs {

    public final String[] stringArray;
    public final ListId listId;

    public ListBottomSheetArgs(String[] stringArray, ListId listId) {
        this.stringArray = stringArray;
        this.listId = listId;
    }

    public static final ListBottomSheetArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", ListBottomSheetArgs.class, "string_array")) {
            throw new IllegalArgumentException("Required argument \"string_array\" is missing and does not have an android:defaultValue");
        }
        String[] stringArray = bundle.getStringArray("string_array");
        if (stringArray == null) {
            throw new IllegalArgumentException("Argument \"string_array\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("list_id")) {
            throw new IllegalArgumentException("Required argument \"list_id\" is missing and does not have an android:defaultValue");
        }
        // This type check runs on every call before the value is read, so a ListId that is neither
        // Parcelable nor Serializable fails with UnsupportedOperationException even when the key
        // is present.
        if (!Parcelable.class.isAssignableFrom(ListId.class) && !Serializable.class.isAssignableFrom(ListId.class)) {
            throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(ListId.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // The list id can still be null here: only the key's presence is checked, and equals and
        // hashCode both handle a null listId.
        ListId listId = (ListId) bundle.get("list_id");
        return new ListBottomSheetArgs(stringArray, listId);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ListBottomSheetArgs)) {
                return false;
            }

            ListBottomSheetArgs that = (ListBottomSheetArgs) other;
            // Arrays.equals compares element by element, so separate arrays holding the same
            // strings in the same order count as equal.
            if (!Arrays.equals(this.stringArray, that.stringArray)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.listId, that.listId)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: an array hash of 7 and a null listId give 7 * 31 + 0 = 217.
        int result = Arrays.hashCode(this.stringArray) * 31;
        ListId listId = this.listId;
        int listIdHash = 0;
        if (listId != null) {
            listIdHash = listId.hashCode();
        }

        return result + listIdHash;
    }

    @Override
    public String toString() {
        return "ListBottomSheetDialogFragmentArgs(stringArray=" + Arrays.toString(this.stringArray) + ", listId=" + this.listId + ')';
    }

}
