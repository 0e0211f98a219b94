/*
 * Applies one settings tap chosen by the actionCode given at construction. Codes 4 to 10 copy the
 * current state of one checkbox into the "Data" SharedPreferences under its own key. The other
 * codes act as a six-way colour picker: they check exactly one of six colour boxes, clear the
 * other five, and save that colour's number through GameUtils.saveColorChoice.
 */
package app.puzzle.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.drametro.minicrosswordpuzzle.SettingActivity;

import util.GameUtils;

public final class SettingsClickListener implements View.OnClickListener {
	
	public final int actionCode;
	public final SettingActivity settingActivity;
	
	public SettingsClickListener(SettingActivity settingActivity, int actionCode){
		this.actionCode = actionCode;
		this.settingActivity = settingActivity;
	}
	
    @Override	
	public void onClick(View view) {
	
		switch(actionCode){
			// A CheckBox toggles itself before its click listener runs, so isChecked here already
			// holds the new value stored under easy_keyboard.
			case 4:
				
				SharedPreferences editsharedPref = settingActivity.getSharedPreferences(
        "Data", Context.MODE_PRIVATE);
        boolean isChecked = settingActivity.easyKeyboardCheckBox.isChecked();
		SharedPreferences.Editor editor = editsharedPref.edit();
        editor.putBoolean("easy_keyboard", isChecked);
        // apply updates the in-memory value at once and writes to disk in the background, so the
        // click returns without waiting.
        editor.apply();
				break;
			
			case 5:
				
				SharedPreferences editsharedPref1 = settingActivity.getSharedPreferences(
        "Data", Context.MODE_PRIVATE);
        boolean isChecked1 = settingActivity.autoNextCheckBox.isChecked();
		SharedPreferences.Editor editor1 = editsharedPref1.edit();
        editor1.putBoolean("auto_next", isChecked1);
        editor1.apply();
				break;
			
			case 6:
				
				SharedPreferences editsharedPref2 = settingActivity.getSharedPreferences(
        "Data", Context.MODE_PRIVATE);
        boolean isChecked2 = settingActivity.autoNextEmptyCheckBox.isChecked();
		SharedPreferences.Editor editor2 = editsharedPref2.edit();
        editor2.putBoolean("auto_next_empty", isChecked2);
        editor2.apply();
        
				break;
				
			case 7:

				SharedPreferences editsharedPref3 = settingActivity.getSharedPreferences(
        "Data", Context.MODE_PRIVATE);
        boolean isChecked3 = settingActivity.skipRightCharCheckBox.isChecked();
		SharedPreferences.Editor editor3 = editsharedPref3.edit();
        editor3.putBoolean("skip", isChecked3);
        editor3.apply();
			
				break;
				
			case 8:
			
				SharedPreferences editsharedPref4 = settingActivity.getSharedPreferences(
        "Data", Context.MODE_PRIVATE);
        boolean isChecked4 = settingActivity.orientationMethodCheckBox.isChecked();
		SharedPreferences.Editor editor4 = editsharedPref4.edit();
        editor4.putBoolean("metode_orient", isChecked4);
        editor4.apply();
			
				break;
				
			case 9:
			
				SharedPreferences editsharedPref5 = settingActivity.getSharedPreferences(
        "Data", Context.MODE_PRIVATE);
        boolean isChecked5 = settingActivity.soundRightCheckBox.isChecked();
		SharedPreferences.Editor editor5 = editsharedPref5.edit();
        editor5.putBoolean("sound_right", isChecked5);
        editor5.apply();
			
				break;
				
			case 10:
			
				SharedPreferences editsharedPref6 = settingActivity.getSharedPreferences(
        "Data", Context.MODE_PRIVATE);
        boolean isChecked6 = settingActivity.soundWinCheckBox.isChecked();
		SharedPreferences.Editor editor6 = editsharedPref6.edit();
        editor6.putBoolean("sound_win", isChecked6);
        editor6.apply();
			
				break;
				
			// Code 11 selects colour 1, codes 0 to 3 select colours 3 to 6 and the default selects
			// colour 2, so the colour number is not the action code.
			case 11:
			// Each colour case sets all six boxes, so the group shows one choice no matter which
			// box was checked before.
			settingActivity.color1CheckBox.setChecked(true);
			settingActivity.color2CheckBox.setChecked(false);
			settingActivity.color3CheckBox.setChecked(false);
			settingActivity.color4CheckBox.setChecked(false);
			settingActivity.color5CheckBox.setChecked(false);
			settingActivity.color6CheckBox.setChecked(false);
			
			GameUtils.saveColorChoice(settingActivity, 1);
			
				break;
				
			// The default sits mid-switch but still only catches codes with no case label, e.g. 12
			// or -1, which all pick colour 2.
			default:
			settingActivity.color1CheckBox.setChecked(false);
			settingActivity.color2CheckBox.setChecked(true);
			settingActivity.color3CheckBox.setChecked(false);
			settingActivity.color4CheckBox.setChecked(false);
			settingActivity.color5CheckBox.setChecked(false);
			settingActivity.color6CheckBox.setChecked(false);
			
			GameUtils.saveColorChoice(settingActivity, 2);
			
				break;
				
			// Code 0 maps to colour 3; the checked box and the saved number must stay in step,
			// since both are set here.
			case 0:
			settingActivity.color1CheckBox.setChecked(false);
			settingActivity.color2CheckBox.setChecked(false);
			settingActivity.color3CheckBox.setChecked(true);
			settingActivity.color4CheckBox.setChecked(false);
			settingActivity.color5CheckBox.setChecked(false);
			settingActivity.color6CheckBox.setChecked(false);
			
			GameUtils.saveColorChoice(settingActivity, 3);

				break;
				
			// Code 1 maps to colour 4.
			case 1:
			settingActivity.color1CheckBox.setChecked(false);
			settingActivity.color2CheckBox.setChecked(false);
			settingActivity.color3CheckBox.setChecked(false);
			settingActivity.color4CheckBox.setChecked(true);
			settingActivity.color5CheckBox.setChecked(false);
			settingActivity.color6CheckBox.setChecked(false);
			
			GameUtils.saveColorChoice(settingActivity, 4);
				break;
				
			// Code 2 maps to colour 5.
			case 2:
			settingActivity.color1CheckBox.setChecked(false);
			settingActivity.color2CheckBox.setChecked(false);
			settingActivity.color3CheckBox.setChecked(false);
			settingActivity.color4CheckBox.setChecked(false);
			settingActivity.color5CheckBox.setChecked(true);
			settingActivity.color6CheckBox.setChecked(false);
			
			GameUtils.saveColorChoice(settingActivity, 5);
				break;
				
			// Code 3 maps to colour 6, the last box.
			case 3:
			settingActivity.color1CheckBox.setChecked(false);
			settingActivity.color2CheckBox.setChecked(false);
			settingActivity.color3CheckBox.setChecked(false);
			settingActivity.color4CheckBox.setChecked(false);
			settingActivity.color5CheckBox.setChecked(false);
			settingActivity.color6CheckBox.setChecked(true);
			
			GameUtils.saveColorChoice(settingActivity, 6);
				break;
		}
	}
}
