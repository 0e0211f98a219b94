/*
 * Handles the promo popup's buttons by a fixed actionCode: 0 dismisses popupDialog, 1 and 2 open
 * the store listing for their own package name, and any other code opens a third listing through
 * openStoreListing.
 */
package app.puzzle.ui;

import android.view.View;

import com.drametro.minicrosswordpuzzle.MainActivity;

public final class PromoDialogListener implements View.OnClickListener{
	
	public final int actionCode;
	public final MainActivity mainActivity;
	
	public PromoDialogListener(MainActivity mainActivity, int actionCode) {
		this.actionCode = actionCode;
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void onClick(View view) {
	
	switch(actionCode){
		case 0:
		
		mainActivity.popupDialog.dismiss();
		break;
		
		case 1:
		
		mainActivity.openStoreListing("com.example.englishquotescrossword");
		break;
		
		case 2:
		
		mainActivity.openStoreListing("com.example.englishspanishcrossword");
		break;
		
		default:
		
		mainActivity.openStoreListing("com.example.crosswordenglishchinese");
		
	}
	
	}
	
}
