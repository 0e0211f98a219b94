/*
 * Runs one fixed action when a dialog button is pressed, chosen by the actionCode given at
 * construction; the which argument is never read. Every action works on the GameActivity passed
 * in: finishing it, moving on by relaunching it with a new KEY_LEVEL extra, handing off to
 * handleDialogConfirm, showing a rewarded ad and queueing the next one, or opening the store
 * listing. Codes 2, 4 and 6 do nothing, and any code outside 0 to 9 takes the store path.
 */
package app.puzzle.ui;

import adrequest.RequestBuilder;

import ads.LoadRequest;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.internal.ads.gq;
import com.drametro.minicrosswordpuzzle.GameActivity;

import util.GameUtils;

public final class ActionDialogListener implements DialogInterface.OnClickListener{
		
	public final int actionCode;
	public final GameActivity gameActivity; 
	
	
	public ActionDialogListener( GameActivity gameActivity, int actionCode) {
		this.actionCode = actionCode;
		this.gameActivity = gameActivity;
		
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		switch(actionCode){
			case 0:
			    
				gameActivity.finish();
				gameActivity.showInterstitial();
				break;
				
			case 1:
				
				// At the last level the game closes instead of advancing; otherwise levelNumber is
				// raised first so the extra carries the new value, e.g. level 4 of 10 relaunches
				// with KEY_LEVEL 5.
				if(GameUtils.getLevelCount().intValue() == gameActivity.levelNumber.intValue())
					gameActivity.finish();
				else {
					gameActivity.levelNumber = gameActivity.levelNumber + 1;
					Intent intent = new Intent(gameActivity, GameActivity.class);
					intent.putExtra("KEY_LEVEL", gameActivity.levelNumber);
					// CLEAR_TOP removes any activities stacked above an existing GameActivity in
					// the task before the new level starts.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gameActivity.startActivity(intent);
					gameActivity.showInterstitial();
				}
				
			    break;
				
			case 2:
			
				// no action
				
				break;
				
			case 3:
                gameActivity.handleDialogConfirm();
				
				break;
				
			case 4:
			
				// no action
			
				break;
			case 5:
                // helpUsed grows by 6 before the readiness check, so it rises even when no ad is
                // shown.
                gameActivity.helpUsed += 6;
			if (gameActivity.rewardedAd != null) {
				gameActivity.rewardedAd.b(gameActivity, new RewardEarnedListener(gameActivity));
				
			// The new callback stores the next loaded ad in rewardedAd, or sets it to null on
			// failure, which decides whether the next tap can show one.
			RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback(gameActivity);
			LoadRequest adRequest = new LoadRequest(new RequestBuilder(11));
			gq.a(gameActivity, gameActivity.rewardedAdUnit, adRequest, rewardedAdLoadCallback);


            } else {
			    Log.d("TAG", "The rewarded ad wasn't ready yet.");
            }
			break;
				
				case 6:
				// no action
                break;
				
				case 7:
                // Same flow as code 5.
                gameActivity.helpUsed += 6;
			if (gameActivity.rewardedAd != null) {
				gameActivity.rewardedAd.b(gameActivity, new RewardEarnedListener(gameActivity));
				
			RewardedAdLoadCallback rewardedAdLoadCallback = new RewardedAdLoadCallback(gameActivity);
			LoadRequest adRequest = new LoadRequest(new RequestBuilder(11));
			gq.a(gameActivity, gameActivity.rewardedAdUnit, adRequest, rewardedAdLoadCallback);
				
            } else {
			    Log.d("TAG", "The rewarded ad wasn't ready yet.");
            }


				break;
				case 8:
			if(GameUtils.getLevelCount().intValue() == gameActivity.levelNumber.intValue())
				gameActivity.finish();
			else {
        gameActivity.levelNumber = gameActivity.levelNumber + 1;
				Intent intent = new Intent(gameActivity, GameActivity.class);
				intent.putExtra("KEY_LEVEL", gameActivity.levelNumber);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				gameActivity.startActivity(intent);
				gameActivity.showInterstitial();
	        }
        
        break;
		case 9:
            gameActivity.finish();
			gameActivity.showInterstitial();
			break;
				
			// The market scheme is tried first; when no app can handle it,
			// ActivityNotFoundException switches to the web form of the store address.
			default:
			
				gameActivity.finish();
				try {
					gameActivity.startActivity(gameActivity.buildStoreIntent("market://details"));
				} catch (ActivityNotFoundException anfe) {
					gameActivity.startActivity(gameActivity.buildStoreIntent("https://play.google.com/store/apps/details"));
				}
				
				break;
		}
		
		
	}
	
	
}
