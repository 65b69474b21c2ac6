/*
 * Holds the two required navigation arguments of the gift receiver screen, a package detail and a
 * gift receiver, and rebuilds them from a Bundle. fromBundle checks each argument in turn for
 * presence, for a Parcelable or Serializable type and for a non-null value, and throws on the
 * first problem. equals, hashCode and toString cover both fields, so instances behave as value
 * objects.
 */
package app.nav.home2;

import android.os.Bundle;
import android.os.Parcelable;

import navargs.NavArgsHelper;

import dev.quatavel.heal.domain.belmedex.model.GiftReceiver;
import dev.quatavel.heal.domain.belmedex.model.PackageDetail;

import app.di2.BuilderHelpers;

import java.io.Serializable;

import util.ObjectUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeGiftReceiverFragmentArgs implements androidx.navigation.NavArgs {
	/**
	 * Missing keys and null values throw IllegalArgumentException, and an unsupported argument
	 * type throws UnsupportedOperationException. uiData is checked fully before receiverData, so
	 * when both are wrong only the uiData error is reported.
	 */
	public static final HomeGiftReceiverFragmentArgs fromBundle(Bundle bundle)
	{
		if (!NavArgsHelper.hasArgument(bundle, "bundle", HomeGiftReceiverFragmentArgs.class, "uiData")) {
			throw new IllegalArgumentException("Required argument \"uiData\" is missing and does not have an android:defaultValue");
		}
		if ((!Parcelable.class.isAssignableFrom(PackageDetail.class)) && (!Serializable.class.isAssignableFrom(PackageDetail.class))) {
			throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(PackageDetail.class, new StringBuilder(),
					" must implement Parcelable or Serializable or must be an Enum."));
		}
		PackageDetail uiData = (PackageDetail) bundle.get("uiData");
		if (uiData == null) {
			throw new IllegalArgumentException("Argument \"uiData\" is marked as non-null but was passed a null value.");
		}
		if (!bundle.containsKey("receiverData")) {
			throw new IllegalArgumentException("Required argument \"receiverData\" is missing and does not have an android:defaultValue");
		}
		if ((!Parcelable.class.isAssignableFrom(GiftReceiver.class)) && (!Serializable.class.isAssignableFrom(GiftReceiver.class))) {
			throw new UnsupportedOperationException(BuilderHelpers.appendClassNameToString(GiftReceiver.class, new StringBuilder(),
					" must implement Parcelable or Serializable or must be an Enum."));
		}
		GiftReceiver receiverData = (GiftReceiver) bundle.get("receiverData");
		if (receiverData == null) {
			throw new IllegalArgumentException("Argument \"receiverData\" is marked as non-null but was passed a null value.");
		}
		return new HomeGiftReceiverFragmentArgs(uiData, receiverData);
	}
	@Override
	public boolean equals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (!(o instanceof HomeGiftReceiverFragmentArgs)) {
			return false;
		}
		HomeGiftReceiverFragmentArgs other = (HomeGiftReceiverFragmentArgs) o;
		if (!Intrinsics.areEqual(uiData, other.uiData)) {
			return false;
		}
		if (!Intrinsics.areEqual(receiverData, other.receiverData)) {
			return false;
		}
		return true;
	}
	public final GiftReceiver receiverData;
	public final PackageDetail uiData;
	@Override
	public int hashCode()
	{
		// Both fields are dereferenced here, so they must hold non-null values, as fromBundle
		// ensures. For example, hashes 10 and 3 give 31*10 + 3 = 313.
		return 31 * uiData.hashCode() + receiverData.hashCode();
	}
	@Override
	public String toString()
	{
		return ObjectUtils.newBuilder("HomeGiftReceiverFragmentArgs(uiData=").append(uiData).append(", receiverData=").append(receiverData)
				.append(')').toString();
	}
	/**
	 * The constructor does no null checks of its own; only fromBundle validates.
	 */
	public HomeGiftReceiverFragmentArgs(PackageDetail uiData, GiftReceiver receiverData)
	{
		this.uiData = uiData;
		this.receiverData = receiverData;
	}
}
