/*
 * Posted by the sticker screen to press its Boy button, so the boy grid opens without a tap, as
 * the sticker tests see after 500 ms.
 */
package carol.photoeditor.boysgirlsphotoeditor;

/** Opens the boy sticker grid on the sticker screen, as its Boy button does. */
class DelayedStartRunnable implements Runnable {
	private final BoyGirlMyStickerActivity activity;

	DelayedStartRunnable(BoyGirlMyStickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.boyButton.performClick();
	}
}
