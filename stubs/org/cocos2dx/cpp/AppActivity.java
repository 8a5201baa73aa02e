/*
 * Stand-in for the Cocos2d-x game's own launcher activity, which the game ships and this plug-in
 * does not: an empty Activity, so that DeepLinkActivity has somewhere to send the user.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

public class AppActivity extends Activity {
}
