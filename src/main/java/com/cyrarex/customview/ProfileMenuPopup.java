/*
 * A white drop-down under the anchor view with three text items; onClick dismisses it and picks
 * the action from the clicked item's index in the menu.
 */
package com.cyrarex.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrarex.tablet.R;
import com.cyrarex.tablet.Stoppable;
import com.cyrarex.util.UiUtils;

public final class ProfileMenuPopup extends PopupWindow implements View.OnClickListener {

	private Context context;
	private View anchor;
	private Stoppable onLogout;
	private LinearLayout menu;

	public ProfileMenuPopup(Context context, View anchor, Stoppable onLogout) {
		super(context);
		this.context = context;
		this.anchor = anchor;
		this.onLogout = onLogout;
		menu = new LinearLayout(context);
		menu.setOrientation(LinearLayout.VERTICAL);
		addItem(R.string.nct_app_info);
		addItem(R.string.feedback);
		addItem(R.string.nct_logout);
		setContentView(menu);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// Outside touches and focus let a tap elsewhere or the back key close the popup.
		setOutsideTouchable(true);
		setFocusable(true);
	}

	private void addItem(int text) {
		// 16 dp in pixels: at density 2 that is 32 px above and below, 64 px at the sides.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		TextView item = new TextView(context);
		item.setText(text);
		item.setTextColor(Color.BLACK);
		item.setPadding(padding * 2, padding, padding * 2, padding);
		item.setOnClickListener(this);
		menu.addView(item);
	}

	public final void show() {
		// Keeps a second tap on the anchor from showing it again while open.
		if (!isShowing()) {
			showAsDropDown(anchor);
		}
	}

	@Override
	public final void onClick(View view) {
		dismiss();
		// Indexes follow the order of the addItem calls: 0 app info, 1 feedback, and any other
		// index confirms logout with onLogout.
		switch (menu.indexOfChild(view)) {
		case 0:
			UiUtils.showAppInfoDialog(context);
			break;
		case 1:
			UiUtils.sendFeedbackEmail(context);
			break;
		default:
			UiUtils.confirmLogout(context, onLogout);
			break;
		}
	}
}
