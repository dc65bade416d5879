/*
 * Declares the typed view references for the premium screen and the static ways to obtain its
 * binding. The screen has two sets of plan views: five plans in the first set, and five
 * counterparts in the second set marked by a Second suffix. Each plan has a container, a period
 * label, a price and, for most plans, a discount, alongside radio buttons, guidelines, dividers
 * and a group. The single protected constructor stores all 86 views in order, and the inflate and
 * bind overloads resolve the binding through fragment_premium.
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

public abstract class FragmentPremiumBinding extends ViewDataBinding {

    /**
     * Of the btn fields, only btnFirst and btnSecond are real Buttons; every other btn field is a
     * ConstraintLayout, so click handling there is set on a layout container, not on a button
     * widget.
     */
    public final Button btnFirst;
    /**
     * The ten plan containers come in pairs, one per plan in each set (OneMonth, OneWeek,
     * SixMonth, ThreeMonth, Year), with the second of each pair carrying the Second suffix.
     */
    public final ConstraintLayout btnOneMonth;
    public final ConstraintLayout btnOneMonthSecond;
    public final ConstraintLayout btnOneWeek;
    public final ConstraintLayout btnOneWeekSecond;
    public final Button btnSecond;
    public final ConstraintLayout btnSixMonth;
    public final ConstraintLayout btnSixMonthSecond;
    public final ConstraintLayout btnThreeMonth;
    public final ConstraintLayout btnThreeMonthSecond;
    public final ConstraintLayout btnYear;
    public final ConstraintLayout btnYearSecond;
    /**
     * All three Guideline fields are ConstraintLayout helpers that other views are positioned
     * against; they draw nothing, so moving one shifts the views constrained to it.
     */
    public final Guideline centerGuideline;
    /**
     * constraintMain is also a ConstraintLayout but is not one of the plan containers.
     */
    public final ConstraintLayout constraintMain;
    public final ImageView ivClose;
    /**
     * The discount images exist only for the second set, and only for four plans; there is none
     * for the week plan.
     */
    public final ImageView ivDiscountOneMonthSecond;
    public final ImageView ivDiscountSixMonthSecond;
    public final ImageView ivDiscountThreeMonthSecond;
    public final ImageView ivDiscountYearSecond;
    public final ImageView ivLogo;
    /**
     * layoutReasons is typed as plain View, so only View methods are available on it without a
     * cast.
     */
    public final View layoutReasons;
    public final Guideline leftGuideLineWhyPremium;
    /**
     * The seven line fields are plain Views (line2 to line6, lineLeft, lineRight), so the type
     * offers only View methods such as visibility and background, not text or image setters.
     */
    public final View line2;
    public final View line3;
    public final View line4;
    public final View line5;
    public final View line6;
    public final View lineLeft;
    public final View lineRight;
    /**
     * A ConstraintLayout Group applies visibility and elevation changes to every view it
     * references, so hiding orGroup hides all of its members together.
     */
    public final Group orGroup;
    /**
     * The five radio buttons cover week, month, three months, six months and year, and no Second
     * variants exist for them.
     */
    public final RadioButton rbMonth;
    public final RadioButton rbSixMonth;
    public final RadioButton rbThreeMonth;
    public final RadioButton rbWeek;
    public final RadioButton rbYear;
    public final Guideline rightGuidelineWhyPremium;
    public final TextView tvBilled;
    public final TextView tvChoose;
    /**
     * The eight discount labels cover month, three months, six months and year in both sets; no
     * discount label exists for the week plan.
     */
    public final TextView tvDiscountOneMonth;
    public final TextView tvDiscountOneMonthSecond;
    public final TextView tvDiscountSixMonth;
    public final TextView tvDiscountSixMonthSecond;
    public final TextView tvDiscountThreeMonth;
    public final TextView tvDiscountThreeMonthSecond;
    public final TextView tvDiscountYear;
    public final TextView tvDiscountYearSecond;
    public final TextView tvFirstFakeText;
    public final TextView tvFirstFakeTextWeek;
    public final TextView tvOr;
    /**
     * The ten period labels cover every plan in both sets. Note the week names differ: the first
     * set uses tvPeriodOneWeek and the second set uses tvPeriodWeekSecond.
     */
    public final TextView tvPeriodMonth;
    public final TextView tvPeriodMonthSecond;
    public final TextView tvPeriodOneWeek;
    public final TextView tvPeriodSixMonth;
    public final TextView tvPeriodSixMonthSecond;
    public final TextView tvPeriodThreeMonth;
    public final TextView tvPeriodThreeMonthSecond;
    public final TextView tvPeriodWeekSecond;
    public final TextView tvPeriodYear;
    public final TextView tvPeriodYearSecond;
    /**
     * Of the thirteen price labels, ten are one per plan per set. Three extra PerMonth labels
     * exist only for the first set's three-month, six-month and year plans, and there is none for
     * the week or month plans.
     */
    public final TextView tvPriceMonth;
    public final TextView tvPriceMonthSecond;
    public final TextView tvPriceOneWeek;
    public final TextView tvPriceSixMonth;
    public final TextView tvPriceSixMonthSecond;
    public final TextView tvPriceSixPerMonth;
    public final TextView tvPriceThreeMonth;
    public final TextView tvPriceThreeMonthSecond;
    public final TextView tvPriceThreePerMonth;
    public final TextView tvPriceWeekSecond;
    public final TextView tvPriceYear;
    public final TextView tvPriceYearPerMonth;
    public final TextView tvPriceYearSecond;
    public final TextView tvRestorePurchase;
    public final TextView tvSecondFakeText;
    public final TextView tvSecondFakeTextWeek;
    public final TextView tvTitle;
    public final TextView tvTos;
    /**
     * The five total labels belong to the first set only and have no Second counterparts.
     */
    public final TextView tvTotalOneMonth;
    public final TextView tvTotalOneWeek;
    public final TextView tvTotalSixMonth;
    public final TextView tvTotalThreeMonth;
    public final TextView tvTotalYear;
    public final TextView tvTrialCharge;
    public final TextView tvTrialTip;
    public final TextView tvTryPremiumTip;
    public final TextView tvWhyPremium;

    /**
     * Arguments are matched by position, not by name, and long runs share a type. Swapping two
     * TextViews or two ConstraintLayouts therefore compiles but silently binds the wrong view. Any
     * subclass must pass the 86 views in exactly this order.
     */
    protected FragmentPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     Button btnFirst, ConstraintLayout btnOneMonth, ConstraintLayout btnOneMonthSecond, ConstraintLayout btnOneWeek,
                                     ConstraintLayout btnOneWeekSecond, Button btnSecond, ConstraintLayout btnSixMonth,
                                     ConstraintLayout btnSixMonthSecond, ConstraintLayout btnThreeMonth,
                                     ConstraintLayout btnThreeMonthSecond, ConstraintLayout btnYear,
                                     ConstraintLayout btnYearSecond, Guideline centerGuideline, ConstraintLayout constraintMain,
                                     ImageView ivClose, ImageView ivDiscountOneMonthSecond, ImageView ivDiscountSixMonthSecond,
                                     ImageView ivDiscountThreeMonthSecond, ImageView ivDiscountYearSecond, ImageView ivLogo,
                                     View layoutReasons, Guideline leftGuideLineWhyPremium, View line2, View line3, View line4,
                                     View line5, View line6, View lineLeft, View lineRight, Group orGroup, RadioButton rbMonth,
                                     RadioButton rbSixMonth, RadioButton rbThreeMonth, RadioButton rbWeek, RadioButton rbYear,
                                     Guideline rightGuidelineWhyPremium, TextView tvBilled, TextView tvChoose,
                                     TextView tvDiscountOneMonth, TextView tvDiscountOneMonthSecond, TextView tvDiscountSixMonth,
                                     TextView tvDiscountSixMonthSecond, TextView tvDiscountThreeMonth,
                                     TextView tvDiscountThreeMonthSecond, TextView tvDiscountYear,
                                     TextView tvDiscountYearSecond, TextView tvFirstFakeText, TextView tvFirstFakeTextWeek,
                                     TextView tvOr, TextView tvPeriodMonth, TextView tvPeriodMonthSecond,
                                     TextView tvPeriodOneWeek, TextView tvPeriodSixMonth, TextView tvPeriodSixMonthSecond,
                                     TextView tvPeriodThreeMonth, TextView tvPeriodThreeMonthSecond,
                                     TextView tvPeriodWeekSecond, TextView tvPeriodYear, TextView tvPeriodYearSecond,
                                     TextView tvPriceMonth, TextView tvPriceMonthSecond, TextView tvPriceOneWeek,
                                     TextView tvPriceSixMonth, TextView tvPriceSixMonthSecond, TextView tvPriceSixPerMonth,
                                     TextView tvPriceThreeMonth, TextView tvPriceThreeMonthSecond,
                                     TextView tvPriceThreePerMonth, TextView tvPriceWeekSecond, TextView tvPriceYear,
                                     TextView tvPriceYearPerMonth, TextView tvPriceYearSecond, TextView tvRestorePurchase,
                                     TextView tvSecondFakeText, TextView tvSecondFakeTextWeek, TextView tvTitle, TextView tvTos,
                                     TextView tvTotalOneMonth, TextView tvTotalOneWeek, TextView tvTotalSixMonth,
                                     TextView tvTotalThreeMonth, TextView tvTotalYear, TextView tvTrialCharge,
                                     TextView tvTrialTip, TextView tvTryPremiumTip, TextView tvWhyPremium) {
        // The local field count is given to ViewDataBinding before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is assigned exactly once from its parameter of the same name; nothing in this
        // class reassigns the fields later.
        this.btnFirst = btnFirst;
        this.btnOneMonth = btnOneMonth;
        this.btnOneMonthSecond = btnOneMonthSecond;
        this.btnOneWeek = btnOneWeek;
        this.btnOneWeekSecond = btnOneWeekSecond;
        this.btnSecond = btnSecond;
        this.btnSixMonth = btnSixMonth;
        this.btnSixMonthSecond = btnSixMonthSecond;
        this.btnThreeMonth = btnThreeMonth;
        this.btnThreeMonthSecond = btnThreeMonthSecond;
        this.btnYear = btnYear;
        this.btnYearSecond = btnYearSecond;
        this.centerGuideline = centerGuideline;
        this.constraintMain = constraintMain;
        this.ivClose = ivClose;
        this.ivDiscountOneMonthSecond = ivDiscountOneMonthSecond;
        this.ivDiscountSixMonthSecond = ivDiscountSixMonthSecond;
        this.ivDiscountThreeMonthSecond = ivDiscountThreeMonthSecond;
        this.ivDiscountYearSecond = ivDiscountYearSecond;
        this.ivLogo = ivLogo;
        this.layoutReasons = layoutReasons;
        this.leftGuideLineWhyPremium = leftGuideLineWhyPremium;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.lineLeft = lineLeft;
        this.lineRight = lineRight;
        this.orGroup = orGroup;
        this.rbMonth = rbMonth;
        this.rbSixMonth = rbSixMonth;
        this.rbThreeMonth = rbThreeMonth;
        this.rbWeek = rbWeek;
        this.rbYear = rbYear;
        this.rightGuidelineWhyPremium = rightGuidelineWhyPremium;
        this.tvBilled = tvBilled;
        this.tvChoose = tvChoose;
        this.tvDiscountOneMonth = tvDiscountOneMonth;
        this.tvDiscountOneMonthSecond = tvDiscountOneMonthSecond;
        this.tvDiscountSixMonth = tvDiscountSixMonth;
        this.tvDiscountSixMonthSecond = tvDiscountSixMonthSecond;
        this.tvDiscountThreeMonth = tvDiscountThreeMonth;
        this.tvDiscountThreeMonthSecond = tvDiscountThreeMonthSecond;
        this.tvDiscountYear = tvDiscountYear;
        this.tvDiscountYearSecond = tvDiscountYearSecond;
        this.tvFirstFakeText = tvFirstFakeText;
        this.tvFirstFakeTextWeek = tvFirstFakeTextWeek;
        this.tvOr = tvOr;
        this.tvPeriodMonth = tvPeriodMonth;
        this.tvPeriodMonthSecond = tvPeriodMonthSecond;
        this.tvPeriodOneWeek = tvPeriodOneWeek;
        this.tvPeriodSixMonth = tvPeriodSixMonth;
        this.tvPeriodSixMonthSecond = tvPeriodSixMonthSecond;
        this.tvPeriodThreeMonth = tvPeriodThreeMonth;
        this.tvPeriodThreeMonthSecond = tvPeriodThreeMonthSecond;
        this.tvPeriodWeekSecond = tvPeriodWeekSecond;
        this.tvPeriodYear = tvPeriodYear;
        this.tvPeriodYearSecond = tvPeriodYearSecond;
        this.tvPriceMonth = tvPriceMonth;
        this.tvPriceMonthSecond = tvPriceMonthSecond;
        this.tvPriceOneWeek = tvPriceOneWeek;
        this.tvPriceSixMonth = tvPriceSixMonth;
        this.tvPriceSixMonthSecond = tvPriceSixMonthSecond;
        this.tvPriceSixPerMonth = tvPriceSixPerMonth;
        this.tvPriceThreeMonth = tvPriceThreeMonth;
        this.tvPriceThreeMonthSecond = tvPriceThreeMonthSecond;
        this.tvPriceThreePerMonth = tvPriceThreePerMonth;
        this.tvPriceWeekSecond = tvPriceWeekSecond;
        this.tvPriceYear = tvPriceYear;
        this.tvPriceYearPerMonth = tvPriceYearPerMonth;
        this.tvPriceYearSecond = tvPriceYearSecond;
        this.tvRestorePurchase = tvRestorePurchase;
        this.tvSecondFakeText = tvSecondFakeText;
        this.tvSecondFakeTextWeek = tvSecondFakeTextWeek;
        this.tvTitle = tvTitle;
        this.tvTos = tvTos;
        this.tvTotalOneMonth = tvTotalOneMonth;
        this.tvTotalOneWeek = tvTotalOneWeek;
        this.tvTotalSixMonth = tvTotalSixMonth;
        this.tvTotalThreeMonth = tvTotalThreeMonth;
        this.tvTotalYear = tvTotalYear;
        this.tvTrialCharge = tvTrialCharge;
        this.tvTrialTip = tvTrialTip;
        this.tvTryPremiumTip = tvTryPremiumTip;
        this.tvWhyPremium = tvWhyPremium;
    }

    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_premium with the given parent, attaching only if attachToRoot is true.
        return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium,root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is returned unattached.
        return ViewDataBinding.<FragmentPremiumBinding>inflateInternal(inflater, R.layout.fragment_premium, null, false, component);
    }

    public static FragmentPremiumBinding bind(@NonNull View view) {
        // The same default-component forwarding as the inflate overloads, applied to a tree that
        // is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPremiumBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by fragment_premium's layout id and casts it to this type.
        return (FragmentPremiumBinding)bind(component, view, R.layout.fragment_premium);
    }
}
