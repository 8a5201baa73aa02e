/*
 * Drives DeepLinkActivity under Robolectric with view intents and checks what each intent hands to
 * the tracker and which activity it starts. The first link is expected to initialise the tracker
 * through initWithIntent. Later links, with the init flag already set, are expected to go through
 * checkReferrer. A handled link starts AppActivity and finishes, while an intent with no data
 * leaves the activity open until a link arrives.
 */
package kr.co.cyviro.cocos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import kr.co.cyviro.tracker.CyviRo;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {
	@Before
	public void clearTracker() {
		CyviRo.hits.clear();
		CyviRo.pending.clear();
	}

	private static Intent link(String uri) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
	}

	/**
	 * The cases share one test, in this order, because the tracker stays initialised from the
	 * first link on.
	 */
	@Test
	public void handsEachLinkToTheTrackerAndReopensTheLauncher() {
		DeepLinkActivity first = Robolectric.buildActivity(DeepLinkActivity.class,
				link("cyvirococos://open?from=first")).create().get();
		assertTrue(CyviRo.checkCyviroSDKInitState());
		assertEquals("{initWithIntent=[cyvirococos://open?from=first]}", CyviRo.pending.toString());
		Intent launcher = shadowOf(first).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
		// assertEquals on the whole flag set means CLEAR_TOP must be the only flag added; any
		// other flag fails this line.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, launcher.getFlags());
		assertTrue(first.isFinishing());

		// Cleared so the next assertion sees only what the second link kept. The init flag is not
		// reset here.
		CyviRo.pending.clear();
		DeepLinkActivity later = Robolectric.buildActivity(DeepLinkActivity.class,
				link("cyvirococos://open?from=later")).create().get();
		assertEquals("{checkReferrer=[cyvirococos://open?from=later]}", CyviRo.pending.toString());
		assertEquals(AppActivity.class.getName(),
				shadowOf(later).getNextStartedActivity().getComponent().getClassName());

		// An intent with no data hands nothing on, starts nothing and leaves the activity open.
		CyviRo.pending.clear();
		ActivityController<DeepLinkActivity> open = Robolectric.buildActivity(DeepLinkActivity.class,
				new Intent(Intent.ACTION_VIEW)).create();
		assertTrue(CyviRo.pending.isEmpty());
		assertNull(shadowOf(open.get()).getNextStartedActivity());
		assertFalse(open.get().isFinishing());

		// newIntent delivers the link to the activity that is already created. Since the tracker
		// is initialised by now, the referrer path is expected rather than initialisation.
		open.newIntent(link("cyvirococos://open?from=new"));
		assertEquals("{checkReferrer=[cyvirococos://open?from=new]}", CyviRo.pending.toString());
		assertEquals(AppActivity.class.getName(),
				shadowOf(open.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(open.get().isFinishing());
	}
}
