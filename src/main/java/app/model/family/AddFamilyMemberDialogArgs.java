/*
 * Holds the one required navigation argument of the add-family-member dialog, a FamilyValidation
 * stored under the key "reason". fromBundle reads it back from a Bundle: it rejects a bundle
 * without the key or a type that can't be bundled, then casts the stored value. equals and
 * hashCode use only that value.
 */
package app.model.family;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import dev.quatavel.heal.domain.profile.model.FamilyValidation;

import java.io.Serializable;
import java.util.Objects;

public final class AddFamilyMemberDialogArgs implements NavArgs{
    public final FamilyValidation reason;

    public AddFamilyMemberDialogArgs(FamilyValidation familyValidation){
        this.reason=familyValidation;
    }

    public static final AddFamilyMemberDialogArgs fromBundle(Bundle bundle){
        // Set before any read so that a parcelled FamilyValidation can be rebuilt with this app's
        // classes.
        bundle.setClassLoader(AddFamilyMemberDialogArgs.class.getClassLoader());
        // Only the key is checked, so a key mapped to null passes and yields a null reason.
        if(!bundle.containsKey("reason")){
            throw new IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue");
        }
        if(!Parcelable.class.isAssignableFrom(FamilyValidation.class)
                && !Serializable.class.isAssignableFrom(FamilyValidation.class)){
            throw new UnsupportedOperationException(FamilyValidation.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns the stored object whether it was put as Parcelable or Serializable,
        // so one cast covers both.
        FamilyValidation familyValidation=(FamilyValidation)bundle.get("reason");
        return new AddFamilyMemberDialogArgs(familyValidation);
    }

    @Override
    public final boolean equals(Object obj){
        if(this==obj){
            return true;
        }
        if(!(obj instanceof AddFamilyMemberDialogArgs)){
            return false;
        }
        AddFamilyMemberDialogArgs addFamilyMemberDialogArgs=(AddFamilyMemberDialogArgs)obj;
        return Objects.equals(this.reason, addFamilyMemberDialogArgs.reason);
    }

    @Override
    public final int hashCode(){
        FamilyValidation familyValidation=this.reason;
        return familyValidation==null ? 0:familyValidation.hashCode();
    }

    @Override
    public final String toString(){
        StringBuilder sb=new StringBuilder();
        sb.append("AddFamilyMemberDialogFragmentArgs(reason=");
        sb.append(this.reason);
        sb.append(')');
        return sb.toString();
    }

}
