/*
 * Answers whether an active, connected network exists. The privacy screen's test shows this
 * choosing between the hosted page and the bundled asset page. It is a lazily created singleton.
 */
package carol.photoeditor.boysgirlsphotoeditor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device is online. */
public class NetworkHelper {
	private static NetworkHelper instance;

	/**
	 * synchronized so that two threads cannot each create an instance; the context argument is not
	 * used here.
	 */
	public static synchronized NetworkHelper getInstance(Context context) {
		if (instance == null)
			instance = new NetworkHelper();
		return instance;
	}

	public boolean isConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, which counts as offline.
		return info != null && info.isConnected();
	}
}
