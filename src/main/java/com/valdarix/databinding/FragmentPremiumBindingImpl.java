/*
 * Holds typed references to the views of the premium screen layout and binds no data to them. A
 * static table maps view ids to slots 2 to 86 of an 87-entry array that mapBindings fills from the
 * inflated tree. Slot 0 holds the NestedScrollView root and slot 1 holds the main
 * ConstraintLayout. The private constructor casts each slot and hands it to the superclass, clears
 * the tags of slots 0 and 1, registers itself on the root and calls invalidateAll. Rebinding state
 * is kept in mDirtyFlags under the instance lock: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it without touching any view.
 */
package com.valdarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * Declares no variables and observes no fields, so nearly all of its work happens once, when the
 * constructor finds the views.
 */
public class FragmentPremiumBindingImpl extends FragmentPremiumBinding  {

    /**
     * Null, so mapBindings gets no included-layout table and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, and mapBindings looks each id
     * up while it walks the tree. Slots 0 and 1 have no entry because those two views are found
     * without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers run from 2 to 86 with no gaps, so the highest slot plus one gives the
        // 87 passed to mapBindings. Adding a view means extending this sequence and that count
        // together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutReasons, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvChoose, 6);
        sViewsWithIds.put(R.id.btnOneWeek, 7);
        sViewsWithIds.put(R.id.tvFirstFakeTextWeek, 8);
        sViewsWithIds.put(R.id.tvSecondFakeTextWeek, 9);
        sViewsWithIds.put(R.id.tvPeriodOneWeek, 10);
        sViewsWithIds.put(R.id.line4, 11);
        sViewsWithIds.put(R.id.tvTotalOneWeek, 12);
        sViewsWithIds.put(R.id.tvPriceOneWeek, 13);
        sViewsWithIds.put(R.id.btnOneMonth, 14);
        sViewsWithIds.put(R.id.tvFirstFakeText, 15);
        sViewsWithIds.put(R.id.tvSecondFakeText, 16);
        sViewsWithIds.put(R.id.tvPeriodMonth, 17);
        sViewsWithIds.put(R.id.line6, 18);
        sViewsWithIds.put(R.id.tvTotalOneMonth, 19);
        sViewsWithIds.put(R.id.tvPriceMonth, 20);
        sViewsWithIds.put(R.id.tvDiscountOneMonth, 21);
        sViewsWithIds.put(R.id.btnThreeMonth, 22);
        sViewsWithIds.put(R.id.tvPeriodThreeMonth, 23);
        sViewsWithIds.put(R.id.tvPriceThreePerMonth, 24);
        sViewsWithIds.put(R.id.line5, 25);
        sViewsWithIds.put(R.id.tvTotalThreeMonth, 26);
        sViewsWithIds.put(R.id.tvPriceThreeMonth, 27);
        sViewsWithIds.put(R.id.tvDiscountThreeMonth, 28);
        sViewsWithIds.put(R.id.btnSixMonth, 29);
        sViewsWithIds.put(R.id.tvPeriodSixMonth, 30);
        sViewsWithIds.put(R.id.tvPriceSixPerMonth, 31);
        sViewsWithIds.put(R.id.line2, 32);
        sViewsWithIds.put(R.id.tvTotalSixMonth, 33);
        sViewsWithIds.put(R.id.tvPriceSixMonth, 34);
        sViewsWithIds.put(R.id.tvDiscountSixMonth, 35);
        sViewsWithIds.put(R.id.btnYear, 36);
        sViewsWithIds.put(R.id.tvPeriodYear, 37);
        sViewsWithIds.put(R.id.tvPriceYearPerMonth, 38);
        sViewsWithIds.put(R.id.line3, 39);
        sViewsWithIds.put(R.id.tvTotalYear, 40);
        sViewsWithIds.put(R.id.tvPriceYear, 41);
        sViewsWithIds.put(R.id.tvDiscountYear, 42);
        sViewsWithIds.put(R.id.btnOneWeekSecond, 43);
        sViewsWithIds.put(R.id.rbWeek, 44);
        sViewsWithIds.put(R.id.tvPeriodWeekSecond, 45);
        sViewsWithIds.put(R.id.tvPriceWeekSecond, 46);
        sViewsWithIds.put(R.id.btnOneMonthSecond, 47);
        sViewsWithIds.put(R.id.rb_month, 48);
        sViewsWithIds.put(R.id.ivDiscountOneMonthSecond, 49);
        sViewsWithIds.put(R.id.tvDiscountOneMonthSecond, 50);
        sViewsWithIds.put(R.id.tvPeriodMonthSecond, 51);
        sViewsWithIds.put(R.id.tvPriceMonthSecond, 52);
        sViewsWithIds.put(R.id.btnThreeMonthSecond, 53);
        sViewsWithIds.put(R.id.rbThreeMonth, 54);
        sViewsWithIds.put(R.id.tvPeriodThreeMonthSecond, 55);
        sViewsWithIds.put(R.id.tvPriceThreeMonthSecond, 56);
        sViewsWithIds.put(R.id.tvDiscountThreeMonthSecond, 57);
        sViewsWithIds.put(R.id.ivDiscountThreeMonthSecond, 58);
        sViewsWithIds.put(R.id.btnSixMonthSecond, 59);
        sViewsWithIds.put(R.id.rb_six_month, 60);
        sViewsWithIds.put(R.id.tvPeriodSixMonthSecond, 61);
        sViewsWithIds.put(R.id.tvPriceSixMonthSecond, 62);
        sViewsWithIds.put(R.id.tvDiscountSixMonthSecond, 63);
        sViewsWithIds.put(R.id.ivDiscountSixMonthSecond, 64);
        sViewsWithIds.put(R.id.btnYearSecond, 65);
        sViewsWithIds.put(R.id.rb_year, 66);
        sViewsWithIds.put(R.id.tvPeriodYearSecond, 67);
        sViewsWithIds.put(R.id.tvPriceYearSecond, 68);
        sViewsWithIds.put(R.id.ivDiscountYearSecond, 69);
        sViewsWithIds.put(R.id.tvDiscountYearSecond, 70);
        sViewsWithIds.put(R.id.btnFirst, 71);
        sViewsWithIds.put(R.id.lineLeft, 72);
        sViewsWithIds.put(R.id.tvOr, 73);
        sViewsWithIds.put(R.id.lineRight, 74);
        sViewsWithIds.put(R.id.orGroup, 75);
        sViewsWithIds.put(R.id.tvTrialTip, 76);
        sViewsWithIds.put(R.id.tvTrialCharge, 77);
        sViewsWithIds.put(R.id.btnSecond, 78);
        sViewsWithIds.put(R.id.tvTryPremiumTip, 79);
        sViewsWithIds.put(R.id.tvBilled, 80);
        sViewsWithIds.put(R.id.tvWhyPremium, 81);
        sViewsWithIds.put(R.id.tvTos, 82);
        sViewsWithIds.put(R.id.tvRestorePurchase, 83);
        sViewsWithIds.put(R.id.centerGuideline, 84);
        sViewsWithIds.put(R.id.rightGuidelineWhyPremium, 85);
        sViewsWithIds.put(R.id.leftGuideLineWhyPremium, 86);
    }
    /**
     * The root NestedScrollView from slot 0, kept here because bindings[0] is not among the
     * arguments passed to the superclass.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Public entry point: mapBindings walks root and places each view it finds into an 87-slot
     * array, and the private constructor unpacks that array. The count must be one more than the
     * largest slot used, which here is 86.
     */
    public FragmentPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 tells the base class there are no observable local fields. Arguments follow the
     * superclass parameter order, not slot order: the first is bindings[71], the slot mapped from
     * btnFirst, and the next is slot 14 from btnOneMonth. Each cast must match the view class in
     * the layout, or construction throws ClassCastException.
     */
    private FragmentPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[71]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.Button) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
            , (androidx.constraintlayout.widget.Guideline) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[86]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[72]
            , (android.view.View) bindings[74]
            , (androidx.constraintlayout.widget.Group) bindings[75]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[60]
            , (android.widget.RadioButton) bindings[54]
            , (android.widget.RadioButton) bindings[44]
            , (android.widget.RadioButton) bindings[66]
            , (androidx.constraintlayout.widget.Guideline) bindings[85]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[81]
            );
        // Slot 1 has no entry in the id table, so mapBindings finds that view through its tag.
        // Clearing the tag here leaves it free for other use.
        this.constraintMain.setTag(null);
        // The root sits in slot 0, which is also found by tag rather than id and is cleared the
        // same way.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later lookup from that view can return
        // it.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 1 and schedules a pass, which
        // then clears it to 0.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag value this class writes, since there are no variables to track one by
     * one. The flag is set under the lock before requestRebind, so the pass that call schedules
     * sees it set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set: from construction until the first executeBindings, and again
     * after each invalidateAll. The read uses the same lock as the writes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing; the value is ignored, null included.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every input: with zero local fields nothing is observed, so no change can
     * call for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags, so a pass changes nothing on screen. The reset is what makes
     * hasPendingBindings return false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
