package com.valdarix.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdarix.R;
import com.valdarix.utils.ui.URLSpanNoUnderline;

public class StringUtils {

    public static String transformToValidEndpoint(String endpoint) {
        if (!endpoint.startsWith("https://")) {
            endpoint = "https://" + endpoint;
        }
        return endpoint;
    }

    public static String getCleanEndpoint(String endpoint) {
        String cleanEndpoint = endpoint;
        if (endpoint != null && endpoint.startsWith("https://")) {
            cleanEndpoint = endpoint.replace("https://", "");
        }
        return cleanEndpoint;
    }

    public static String getParameterizedString(Context context, int resId, String value) {
        // Replaces every __0__ in the resource text, not only the first.
        return context.getString(resId).replace("__0__", value);
    }

    /**
     * __0__ is replaced first, so if value0 itself contains __1__, that text is replaced by value1
     * as well.
     */
    public static String getParameterizedStringTwoParams(Context context, int resId, String value0, String value1) {
        return context.getString(resId).replace("__0__", value0).replace("__1__", value1);
    }

    /**
     * The terms part gets bold, a URLSpan to tos_link and the given colour; the privacy part gets
     * the same with privacy_link. Spans are inclusive at both ends, so text typed at a link's edge
     * joins the link.
     */
    public static Spannable getTosUrlSpannable(Context context, int resId, int color) {
        String text = context.getString(resId);
        int firstAsterisk = text.indexOf("**");
        // The resource must contain a **…** pair before a ++…++ pair; without them the offsets go
        // negative and setSpan throws IndexOutOfBoundsException. Offsets are shifted to match the
        // text after the markers are removed: the closing ** by 2, the opening ++ by 4 and the
        // closing ++ by 6. For example, "Read **Terms** and ++Privacy++" gives 5–10 for Terms and
        // 15–22 for Privacy in "Read Terms and Privacy".
        int secondAsterisk = text.lastIndexOf("**") - 2;
        int firstPlus = text.indexOf("++") - 4;
        int secondPlus = text.lastIndexOf("++") - 6;
        String newText = text.replace("**", "");
        newText = newText.replace("++", "");
        Spannable spannable = new SpannableString(newText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan boldPrivacySpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(boldSpan, firstAsterisk, secondAsterisk, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new URLSpan(context.getString(R.string.tos_link)), firstAsterisk, secondAsterisk, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), firstAsterisk, secondAsterisk, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(boldPrivacySpan, firstPlus, secondPlus, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new URLSpan(context.getString(R.string.privacy_link)), firstPlus, secondPlus, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), firstPlus, secondPlus, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Uses the same markers, offsets and colour as the three-argument getTosUrlSpannable, but the
     * links are URLSpanNoUnderline.
     */
    public static Spannable getTosUrlSpannableOffer(Context context, int resId, int color) {
        String text = context.getString(resId);
        int firstAsterisk = text.indexOf("**");
        int secondAsterisk = text.lastIndexOf("**") - 2;
        int firstPlus = text.indexOf("++") - 4;
        int secondPlus = text.lastIndexOf("++") - 6;
        String newText = text.replace("**", "");
        newText = newText.replace("++", "");
        Spannable spannable = new SpannableString(newText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan boldPrivacySpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(boldSpan, firstAsterisk, secondAsterisk, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new URLSpanNoUnderline(context.getString(R.string.tos_link)), firstAsterisk, secondAsterisk, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), firstAsterisk, secondAsterisk, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(boldPrivacySpan, firstPlus, secondPlus, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new URLSpanNoUnderline(context.getString(R.string.privacy_link)), firstPlus, secondPlus, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), firstPlus, secondPlus, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Adds bold URL links with no colour span, so the link text takes the TextView's link colour.
     */
    public static Spannable getTosUrlSpannable(Context context, int resId) {
        String text = context.getString(resId);
        int firstAsterisk = text.indexOf("**");
        int secondAsterisk = text.lastIndexOf("**") - 2;
        int firstPlus = text.indexOf("++") - 4;
        int secondPlus = text.lastIndexOf("++") - 6;
        String newText = text.replace("**", "");
        newText = newText.replace("++", "");
        Spannable spannable = new SpannableString(newText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan boldPrivacySpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(boldSpan, firstAsterisk, secondAsterisk, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new URLSpan(context.getString(R.string.tos_link)), firstAsterisk, secondAsterisk, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(boldPrivacySpan, firstPlus, secondPlus, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new URLSpan(context.getString(R.string.privacy_link)), firstPlus, secondPlus, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Instead of a URLSpan, each link is a ClickableSpan that calls Utils.openWebUrl with the link
     * resource. Like URLSpan, it reacts to taps only when the TextView uses a movement method such
     * as LinkMovementMethod.
     */
    public static Spannable getTosClickableSpannable(Context context, int resId) {
        String text = context.getString(resId);
        int firstAsterisk = text.indexOf("**");
        int secondAsterisk = text.lastIndexOf("**") - 2;
        int firstPlus = text.indexOf("++") - 4;
        int secondPlus = text.lastIndexOf("++") - 6;
        String newText = text.replace("**", "");
        newText = newText.replace("++", "");
        Spannable spannable = new SpannableString(newText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan boldPrivacySpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(boldSpan, firstAsterisk, secondAsterisk, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Utils.openWebUrl(context, context.getString(R.string.tos_link));
            }
        }, firstAsterisk, secondAsterisk, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(boldPrivacySpan, firstPlus, secondPlus, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Utils.openWebUrl(context, context.getString(R.string.privacy_link));
            }
        }, firstPlus, secondPlus, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Same as the two-argument getTosUrlSpannable, but fixed to the premium terms and conditions
     * resource.
     */
    public static Spannable getTosSpannable(Context context) {
        String text = context.getString(R.string.premium_terms_and_conditions_text_android);
        int firstAsterisk = text.indexOf("**");
        int secondAsterisk = text.lastIndexOf("**") - 2;
        int firstPlus = text.indexOf("++") - 4;
        int secondPlus = text.lastIndexOf("++") - 6;
        String newText = text.replace("**", "");
        newText = newText.replace("++", "");
        Spannable spannable = new SpannableString(newText);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan boldPrivacySpan = new StyleSpan(Typeface.BOLD);
        spannable.setSpan(boldSpan, firstAsterisk, secondAsterisk, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new URLSpan(context.getString(R.string.tos_link)), firstAsterisk, secondAsterisk, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(boldPrivacySpan, firstPlus, secondPlus, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new URLSpan(context.getString(R.string.privacy_link)), firstPlus, secondPlus, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }
}
