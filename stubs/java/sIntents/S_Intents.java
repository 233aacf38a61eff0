// Stand-in for an intents library (not the original): ready-made intents.
package sIntents;

import android.content.Intent;
import android.net.Uri;

public class S_Intents {
	/** The dialer, with the number typed in. */
	public Intent OpenDialerWithNumber(String number) {
		return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)));
	}
}
