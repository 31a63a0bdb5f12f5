package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the sticker view library (not served): an ImageView that shows the
 * photo and draws the added stickers over it; a drag moves the current sticker.
 */
public class StickerView extends ImageView {
	private final List<Drawable> stickers = new ArrayList<>();
	private final Paint framePaint = new Paint();
	private Drawable current;
	private boolean framed;
	private float lastX, lastY;

	public StickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(3);
		framePaint.setColor(Color.WHITE);
	}

	/** Adds the sticker at its own size in the middle of the view and makes it the current one, framed. */
	public void a(Drawable sticker) {
		int left = (getWidth() - sticker.getIntrinsicWidth()) / 2;
		int top = (getHeight() - sticker.getIntrinsicHeight()) / 2;
		sticker.setBounds(left, top, left + sticker.getIntrinsicWidth(), top + sticker.getIntrinsicHeight());
		stickers.add(sticker);
		current = sticker;
		framed = true;
		invalidate();
	}

	/** Drops the frame, so that a capture shows the picture alone. */
	public void a() {
		framed = false;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (current == null)
			return super.onTouchEvent(event);
		// Any drag moves the last added sticker, wherever the touch lands; the library's view
		// picks the touched sticker and can also scale and rotate it.
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			Rect bounds = current.copyBounds();
			bounds.offset((int) (event.getX() - lastX), (int) (event.getY() - lastY));
			current.setBounds(bounds);
		}
		lastX = event.getX();
		lastY = event.getY();
		framed = true;
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (Drawable sticker : stickers)
			sticker.draw(canvas);
		if (framed)
			canvas.drawRect(current.getBounds(), framePaint);
	}
}
