/*
 * Holds the single required package-detail argument of the gift search screen and rebuilds it from
 * a Bundle. fromBundle checks presence, type support and a non-null value in that order and throws
 * on the first failure. Equality, hashing and the text form all depend only on that one field.
 */
package app.nav.home2;

import android.os.Bundle;
import android.os.Parcelable;

import navargs.NavArgsHelper;

import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import app.di2.BuilderHelpers;

import java.io.Serializable;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeGiftSearchFragmentArgs implements androidx.navigation.NavArgs {
	public static final HomeGiftSearchFragmentArgs fromBundle(Bundle bundle)
	{
		if (!NavArgsHelper.hasArgument(bundle, "bundle", HomeGiftSearchFragmentArgs.class, "uiData")) {
			throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
		}
		if ((!Parcelable.class.isAssignableFrom(PackageDetail.class)) && (!Serializable.class.isAssignableFrom(PackageDetail.class))) {
			throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetail.class, new StringBuilder(),
					" must implement Parcelable or Serializable or must be an Enum."));
		}
		PackageDetail uiData = (PackageDetail) bundle.get("uiData");
		// A non-null value returns early here; a null value falls through to the
		// IllegalArgumentException below.
		if (uiData != null) {
			return new HomeGiftSearchFragmentArgs(uiData);
		}
		throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
	}
	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof HomeGiftSearchFragmentArgs)) {
			return false;
		}
		HomeGiftSearchFragmentArgs other = (HomeGiftSearchFragmentArgs) o;
		if (!Intrinsics.areEqual(uiData, other.uiData)) {
			return false;
		}
		return true;
	}
	public final PackageDetail uiData;
	@Override
	public int hashCode()
	{
		// Delegates straight to uiData, so a null value would fail here; fromBundle never produces
		// one.
		return uiData.hashCode();
	}
	@Override
	public String toString()
	{
		return ObjectUtils.newBuilder("HomeGiftSearchFragmentArgs(uiData=").append(uiData).append(')').toString();
	}
	public HomeGiftSearchFragmentArgs(PackageDetail uiData)
	{
		this.uiData = uiData;
	}
}
