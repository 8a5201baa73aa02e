package kr.co.cyviro.cocos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import kr.co.cyviro.tracker.CyviRo;

/**
 * Deep-link entry point. It hands the link's intent to CyviRo, then reopens the app's
 * launcher activity and closes itself.
 */
public class DeepLinkActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		deepLinkAction(); 
	}

	/**
	 * setIntent makes getIntent() in deepLinkAction return this new intent rather than the one
	 * that first created this activity.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		deepLinkAction();
	}

	private void deepLinkAction() {
		try {
			Log.d("cocos", "deep link open page");

			if (getIntent() == null || getIntent().getData() == null
					|| TextUtils.isEmpty(getIntent().getData().toString())) {
				Log.d("cocos", "deep link data is null");
				return;
			}

			Log.d("cocos", "deep link data : " + getIntent().getData().toString());

			// The first link seen before the SDK is initialised initialises it with the intent.
			// Later links only pass the intent to checkReferrer.
			if (!CyviRo.checkCyviroSDKInitState()) {
				CyviRo.initWithIntent(this, getIntent());
			} else {
				CyviRo.checkReferrer(getIntent());
			}

			// CLEAR_TOP brings an existing launcher activity forward instead of stacking a second
			// copy. finish() then removes this activity from the back stack.
			Intent intent = getPackageManager().getLaunchIntentForPackage(
					getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

			finish();
		} catch (Exception e) {
			// The catch path still opens the launcher activity and finishes, so a tracking error
			// does not leave the user on this activity.
			Intent intent = getPackageManager().getLaunchIntentForPackage(
					getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

			finish();

			Log.e("cocos", "deep link activity error !!", e);
		}
	}
}
