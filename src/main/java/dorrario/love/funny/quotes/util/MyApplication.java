/*
 * Application subclass whose attachBaseContext override only passes the context to the superclass,
 * adding no behaviour.
 */
package dorrario.love.funny.quotes.util;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}
}
