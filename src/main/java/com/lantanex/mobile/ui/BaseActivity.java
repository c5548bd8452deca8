/*
 * An Activity subclass that adds nothing to the platform class.
 */
package com.lantanex.mobile.ui;

import android.app.Activity;

public class BaseActivity extends Activity {
}
