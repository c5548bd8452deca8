package com.lantanex.mobile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

/**
 * One layer of the Home wheel. The background fills the view; the wheel, the sector highlight and
 * the compass are drawn centred, unscaled, so the wheel's radii are the touch radii in pixels. The
 * highlight is turned clockwise by degrees about the centre.
 */
public class MyImageView extends ImageView {

	/**
	 * Degrees clockwise about the view's centre. The background layer ignores it.
	 */
	public float degrees;
	private final Bitmap bitmap;
	private final int type;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public MyImageView(Context context, int drawableId, int type) {
		super(context);
		this.type = type;
		bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The wheel fills the touch listener's layout, so its centre is the touch centre.
		if (type == SWWheelControllerActivity.WHEEL_IMAGE) {
			// Integer division: a width of 481 puts the centre at 240.
			SWWheelControllerActivity.centerX = w / 2;
			SWWheelControllerActivity.centerY = h / 2;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The view's image alpha also applies to the bitmap drawn here by hand.
		paint.setAlpha(getImageAlpha());
		if (type == SWWheelControllerActivity.BACKGROUNDIMAGE) {
			// Stretched to the whole view; the aspect ratio is not kept.
			canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
			return;
		}
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		// save and restore keep the rotation away from later drawing on this canvas.
		canvas.save();
		canvas.rotate(degrees, cx, cy);
		canvas.drawBitmap(bitmap, cx - bitmap.getWidth() / 2f, cy - bitmap.getHeight() / 2f, paint);
		canvas.restore();
	}
}
