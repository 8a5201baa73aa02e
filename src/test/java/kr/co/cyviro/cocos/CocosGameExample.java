package kr.co.cyviro.cocos;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the hosts' part under Robolectric: Android opens a deep link, then the game's C++ calls
 * CocosHelper through JNI. Each hit the tracker stand-in hands on shows in the log. It asserts
 * nothing and is not a test: run it with mvn -B -q test -Dtest=CocosGameExample.
 */
@RunWith(RobolectricTestRunner.class)
public class CocosGameExample {
	@Test
	public void play() {
		ShadowLog.stream = System.out;

		Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cyvirococos://open?campaign=winter"));
		DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).create().get();
		System.out.println("deep link sent the user to: " + shadowOf(activity).getNextStartedActivity());
		System.out.println("deep link activity finished: " + activity.isFinishing());

		CocosHelper.startPage("lobby");
		CocosHelper.setPageIdentity("lobby-1");
		CocosHelper.endPage("lobby");

		CocosHelper.setGoal("tutorial", 0);
		CocosHelper.setGoalProductArray("sword, shield");
		CocosHelper.sendGoalData();

		CocosHelper.setOrderNo("order-1");
		CocosHelper.setOrderProductArray("gem100, gem500");
		CocosHelper.setOrderAmountArray("1.99, 7.99");
		CocosHelper.setOrderQuantityArray("1, 2");
		CocosHelper.sendTransaction();

		CocosHelper.sendClickData("shop", "{\"button\":\"buy\"}");
	}
}
