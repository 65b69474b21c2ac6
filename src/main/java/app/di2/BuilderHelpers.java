package app.di2;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import app.result2.Resource;
import androidx.navigation.NavOptions;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static string and small value helpers. Arguments are appended in parameter order, which is not
 * always the order the names suggest.
 */
public final class BuilderHelpers {
    /**
     * This appends to the caller's builder and returns nothing. The caller keeps using the
     * builder.
     */
    public static void appendClassName(Class<?> clazz, StringBuilder builder, String suffix) {
        builder.append(clazz.getName());
        builder.append(suffix);
    }

    /**
     * Only the first string goes through formatAmount. The TextView receives the whole builder
     * content, including anything the caller had already appended.
     */
    public static void appendTranslatedText(String arabic, StringBuilder builder, String english, TextView textView) {
        builder.append(dev.quatavel.heal.helper.NavHelper.formatAmount(arabic));
        builder.append(english);
        String fullText = builder.toString();
        textView.setText(fullText);
    }

    public static void appendAndSetText(StringBuilder builder, String part, TextView textView) {
        builder.append(part);
        textView.setText(builder.toString());
    }

    /**
     * The return unboxes the Boolean, so a null from worker.d that gets past Intrinsics.checkNotNullExpressionValue throws
     * NullPointerException.
     */
    public static boolean getBooleanOrThrow(tp.b_2.a_2 worker, int index, String exceptionMessage) {
        Boolean value = worker.d(index);
        Intrinsics.checkNotNullExpressionValue(value, exceptionMessage);
        return value;
    }

    /**
     * layout is only handed to Intrinsics.checkNotNullExpressionValue with bindingName. The builder gets root, not layout.
     */
    public static d6.b_2 createDialogBuilder(ConstraintLayout layout, String bindingName, Context context, int theme, ConstraintLayout root) {
        Intrinsics.checkNotNullExpressionValue(layout, bindingName);
        d6.b_2 builder = new d6.b_2(context, theme);
        builder.o(root);
        return builder;
    }

    public static String appendClassNameToString(Class<?> clazz, StringBuilder builder, String suffix) {
        builder.append(clazz.getName());
        builder.append(suffix);
        return builder.toString();
    }
    /**
     * For example, concatWithInts("w=", 3, ", h=", 4) returns "w=3, h=4".
     */
    public static String concatWithInts(String prefix, int value1, String middle, int value2) {
        return prefix + value1 + middle + value2;
    }
    public static String concatStrings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }
    public static String appendIntAndToString(StringBuilder builder, int value, String tag) {
        builder.append(value);
        builder.append(tag);
        return builder.toString();
    }
    public static String appendLongAndChar(StringBuilder builder, long value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }
    /**
     * A null Integer is appended as the text "null".
     */
    public static String appendIntegerAndChar(StringBuilder builder, Integer value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }
    /**
     * A null Long is appended as the text "null".
     */
    public static String appendLongObjectAndChar(StringBuilder builder, Long value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendListAndChar(StringBuilder builder, List<?> list, char ch) {
        builder.append(list);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithChar(char ch) {
        return new StringBuilder().append(ch);
    }


    /**
     * Both logger calls run before the builder is made. The returned builder holds only debugMsg.
     */
    public static StringBuilder logFormattedMessage(timber.log.Timber.Forest logger, String debugTag, Object[] params, String errorMsg, String debugMsg) {
        logger.f(debugTag, params);
        logger.k(errorMsg);
        return new StringBuilder().append(debugMsg);
    }

    public static StringBuilder buildMixedString(String str1, int num1, String str2, int num2, String str3) {
        return new StringBuilder()
            .append(str1)
            .append(num1)
            .append(str2)
            .append(num2)
            .append(str3);
    }

    public static StringBuilder buildString(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder buildStringWithObject(String prefix, pq.h_2 obj, String suffix) {
        return new StringBuilder()
                .append(prefix)
                .append(obj)
                .append(suffix);
    }

    public static zq.j_2 createCoroutineExceptionHandler() {
        return p1.a_2.f(new Resource.Initial<>());
    }

    public static void writeIntJsonField(int value, com.squareup.moshi.f_2 moshi, kb.i_2 writer, String fieldName) {
        moshi.c(writer, value);
        writer.p(fieldName);
    }

    public static void writeLongJsonField(long value, com.squareup.moshi.f_2 moshi, kb.i_2 writer, String fieldName) {
        moshi.c(writer, value);
        writer.p(fieldName);
    }


    public static void navigateToDestination(NavController navController, int destinationId, NavOptions navOptions) {
        // Navigation always receives a new empty Bundle as arguments.
        navController.m(destinationId, new Bundle(), navOptions);
    }

    /**
     * For example, (5 - 2) * 3 + 1 = 10 for value 5, base 2, multiplier 3 and offset 1.
     */
    public static float scaleAndOffset(float value, float base, float multiplier, float offset) {
        return (value - base) * multiplier + offset;
    }

    /**
     * For example, hashInt(7, 31, 31) is (7 + 31) * 31 = 1178. The arithmetic is int and wraps
     * silently on overflow.
     */
    public static int hashDouble(double value, int initial, int multiplier) {
        return (Double.hashCode(value) + initial) * multiplier;
    }

    public static int hashInt(int value, int initial, int multiplier) {
        return (Integer.hashCode(value) + initial) * multiplier;
    }

    public static int hashLong(long value, int initial, int multiplier) {
        return (Long.hashCode(value) + initial) * multiplier;
    }

    /**
     * A null list throws NullPointerException.
     */
    public static int hashList(List<?> list, int initial, int multiplier) {
        return (list.hashCode() + initial) * multiplier;
    }

    /**
     * Any Throwable while building the one-element list is rethrown as ServiceConfigurationError,
     * keeping the original as cause.
     */
    public static Iterator createExceptionHandlerIterator() {
        try {
            return Arrays.asList(new wq.x_2[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable ex) {
            throw new ServiceConfigurationError(ex.getMessage(), ex);
        }
    }


}
