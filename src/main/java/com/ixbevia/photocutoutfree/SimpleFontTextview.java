/*
 * Passes each of the three standard view constructors straight through to BaseTextView, adding
 * nothing, so it can be built from code or inflated from XML layouts.
 */
package com.ixbevia.photocutoutfree;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.BaseTextView;

public class SimpleFontTextview extends BaseTextView {

	public SimpleFontTextview(Context context) {
		super(context);

	}

	public SimpleFontTextview(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SimpleFontTextview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}
}
