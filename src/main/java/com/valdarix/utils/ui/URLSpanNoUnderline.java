/*
 * Link span that keeps URLSpan's click and colour handling but turns the underline off after the
 * parent has styled the paint.
 */
package com.valdarix.utils.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {
    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
