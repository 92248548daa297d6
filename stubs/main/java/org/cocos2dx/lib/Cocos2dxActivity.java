/* Stand-in for cocos2d-x's engine activity, not the real one: a plain Activity. */
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Unlike cocos2d-x's activity, this one loads no native library and makes no GL view.
 */
public class Cocos2dxActivity extends Activity {
}
