/*
 * Groups eight optional lists of strings describing a test result and compares, hashes and prints
 * them by value. Any field may be null. Equality and hashing go through each List's own equals and
 * hashCode, so content and element order decide the outcome, not list identity or implementation
 * class.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DetailEntity {
    public final List<String> abnormal;
    public final List<String> biologicalRefRange;
    public final List<String> colorCondition;
    public final List<String> comment;
    public final List<String> condition;
    public final List<String> result;
    public final List<String> testName;
    public final List<String> unit;

    /**
     * The constructor stores the given list references as they are, so later changes a caller
     * makes to one of those lists show up here and change this instance's hashCode and equality.
     */
    public DetailEntity(List<String> biologicalRefRange, List<String> result, List<String> testName, List<String> unit, List<String> comment, List<String> abnormal, List<String> condition, List<String> colorCondition) {
        this.biologicalRefRange = biologicalRefRange;
        this.result = result;
        this.testName = testName;
        this.unit = unit;
        this.comment = comment;
        this.abnormal = abnormal;
        this.condition = condition;
        this.colorCondition = colorCondition;
    }

    @Override
    public final int hashCode() {
        // List.hashCode is computed over the elements in order, so ["a","b"] and ["b","a"] usually
        // hash differently. A null list adds 0 while an empty list adds 1, so the two hash
        // differently.
        int hash = (this.biologicalRefRange == null ? 0 : this.biologicalRefRange.hashCode()) * 31;
        hash = (hash + (this.result == null ? 0 : this.result.hashCode())) * 31;
        hash = (hash + (this.testName == null ? 0 : this.testName.hashCode())) * 31;
        hash = (hash + (this.unit == null ? 0 : this.unit.hashCode())) * 31;
        hash = (hash + (this.comment == null ? 0 : this.comment.hashCode())) * 31;
        hash = (hash + (this.abnormal == null ? 0 : this.abnormal.hashCode())) * 31;
        hash = (hash + (this.condition == null ? 0 : this.condition.hashCode())) * 31;
        return hash + (this.colorCondition != null ? this.colorCondition.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists print through their own toString, for example [a, b], and a null list prints as
        // null.
        sb.append("DetailEntity(biologicalRefRange=");
        sb.append(this.biologicalRefRange);
        sb.append(", result=");
        sb.append(this.result);
        sb.append(", testName=");
        sb.append(this.testName);
        sb.append(", unit=");
        sb.append(this.unit);
        sb.append(", comment=");
        sb.append(this.comment);
        sb.append(", abnormal=");
        sb.append(this.abnormal);
        sb.append(", condition=");
        sb.append(this.condition);
        sb.append(", colorCondition=");
        sb.append(this.colorCondition);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DetailEntity)) {
            return false;
        }
        DetailEntity detailEntity = (DetailEntity) other;
        // List.equals matches lists of any implementation that hold equal elements in the same
        // order, so an ArrayList and another List with equal contents are equal.
        if (!Intrinsics.areEqual(this.biologicalRefRange, detailEntity.biologicalRefRange)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.result, detailEntity.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.testName, detailEntity.testName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, detailEntity.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, detailEntity.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abnormal, detailEntity.abnormal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.condition, detailEntity.condition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorCondition, detailEntity.colorCondition)) {
            return false;
        }
        return true;
    }
}
