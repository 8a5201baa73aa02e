/*
 * Checks that each CocosHelper entry point reaches the tracker by reading the tracker's static
 * hits list and pending map after the calls. Calls that only set a value are checked in pending.
 * Calls that end a hit (onPlayStop, endPage, sendGoalData, sendTransaction and the two click
 * sends) are checked as one entry in hits that carries the pending values, with pending left empty
 * afterwards. The last case fixes how comma-separated strings from the game become arrays.
 */
package kr.co.cyviro.cocos;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.co.cyviro.tracker.CyviRo;

@RunWith(RobolectricTestRunner.class)
public class CocosHelperTest {
	/**
	 * The tracker's records are static and outlive each test, so without this step values kept in
	 * one test would show up inside the next test's expected hit string.
	 */
	@Before
	public void clearTracker() {
		CyviRo.hits.clear();
		CyviRo.pending.clear();
	}

	/**
	 * Compares against a one-element list and also requires pending to be empty, which proves the
	 * hit took up the kept values instead of leaving them for the next one.
	 */
	private static void assertOneHit(String hit) {
		assertEquals("[" + hit + "]", CyviRo.hits.toString());
		assertEquals(0, CyviRo.pending.size());
	}

	@Test
	public void trackerSetupReachesTheTracker() {
		CocosHelper.initPushSet("gcm-1", "sender-1");
		CocosHelper.putInitData("channel", "store");
		CocosHelper.setCyviroDebugMode(true);
		CocosHelper.setAcceptPushReceived(false);
		// Pending is a LinkedHashMap, so its string lists keys in the order the calls were made;
		// reordering the calls above breaks this expected string.
		assertEquals("{initPushSet=[gcm-1, sender-1], putInitData=[channel, store], "
				+ "setCyviroDebugMode=[true], setAcceptPushReceived=[false]}", CyviRo.pending.toString());
	}

	@Test
	public void playTimeHandsOnOneHitWithTheInterval() {
		CocosHelper.onPlayStart(30);
		CocosHelper.onPlayStop();
		// The hit prints as its name, its own arguments, then the pending map: onPlayStop has no
		// arguments, so it reads "onPlayStop[]" followed by the kept interval of 30.
		assertOneHit("onPlayStop[] {onPlayStart=[30]}");
	}

	@Test
	public void pageViewHandsOnOneHitAtEndPage() {
		CocosHelper.startPage("lobby");
		CocosHelper.setPageIdentity("page-7");
		CocosHelper.setContents("stage 3");
		CocosHelper.putSessionData("level", "12");
		CocosHelper.endPage("lobby");
		// startPage keeps "lobby" as a pending value, while endPage carries "lobby" again as its
		// own argument, so the name appears twice in the hit.
		assertOneHit("endPage[lobby] {startPage=[lobby], setPageIdentity=[page-7], "
				+ "setContents=[stage 3], putSessionData=[level, 12]}");
	}

	@Test
	public void goalHandsOnOneHitAtSendGoalData() {
		CocosHelper.setGoal("G1", 1.5);
		CocosHelper.setGoalProduct("p1");
		CocosHelper.setGoalProductArray("p1, p2");
		CocosHelper.setGoalProductType("t1");
		CocosHelper.setGoalProductTypeArray("t1,t2");
		CocosHelper.setGoalProductCategory("c1");
		CocosHelper.setGoalCustomMvtTag("tag", "v");
		CocosHelper.setGoalSearchKeyword("sword");
		CocosHelper.sendGoalData();
		// The doubled brackets in [[p1, p2]] show that "p1, p2" reached the tracker as a String
		// array of two trimmed items. "t1,t2" with no space gives the same shape.
		assertOneHit("sendGoalData[] {setGoal=[G1, 1.5], setGoalProduct=[p1], "
				+ "setGoalProductArray=[[p1, p2]], setGoalProductType=[t1], setGoalProductTypeArray=[[t1, t2]], "
				+ "setGoalProductCategory=[c1], setGoalCustomMvtTag=[tag, v], setGoalSearchKeyword=[sword]}");
	}

	@Test
	public void orderHandsOnOneHitAtSendTransaction() {
		CocosHelper.setOrderNo("O-1");
		CocosHelper.setOrderProduct("p1");
		CocosHelper.setOrderProductArray("p1, p2");
		CocosHelper.setOrderProductType("t1");
		CocosHelper.setOrderProductTypeArray("t1,t2");
		CocosHelper.setOrderProductCategory("c1");
		CocosHelper.setOrderProductCategoryArray("c1,c2");
		CocosHelper.setOrderAmount(99.5);
		CocosHelper.setOrderAmountArray("1000, 2500.5");
		CocosHelper.setOrderQuantity(3);
		CocosHelper.setOrderQuantityArray("1, 2");
		CocosHelper.setOrderCustomMvtTag("tag", "v");
		CocosHelper.setOrderCustomMvtTagArray("tag", "v1, v2");
		CocosHelper.setOrderSearchKeyword("sword");
		CocosHelper.setOrderSearchKeywordArray("sword,shield");
		CocosHelper.setOrderConversionData("gold", 100);
		CocosHelper.setOrderConversionDataArray("gold,gem", "100, 5");
		CocosHelper.setOrderDate("20261217");
		CocosHelper.setOrderDateArray("20261217", 2);
		CocosHelper.useIkwdWithConversion("i");
		CocosHelper.useMvt1WithConversion("m1");
		CocosHelper.useMvt2WithConversion("m2");
		CocosHelper.useMvt3WithConversion("m3");
		CocosHelper.sendTransaction();
		// "1000, 2500.5" prints as [1000.0, 2500.5] and the single conversion value 100 as 100.0,
		// so these arrive as doubles, while quantities stay ints. The keys "gold,gem" for
		// setOrderConversionDataArray stay one unsplit string, and only its values are parsed.
		assertOneHit("sendTransaction[] {setOrderNo=[O-1], setOrderProduct=[p1], "
				+ "setOrderProductArray=[[p1, p2]], setOrderProductType=[t1], setOrderProductTypeArray=[[t1, t2]], "
				+ "setOrderProductCategory=[c1], setOrderProductCategoryArray=[[c1, c2]], "
				+ "setOrderAmount=[99.5], setOrderAmountArray=[[1000.0, 2500.5]], "
				+ "setOrderQuantity=[3], setOrderQuantityArray=[[1, 2]], "
				+ "setOrderCustomMvtTag=[tag, v], setOrderCustomMvtTagArray=[tag, [v1, v2]], "
				+ "setOrderSearchKeyword=[sword], setOrderSearchKeywordArray=[[sword, shield]], "
				+ "setOrderConversionData=[gold, 100.0], setOrderConversionDataArray=[gold,gem, [100.0, 5.0]], "
				+ "setOrderDate=[20261217], setOrderDateArray=[20261217, 2], useIkwdWithConversion=[i], "
				+ "useMvt1WithConversion=[m1], useMvt2WithConversion=[m2], useMvt3WithConversion=[m3]}");
	}

	@Test
	public void productViewSearchAndUserProfileReachTheTracker() {
		CocosHelper.setExhibit("e1");
		CocosHelper.setProduct("p1", "p1, p2");
		CocosHelper.setProductType("t1");
		CocosHelper.setProductCategory("c1");
		CocosHelper.setSearchKeyword("sword");
		CocosHelper.setSearchKeywordResult(4);
		CocosHelper.setSearchKeywordCategory("weapon");
		CocosHelper.setMember("m-1");
		CocosHelper.setGender("F");
		CocosHelper.setAge("30");
		CocosHelper.setUserAttribute("vip", "gold");
		CocosHelper.setCustomMvtTag("tag", "v");
		// setProduct shows [p1, p1, p2] with no inner brackets, so its second argument is passed
		// on as the raw string "p1, p2", not split. An array would print as [p1, [p1, p2]].
		assertEquals("{setExhibit=[e1], setProduct=[p1, p1, p2], setProductType=[t1], "
				+ "setProductCategory=[c1], setSearchKeyword=[sword], setSearchKeywordResult=[4], "
				+ "setSearchKeywordCategory=[weapon], setMember=[m-1], setGender=[F], setAge=[30], "
				+ "setUserAttribute=[vip, gold], setCustomMvtTag=[tag, v]}", CyviRo.pending.toString());
	}

	@Test
	public void clicksEachHandOnAHitWithKeyAndJson() {
		CocosHelper.sendClickData("buy", "{\"item\":\"sword\"}");
		CocosHelper.sendImmediatelyClickData("share", "{\"to\":\"friend\"}");
		// Each click send makes its own hit even with nothing pending, which is why both end in
		// "{}", in call order.
		assertEquals("[sendClickData[buy, {\"item\":\"sword\"}] {}, "
				+ "sendImmediatelyClickData[share, {\"to\":\"friend\"}] {}]", CyviRo.hits.toString());
	}

	@Test
	public void commaListsFollowTheirRules() {
		CocosHelper.setOrderProductArray(null);
		CocosHelper.setOrderQuantityArray("");
		// Both null and the empty string are expected to give an empty array, not a missing entry
		// and not one blank item.
		assertEquals("[[]]", CyviRo.pending.get("setOrderProductArray"));
		assertEquals("[[]]", CyviRo.pending.get("setOrderQuantityArray"));

		CocosHelper.setOrderProductArray(" a, ,b, ");
		CocosHelper.setOrderQuantityArray("4, 5,");
		// From " a, ,b, " each piece is trimmed, the blank middle piece stays as an empty item,
		// and the blank piece after the last comma is dropped. This gives [a, , b]. "4, 5,"
		// likewise gives [4, 5].
		assertEquals("[[a, , b]]", CyviRo.pending.get("setOrderProductArray"));
		assertEquals("[[4, 5]]", CyviRo.pending.get("setOrderQuantityArray"));

		// One bad number empties the whole list.
		CocosHelper.setOrderQuantityArray("1,2.5");
		CocosHelper.setOrderAmountArray("10,abc");
		// "2.5" is not an int and "abc" is not a number, so each whole list is expected to become
		// empty rather than keep its good items.
		assertEquals("[[]]", CyviRo.pending.get("setOrderQuantityArray"));
		assertEquals("[[]]", CyviRo.pending.get("setOrderAmountArray"));
	}
}
