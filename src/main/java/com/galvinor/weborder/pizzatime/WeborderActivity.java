/*
 * Uses the base WebView activity unchanged, adding no behaviour of its own.
 */
package com.galvinor.weborder.pizzatime;

import com.galvinor.weborder.WeborderBaseActivity;

public class WeborderActivity extends WeborderBaseActivity {

}
