/*
 * Exposes the CyviRo tracker as a flat set of static calls whose parameters are only strings,
 * ints, doubles and booleans. Most methods pass their arguments straight through. The ones that
 * need arrays take a single comma-separated string and turn it into a String, int or double array
 * with one of three private parsers before forwarding. In those parsers each piece is trimmed,
 * null or empty input yields a zero-length array, and one piece that fails to parse as a number
 * empties the whole numeric array. The class holds no state of its own, so it imposes no order
 * between calls.
 */
package kr.co.cyviro.cocos;

import android.text.TextUtils;
import android.util.Log;

import kr.co.cyviro.tracker.CyviRo;

/**
 * Static facade over CyviRo. Every method forwards one call and logs any Exception under TAG
 * instead of rethrowing, so a tracking failure never reaches the caller.
 */
public class CocosHelper {
	/**
	 * Shared log tag for every debug and error message in this class. Only Exception is caught in
	 * the wrappers, so an Error thrown from inside CyviRo still propagates to the caller.
	 */
	private static final String TAG = "CyviroCocosHelper";

	public static void sendTransaction() {
		// Every wrapper follows this shape: one CyviRo call inside try, and a catch that logs the
		// method name with the exception and then returns normally. The caller therefore cannot
		// tell whether the call succeeded.
		try {
			CyviRo.sendTransaction();
		} catch (Exception e) {
			Log.e(TAG, "sendTransaction error !!", e);
		}
	}
	
	public static void initPushSet(String gcmID, String gcmSenderID) {
		try {
			CyviRo.initPushSet(gcmID, gcmSenderID);
		} catch (Exception e) {
			Log.e(TAG, "initPushSet error !!", e);
		}
	}
	public static void putInitData(String key, String value) {
		try {
			CyviRo.putInitData(key, value);
		} catch (Exception e) {
			Log.e(TAG, "putInitData error !!",e);
		}
	}

	public static void onPlayStart(int interval) {
		try {
			CyviRo.onPlayStart(interval);
		} catch (Exception e) {
			Log.e(TAG, "onPlayStart error !!",e);
		}
	}

	public static void onPlayStop() {
		try {
			CyviRo.onPlayStop();
		} catch (Exception e) {
			Log.e(TAG, "onPlayStop error !!", e);
		}
	}	

	public static void startPage(String param) {
		try {
			CyviRo.startPage(param);
		} catch (Exception e) {
			Log.e(TAG, "startPage error !!",e);
		}
	}
	
	public static void endPage(String param) {
		try {
			CyviRo.endPage(param);
		} catch (Exception e) {
			Log.e(TAG, "endPage error !!", e);
		}
	}

	public static void putSessionData(String key, String value) {
		try {
			CyviRo.putSessionData(key, value);
		} catch (Exception e) {
			Log.e(TAG, "putSessionData error !!",e);
		}
	}


	public static void setGoal(String goalCode, double viewPrice) {
		try {
			CyviRo.setGoal(goalCode, viewPrice);
		} catch (Exception e) {
			Log.e(TAG, "setGoal error !!", e);
		}
	}

	public static void setAcceptPushReceived(boolean state) {
		try {
			CyviRo.setAcceptPushReceived(state);
		} catch (Exception e) {
			Log.e(TAG, "setAcceptPushReceived error !!", e);
		}
	}

	public static void sendGoalData() {
		try {
			CyviRo.sendGoalData();
		} catch (Exception e) {
			Log.e(TAG, "sendGoalData error !!", e);
		}
	}

	public static void setGoalCustomMvtTag(String key, String value) {
		try {
			CyviRo.setGoalCustomMvtTag(key, value);
		} catch (Exception e) {
			Log.e(TAG, "setGoalCustomMvtTag error !!", e);
		}
	}

	public static void setGoalProduct(String productCode) {
		try {
			CyviRo.setGoalProduct(productCode);
		} catch (Exception e) {
			Log.e(TAG, "setGoalProduct error !!", e);
		}
	}

	/**
	 * The argument is split on commas and each piece is trimmed before forwarding. For example, "
	 * A1, B2 " reaches CyviRo as {"A1","B2"}, and null or empty input forwards a zero-length
	 * array.
	 */
	public static void setGoalProductArray(String productCodeArrayStr) {
		try {
			CyviRo.setGoalProductArray(getStringArray(productCodeArrayStr));
		} catch (Exception e) {
			Log.e(TAG, "setGoalProductArray error !!", e);
		}
	}

	public static void setGoalProductType(String typeCode) {
		try {
			CyviRo.setGoalProductType(typeCode);
		} catch (Exception e) {
			Log.e(TAG, "setGoalProductType error !!", e);
		}
	}

	public static void setGoalProductTypeArray(String typeCodeArrayStr) {
		try {
			CyviRo.setGoalProductTypeArray(getStringArray(typeCodeArrayStr));
		} catch (Exception e) {
			Log.e(TAG, "setGoalProductTypeArray error !!", e);
		
		}
	}

	public static void setGoalProductCategory(String categoryCode) {
		try {
			CyviRo.setGoalProductCategory(categoryCode);
		} catch (Exception e) {
			Log.e(TAG, "setGoalProductCategory error !!", e);
		
		}
	}

	public static void setExhibit(String exhibitCode) {
		try {
			CyviRo.setExhibit(exhibitCode);
		} catch (Exception e) {
			Log.e(TAG, "setExhibit error !!", e);
		}
	}
	
	/**
	 * Unlike the ...Array wrappers, the second argument goes to CyviRo unchanged, without passing
	 * through getStringArray.
	 */
	public static void setProduct(String productCode, String productCodeArrayStr) {
		try {
			CyviRo.setProduct(productCode, productCodeArrayStr);
		} catch (Exception e) {
			Log.e(TAG, "setProduct error !!", e);
		}
	}

	public static void setProductType(String typeCode) {
		try {
			CyviRo.setProductType(typeCode);
		} catch (Exception e) {
			Log.e(TAG, "setProductType error !!", e);
		}
	}

	public static void setProductCategory(String categoryCode) {
		try {
			CyviRo.setProductCategory(categoryCode);
		} catch (Exception e) {
			Log.e(TAG, "setProductCategory error !!", e);
		}
	}
	
	public static void setOrderCustomMvtTag(String orderCustomMvtTagKey, String orderCustomMvtTageValue) {
		try {
			CyviRo.setOrderCustomMvtTag(orderCustomMvtTagKey, orderCustomMvtTageValue);
		} catch (Exception e) {
			Log.e(TAG, "setOrderCustomMvtTag error !!", e);
		}		
	}
	
	/**
	 * Only the value list is split into an array; the key is forwarded as one string.
	 */
	public static void setOrderCustomMvtTagArray(String orderCustomMvtTagKey, String orderCustomMvtTageValueArayStr) {
		try {
			CyviRo.setOrderCustomMvtTagArray(orderCustomMvtTagKey,
					getStringArray(orderCustomMvtTageValueArayStr));
		} catch (Exception e) {
			Log.e(TAG, "setOrderCustomMvtTagArray error !!", e);
		}
	}

	public static void setOrderProduct(String productCode) {
		try {
			CyviRo.setOrderProduct(productCode);
		} catch (Exception e) {
			Log.e(TAG, "setOrderProduct error !!", e);
		}
	}

	public static void setOrderProductArray(String productCodeArrayStr) {
		try {
			CyviRo.setOrderProductArray(getStringArray(productCodeArrayStr));
		} catch (Exception e) {
			Log.e(TAG, "setOrderProductArray error !!", e);
		}
	}

	public static void setOrderProductType(String typeCode) {
			try {
				CyviRo.setOrderProductType(typeCode);
			} catch (Exception e) {
				Log.e(TAG, "setOrderProductType error !!", e);
			}
		
	}

	public static void setOrderProductTypeArray(String typeCodeArrayStr) {
		try {
			CyviRo.setOrderProductTypeArray(getStringArray(typeCodeArrayStr));
		} catch (Exception e) {
			Log.e(TAG, "setOrderProductTypeArray error !!", e);
		}
	}

	public static void setOrderProductCategory(String categoryCode) {
		try {
			CyviRo.setOrderProductCategory(categoryCode);
		} catch (Exception e) {
			Log.e(TAG, "setOrderProductCategory error !!", e);
		}
	}

	public static void setOrderProductCategoryArray(String categoryCodeArrayStr) {
		try {
			CyviRo.setOrderProductCategoryArray(getStringArray(categoryCodeArrayStr));
		} catch (Exception e) {
			Log.e(TAG, "setOrderProductCategoryArray error !!", e);
		}
	}

	public static void setOrderAmount(double amount) {
		try {
			CyviRo.setOrderAmount(amount);
		} catch (Exception e) {
			Log.e(TAG, "setOrderAmount error !!", e);
		}
	}

	/**
	 * Amounts are trimmed and parsed with Double.parseDouble, so "1000, 2500.5" becomes {1000.0,
	 * 2500.5}. If any entry fails to parse, CyviRo receives a zero-length array rather than the
	 * entries that did parse.
	 */
	public static void setOrderAmountArray(String amountArayStr) {
		try {
			CyviRo.setOrderAmountArray(getDoubleArray(amountArayStr));
		} catch (Exception e) {
			Log.e(TAG, "setOrderAmount error !!", e);
		} 
	}
	
	public static void setOrderConversionData(String orderConversionDataKey, double orderConversionDataValue) {
		try {
			CyviRo.setOrderConversionData(orderConversionDataKey, orderConversionDataValue);
		} catch (Exception e) {
			Log.e(TAG, "setOrderConversionData error !!", e);
		} 
	}
	
	/**
	 * Only the value string is parsed into doubles; the key string reaches CyviRo exactly as
	 * given.
	 */
	public static void setOrderConversionDataArray(String orderConversionDataKeyArrayStr, String orderConversionDataValueArayStr) {
		try {
			CyviRo.setOrderConversionDataArray(orderConversionDataKeyArrayStr, getDoubleArray(orderConversionDataValueArayStr));
		} catch (Exception e) {
			Log.e(TAG, "setOrderConversionDataArray error !!", e);
		} 
	}

	public static void useIkwdWithConversion(String identify) {
		try {
			CyviRo.useIkwdWithConversion(identify);
		} catch (Exception e) {
			Log.e(TAG, "useIkwdWithConversion error !!", e);
		} 
	}

	public static void useMvt1WithConversion(String identify) {
		try {
			CyviRo.useMvt1WithConversion(identify);
		} catch (Exception e) {
			Log.e(TAG, "useMvt1WithConversion error !!", e);
		} 
	}

	public static void useMvt2WithConversion(String identify) {
		try {
			CyviRo.useMvt2WithConversion(identify);
		} catch (Exception e) {
			Log.e(TAG, "useMvt2WithConversion error !!", e);
		} 
	}

	public static void useMvt3WithConversion(String identify) {
		try {
			CyviRo.useMvt3WithConversion(identify);
		} catch (Exception e) {
			Log.e(TAG, "useMvt3WithConversion error !!", e);
		} 
	}

	public static void setOrderNo(String orderNo) {
		try {
			CyviRo.setOrderNo(orderNo);
		} catch (Exception e) {
			Log.e(TAG, "setOrderNo error !!", e);
		} 
	}

	public static void setOrderQuantity(int quantity) {
		try {
			CyviRo.setOrderQuantity(quantity);
		} catch (Exception e) {
			Log.e(TAG, "setOrderQuantity error !!", e);
		} 
	}

	/**
	 * Quantities go through getIntArray, so "2,3" becomes {2,3}. By contrast, "2,3.5" or "2,,3"
	 * becomes a zero-length array, because Integer.parseInt rejects "3.5" and "".
	 */
	public static void setOrderQuantityArray(String quantityArayStr) {
		try {
			CyviRo.setOrderQuantityArray(getIntArray(quantityArayStr));
		} catch (Exception e) {
			Log.e(TAG, "setOrderQuantityArray error !!", e);
		} 
	}

	public static void setContents(String contents) {
		try {
			CyviRo.setContents(contents);
		} catch (Exception e) {
			Log.e(TAG, "setContents error !!", e);
		} 
	}
	
	public static void setPageIdentity(String pageId) {
		try {
			CyviRo.setPageIdentity(pageId);
		} catch (Exception e) {
			Log.e(TAG, "setPageIdentity error !!", e);
		} 
	}
	
	public static void setSearchKeyword(String searchKeyword) {
		try {
			CyviRo.setSearchKeyword(searchKeyword);
		} catch (Exception e) {
			Log.e(TAG, "setSearchKeyword error !!", e);
		} 
	}
	
	public static void setGoalSearchKeyword(String keyword) {
		try {
			CyviRo.setGoalSearchKeyword(keyword);
		} catch (Exception e) {
			Log.e(TAG, "setGoalSearchKeyword error !!", e);
		} 
	}

	public static void setOrderSearchKeyword(String keyword) {
		try {
			CyviRo.setOrderSearchKeyword(keyword);
		} catch (Exception e) {
			Log.e(TAG, "setOrderSearchKeyword error !!", e);
		} 
	}

	public static void setOrderSearchKeywordArray(String keywordArrayStr) {
		try {
			CyviRo.setOrderSearchKeywordArray(getStringArray(keywordArrayStr));
		} catch (Exception e) {
			Log.e(TAG, "setOrderSearchKeywordArray error !!", e);
		} 
	}

	public static void setSearchKeywordResult(int result) {
		try {
			CyviRo.setSearchKeywordResult(result);
		} catch (Exception e) {
			Log.e(TAG, "setSearchKeywordResult error !!", e);
		} 
	}

	public static void setSearchKeywordCategory(String category) {
		try {
			CyviRo.setSearchKeywordCategory(category);
		} catch (Exception e) {
			Log.e(TAG, "setSearchKeywordCategory error !!", e);
		} 
	}

	public static void setMember(String member) {
		try {
			CyviRo.setMember(member);
		} catch (Exception e) {
			Log.e(TAG, "setMember error !!", e);
		} 
	}

	public static void setGender(String gender) {
		try {
			CyviRo.setGender(gender);
		} catch (Exception e) {
			Log.e(TAG, "setGender error !!", e);
		} 
	}

	public static void setAge(String age) {
		try {
			CyviRo.setAge(age);
		} catch (Exception e) {
			Log.e(TAG, "setAge error !!", e);
		} 
	}

	public static void setUserAttribute(String key, String value) {
		try {
			CyviRo.setUserAttribute(key, value);
		} catch (Exception e) {
			Log.e(TAG, "setUserAttribute error !!", e);
		} 
	}

	public static void setCustomMvtTag(String key, String value) {
		try {
			CyviRo.setCustomMvtTag(key, value);
		} catch (Exception e) {
			Log.e(TAG, "setCustomMvtTag error !!", e);
		} 
	}
	
	public static void setOrderDate(String orderDate) {
		try {
			CyviRo.setOrderDate(orderDate);
		} catch (Exception e) {
			Log.e(TAG, "setOrderDate error !!", e);
		} 
	}
	
	/**
	 * Takes one date plus a count rather than a comma-separated list, and forwards both unchanged.
	 */
	public static void setOrderDateArray(String orderDate, int receiptCount) {
		try {
			CyviRo.setOrderDateArray(orderDate, receiptCount);
		} catch (Exception e) {
			Log.e(TAG, "setOrderDateArray error !!", e);
		} 
	}
	
	public static void setCyviroDebugMode(boolean state) {
		try {
			CyviRo.setCyviroDebugMode(state);
		} catch (Exception e) {
			Log.e(TAG, "setCyviroDebugMode error !!", e);
		} 
	}
	
	public static void sendClickData(String key, String clickDataJsonStr) {
		try {
			CyviRo.sendClickData(key, clickDataJsonStr);
		} catch (Exception e) {
			Log.e(TAG, "sendClickData error !!", e);
		} 
	}
	
	public static void sendImmediatelyClickData(String key, String clickDataJsonStr) {
		try {
			CyviRo.sendImmediatelyClickData(key, clickDataJsonStr);
		} catch (Exception e) {
			Log.e(TAG, "sendImmediatelyClickData error !!", e);
		} 
	}
	
	/**
	 * Trims the whole string, splits it on commas, then trims each piece. String.split drops
	 * trailing empty pieces but keeps leading and inner ones. So " a , b ," gives {"a","b"}, while
	 * "a,,b" gives {"a","","b"} and " " gives {""}.
	 */
	private static String[] getStringArray(String arrayString) {
		try {
			if (TextUtils.isEmpty(arrayString)) {
				Log.d(TAG, "parameter is null or empty");
				return new String[0];
			}

			String[] splitArray = arrayString.trim().split(",");
			// split returns zero pieces when the input holds only commas, such as ",,", because
			// every piece is then a trailing empty string; this branch handles that case.
			if (splitArray.length < 1) {
				Log.d(TAG, "split array length is empty");
				return new String[0];
			}
			
			String[] replaceArray = new String[splitArray.length];
			for (int index = 0; index < splitArray.length; index++) {
				replaceArray[index] = splitArray[index].trim();
			}

			return replaceArray;
		} catch (Exception e) {
			Log.e(TAG, "getDoubleArray error !!", e);
			// On failure this returns null, not a zero-length array, and that null is what the
			// calling wrapper forwards to CyviRo.
			return null;
		}
	}

	

	/**
	 * The whole string is not trimmed before the split, but each piece is, so " 1, 2 " still gives
	 * {1,2}. A piece that Integer.parseInt rejects throws and sends control to the catch, which
	 * returns a zero-length array. This includes an empty piece from "1,,2" and a value outside
	 * the int range such as "3000000000", so a partial array is never returned.
	 */
	private static int[] getIntArray(String intArrayString) {
		try {
			if (TextUtils.isEmpty(intArrayString)) {
				Log.d(TAG, "parameter is null or empty");
				return new int[0];
			}

			// Input made only of commas splits into zero pieces and is caught by the length check
			// that follows.
			String[] splitArray = intArrayString.split(",");
			if (splitArray.length < 1) {
				Log.d(TAG, "split array length is empty");
				return new int[0];
			}

			String[] replaceArray = new String[splitArray.length];
			for (int index = 0; index < splitArray.length; index++) {
				replaceArray[index] = splitArray[index].trim();
			}

			// Parsing starts only after every piece has been trimmed, because Integer.parseInt
			// does not accept surrounding spaces: " 7" throws, while "7" gives 7.
			int[] intValueArray = new int[replaceArray.length];
			for (int index = 0; index < replaceArray.length; index++) {
				intValueArray[index] = Integer.parseInt(replaceArray[index]);
			}

			return intValueArray;

		} catch (Exception e) {
			Log.e(TAG, "getDoubleArray error !!", e);
			// Returning a zero-length array here means a failed parse looks the same to CyviRo as
			// an empty input string.
			return new int[0];
		}
	}

	/**
	 * Follows the same steps as getIntArray but uses Double.parseDouble, so "1.5, 2 ,3" gives
	 * {1.5, 2.0, 3.0}. Double.parseDouble also accepts forms such as "1e3" (giving 1000.0) and
	 * "NaN", and these pass through as ordinary values.
	 */
	private static double[] getDoubleArray(String doubleArrayString) {
		try {
			if (TextUtils.isEmpty(doubleArrayString)) {
				Log.d(TAG, "parameter is null or empty");
				return new double[0];
			}

			String[] splitArray = doubleArrayString.split(",");
			if (splitArray.length < 1) {
				Log.d(TAG, "split array length is empty");
				return new double[0];
			}

			String[] replaceArray = new String[splitArray.length];
			for (int index = 0; index < splitArray.length; index++) {
				replaceArray[index] = splitArray[index].trim();
			}

			double[] doubleValueArray = new double[replaceArray.length];
			// Each entry is parsed in order. The first one that throws stops the loop, and every
			// value parsed before it is discarded along with the array.
			for (int index = 0; index < replaceArray.length; index++) {
				doubleValueArray[index] = Double
						.parseDouble(replaceArray[index]);
			}

			return doubleValueArray;

		} catch (Exception e) {
			Log.e(TAG, "getDoubleArray error !!", e);
			// Reached for any unparsable entry, for example "1.5,abc", so the wrapper forwards a
			// zero-length array.
			return new double[0];
		}
	}
}
