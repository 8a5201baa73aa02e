/*
 * Stand-in for the CyviRo tracker SDK and its collection server, which no registry serves. It has
 * only the members that CocosHelper and DeepLinkActivity call. Each set, put, use, init and start
 * member keeps its arguments as a pending value under its own name; each send member, endPage and
 * onPlayStop hand on one hit, its own name with its arguments and the values pending, which clears
 * them. A hit is written to the log and added to hits, in place of the post to the server.
 */
package kr.co.cyviro.tracker;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CyviRo {
	private static final String TAG = "CyviRo";

	/** The hits handed on, oldest first. */
	public static final List<String> hits = new ArrayList<String>();

	/** The values kept for the next hit, by the name of the member that kept them. */
	public static final Map<String, String> pending = new LinkedHashMap<String, String>();

	private static boolean initState;

	private static void keep(String name, Object... args) {
		pending.put(name, Arrays.deepToString(args));
	}

	private static void send(String name, Object... args) {
		String hit = name + Arrays.deepToString(args) + " " + pending;
		pending.clear();
		Log.i(TAG, hit);
		hits.add(hit);
	}

	public static boolean checkCyviroSDKInitState() {
		return initState;
	}

	/** Marks the tracker initialised and keeps the intent's data as the referrer. */
	public static void initWithIntent(Activity activity, Intent intent) {
		initState = true;
		keep("initWithIntent", intent.getData());
	}

	/** Keeps the new intent's data as the referrer. */
	public static void checkReferrer(Intent intent) {
		keep("checkReferrer", intent.getData());
	}

	public static void initPushSet(String gcmID, String gcmSenderID) {
		keep("initPushSet", gcmID, gcmSenderID);
	}

	public static void putInitData(String key, String value) {
		keep("putInitData", key, value);
	}

	public static void setCyviroDebugMode(boolean state) {
		keep("setCyviroDebugMode", state);
	}

	public static void setAcceptPushReceived(boolean state) {
		keep("setAcceptPushReceived", state);
	}

	public static void onPlayStart(int interval) {
		keep("onPlayStart", interval);
	}

	public static void onPlayStop() {
		send("onPlayStop");
	}

	public static void startPage(String param) {
		keep("startPage", param);
	}

	public static void endPage(String param) {
		send("endPage", param);
	}

	public static void putSessionData(String key, String value) {
		keep("putSessionData", key, value);
	}

	public static void setGoal(String goalCode, double viewPrice) {
		keep("setGoal", goalCode, viewPrice);
	}

	public static void sendGoalData() {
		send("sendGoalData");
	}

	public static void setGoalCustomMvtTag(String key, String value) {
		keep("setGoalCustomMvtTag", key, value);
	}

	public static void setGoalProduct(String productCode) {
		keep("setGoalProduct", productCode);
	}

	public static void setGoalProductArray(String[] productCodes) {
		keep("setGoalProductArray", (Object) productCodes);
	}

	public static void setGoalProductType(String typeCode) {
		keep("setGoalProductType", typeCode);
	}

	public static void setGoalProductTypeArray(String[] typeCodes) {
		keep("setGoalProductTypeArray", (Object) typeCodes);
	}

	public static void setGoalProductCategory(String categoryCode) {
		keep("setGoalProductCategory", categoryCode);
	}

	public static void setGoalSearchKeyword(String keyword) {
		keep("setGoalSearchKeyword", keyword);
	}

	public static void setExhibit(String exhibitCode) {
		keep("setExhibit", exhibitCode);
	}

	public static void setProduct(String productCode, String productCodeArrayStr) {
		keep("setProduct", productCode, productCodeArrayStr);
	}

	public static void setProductType(String typeCode) {
		keep("setProductType", typeCode);
	}

	public static void setProductCategory(String categoryCode) {
		keep("setProductCategory", categoryCode);
	}

	public static void sendTransaction() {
		send("sendTransaction");
	}

	public static void setOrderCustomMvtTag(String key, String value) {
		keep("setOrderCustomMvtTag", key, value);
	}

	public static void setOrderCustomMvtTagArray(String key, String[] values) {
		keep("setOrderCustomMvtTagArray", key, values);
	}

	public static void setOrderProduct(String productCode) {
		keep("setOrderProduct", productCode);
	}

	public static void setOrderProductArray(String[] productCodes) {
		keep("setOrderProductArray", (Object) productCodes);
	}

	public static void setOrderProductType(String typeCode) {
		keep("setOrderProductType", typeCode);
	}

	public static void setOrderProductTypeArray(String[] typeCodes) {
		keep("setOrderProductTypeArray", (Object) typeCodes);
	}

	public static void setOrderProductCategory(String categoryCode) {
		keep("setOrderProductCategory", categoryCode);
	}

	public static void setOrderProductCategoryArray(String[] categoryCodes) {
		keep("setOrderProductCategoryArray", (Object) categoryCodes);
	}

	public static void setOrderAmount(double amount) {
		keep("setOrderAmount", amount);
	}

	public static void setOrderAmountArray(double[] amounts) {
		keep("setOrderAmountArray", amounts);
	}

	public static void setOrderConversionData(String key, double value) {
		keep("setOrderConversionData", key, value);
	}

	public static void setOrderConversionDataArray(String keyArrayStr, double[] values) {
		keep("setOrderConversionDataArray", keyArrayStr, values);
	}

	public static void useIkwdWithConversion(String identify) {
		keep("useIkwdWithConversion", identify);
	}

	public static void useMvt1WithConversion(String identify) {
		keep("useMvt1WithConversion", identify);
	}

	public static void useMvt2WithConversion(String identify) {
		keep("useMvt2WithConversion", identify);
	}

	public static void useMvt3WithConversion(String identify) {
		keep("useMvt3WithConversion", identify);
	}

	public static void setOrderNo(String orderNo) {
		keep("setOrderNo", orderNo);
	}

	public static void setOrderQuantity(int quantity) {
		keep("setOrderQuantity", quantity);
	}

	public static void setOrderQuantityArray(int[] quantities) {
		keep("setOrderQuantityArray", quantities);
	}

	public static void setOrderSearchKeyword(String keyword) {
		keep("setOrderSearchKeyword", keyword);
	}

	public static void setOrderSearchKeywordArray(String[] keywords) {
		keep("setOrderSearchKeywordArray", (Object) keywords);
	}

	public static void setOrderDate(String orderDate) {
		keep("setOrderDate", orderDate);
	}

	public static void setOrderDateArray(String orderDate, int receiptCount) {
		keep("setOrderDateArray", orderDate, receiptCount);
	}

	public static void setContents(String contents) {
		keep("setContents", contents);
	}

	public static void setPageIdentity(String pageId) {
		keep("setPageIdentity", pageId);
	}

	public static void setSearchKeyword(String searchKeyword) {
		keep("setSearchKeyword", searchKeyword);
	}

	public static void setSearchKeywordResult(int result) {
		keep("setSearchKeywordResult", result);
	}

	public static void setSearchKeywordCategory(String category) {
		keep("setSearchKeywordCategory", category);
	}

	public static void setMember(String member) {
		keep("setMember", member);
	}

	public static void setGender(String gender) {
		keep("setGender", gender);
	}

	public static void setAge(String age) {
		keep("setAge", age);
	}

	public static void setUserAttribute(String key, String value) {
		keep("setUserAttribute", key, value);
	}

	public static void setCustomMvtTag(String key, String value) {
		keep("setCustomMvtTag", key, value);
	}

	public static void sendClickData(String key, String clickDataJsonStr) {
		send("sendClickData", key, clickDataJsonStr);
	}

	public static void sendImmediatelyClickData(String key, String clickDataJsonStr) {
		send("sendImmediatelyClickData", key, clickDataJsonStr);
	}
}
