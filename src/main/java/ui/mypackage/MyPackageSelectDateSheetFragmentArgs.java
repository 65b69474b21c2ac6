/*
 * Reads and holds the two required arguments of the date selection sheet: an array of option
 * labels and a selected position. fromBundle validates "string_array" (present and non-null)
 * before "position" (present). A bundle missing both therefore reports "string_array". Equality
 * compares array contents rather than array references.
 */
package ui.mypackage;

import android.os.Bundle;

import java.util.Arrays;

import navargs.NavArgsHelper;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MyPackageSelectDateSheetFragmentArgs implements androidx.navigation.NavArgs {
    public final String[] stringArray;
    public final int position;

    public static final MyPackageSelectDateSheetFragmentArgs fromBundle(Bundle bundle) {
        if (!NavArgsHelper.hasArgument(bundle, "bundle", MyPackageSelectDateSheetFragmentArgs.class, "string_array")) {
            throw new IllegalArgumentException("Required argument \"string_array\" is missing and does not have an android:defaultValue");
        }
        String[] stringArray = bundle.getStringArray("string_array");
        if (stringArray == null) {
            throw new IllegalArgumentException("Argument \"string_array\" is marked as non-null but was passed a null value.");
        }
        // containsKey is needed because getInt cannot tell a missing key from a stored 0.
        if (!bundle.containsKey("position")) {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        // Any int is accepted here, including values outside the array's bounds. Bundle.getInt
        // returns 0 when the stored value is not an int.
        int position = bundle.getInt("position");
        return new MyPackageSelectDateSheetFragmentArgs(stringArray, position);
    }

    public MyPackageSelectDateSheetFragmentArgs(String[] stringArray, int position) {
        this.stringArray = stringArray;
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MyPackageSelectDateSheetFragmentArgs)) {
            return false;
        }
        MyPackageSelectDateSheetFragmentArgs other = (MyPackageSelectDateSheetFragmentArgs) obj;
        // Arrays.equals compares elements, so two distinct arrays with the same labels count as
        // equal.
        if (!Arrays.equals(this.stringArray, other.stringArray)) {
            return false;
        }
        return this.position == other.position;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the array's content hash plus the position. For example, for ["A"]
        // and position 2: Arrays.hashCode gives 31*1+65=96, then 96*31+2=2978.
        return Integer.hashCode(this.position) + (Arrays.hashCode(this.stringArray) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectUtils.newBuilder("MyPackageSelectDateSheetFragmentArgs(stringArray=");
        builder.append(Arrays.toString(this.stringArray));
        builder.append(", position=");
        return ObjectUtils.appendClosing(builder, this.position, ')');
    }
}
